/*
 * Wraps the Material Button in a red, white-text, 2 dp rounded style from ValmerexTheme, offered
 * as two overloads. One shows a plain String and can be disabled. The other shows an
 * AnnotatedString with inline content and passes no enabled flag, so it stays enabled. Both build
 * the same colors on each composition and set the label in the theme's bold body style.
 */
package com.valmerex.core.compose.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.valmerex.core.compose.theme.ValmerexTheme

@Composable
fun ValmerexButton(
    modifier: Modifier = Modifier,
    title: String,
    isEnabled: Boolean = true,
    onClick: () -> Unit
) {
    val buttonColors =
        ButtonDefaults.buttonColors(
            backgroundColor = ValmerexTheme.colors.red,
            contentColor = Color.White,
            disabledBackgroundColor = ValmerexTheme.colors.red.copy(alpha = 0.8f),
            disabledContentColor = Color.White.copy(alpha = 0.8f)
        )
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = isEnabled,
        shape = RoundedCornerShape(2.dp),
        colors = buttonColors
    ) {
        Text(
            text = title,
            style = ValmerexTheme.typography.body1Bold
        )
    }
}

@Composable
fun ValmerexButton(
    modifier: Modifier = Modifier,
    title: AnnotatedString,
    inlineContent: Map<String, InlineTextContent> = emptyMap(),
    onClick: () -> Unit
) {
    val buttonColors =
        ButtonDefaults.buttonColors(
            backgroundColor = ValmerexTheme.colors.red,
            contentColor = Color.White,
            disabledBackgroundColor = ValmerexTheme.colors.red.copy(alpha = 0.8f),
            disabledContentColor = Color.White.copy(alpha = 0.8f)
        )
    Button(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(2.dp),
        colors = buttonColors
    ) {
        Text(
            text = title,
            inlineContent = inlineContent,
            style = ValmerexTheme.typography.body1Bold
        )
    }
}

@Preview
@Composable
private fun PreviewValmerexButton() {
    // Previews the String overload with an empty click handler in its default enabled state.
    ValmerexButton(title = "Valmerex Button") {}
}
