/*
 * Builds an annotated string in which the "[app_info]" marker becomes the app's icon and label,
 * and returns it with the inline content map that text rendering needs. The input is split on
 * single spaces and rebuilt word by word. The text and the icon renderer both read the same
 * optional testing state.
 */
package com.valmerex.app.apptesting.screens.apkdownload

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.em

import com.valmerex.app.apptesting.screens.commonscreens.AppTestingScreenState

// Each word containing the "[app_info]" marker is replaced by the app icon
// (inline content) followed by the app label.
fun appendApkAppInfoToString(
    originalString: CharSequence,
    apkTestingState: AppTestingScreenState.ApkTestingState?
): Pair<AnnotatedString, Map<String, InlineTextContent>> {
    // Example: "Open [app_info] now" with label "Foo" becomes "Open ", the icon, " Foo", " ", "now
    // ". A trailing space always follows the last word, and runs of spaces produce empty words
    // that each add one space.
    return buildAnnotatedString {
        originalString.split(" ").forEach { word ->
            if(word.contains("[app_info]")) {
                // The id must match the key of the returned map, or the icon is not drawn. The
                // alternate text is what the string holds in place of the icon.
                appendInlineContent(
                    id = "app_info",
                    alternateText = "[app_info]"
                )
                val applicationLabel =
                    apkTestingState?.applicationLabel

                // With no state or no label, nothing is appended here, but the icon placeholder
                // still takes up its 1em square.
                if (applicationLabel != null) {
                    withStyle(
                        style = SpanStyle(
                            fontWeight = FontWeight.Normal,
                            fontStyle = FontStyle.Normal
                        )
                    ) {
                        append(" $applicationLabel")
                    }
                }

                // Text attached to the marker, as in "[app_info]," or "x[app_info]", is placed
                // after the label, so "x" and "," both follow it.
                append(word.replace("[app_info]", ""))
                append(" ")
            } else {
                append("$word ")
            }
        }
    } to mapOf(
        "app_info" to
            InlineTextContent(
                Placeholder(
                    width = 1.em,
                    height = 1.em,
                    placeholderVerticalAlign = PlaceholderVerticalAlign.AboveBaseline
                )
            ) {
                // With a null state or icon this draws nothing, and the placeholder stays empty.
                apkTestingState?.applicationIcon?.asImageBitmap()?.let {
                    Image(
                        bitmap = it,
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize())
                }
            }
    )
}
