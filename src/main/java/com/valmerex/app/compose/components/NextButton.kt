/*
 * Draws a text button whose content is a label followed by a chevron image: red when enabled and a
 * darker gray when disabled. A preview renders the button for each value the Boolean parameter
 * provider yields.
 */
package com.valmerex.app.compose.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.valmerex.app.R
import com.valmerex.app.compose.previewparameter.BooleanParameterProvider
import com.valmerex.core.compose.theme.ValmerexTheme

/**
 * Text button with a trailing chevron icon.
 *
 * @param modifier [Modifier]
 * @param enabled [Boolean] is button enabled
 * @param title [String] button title
 * @param onClick [() -> Unit] is triggered on button click
 */
@Composable
fun NextButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    title: String = stringResource(R.string.generic_next_button_title),
    onClick: () -> Unit,
) {
    // The button colors reach the Text through the content color, but Image does not read that
    // color, so the chevron gets its own tint below.
    TextButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = ButtonDefaults.textButtonColors(
            contentColor = colorResource(R.color.red),
            disabledContentColor = colorResource(R.color.gray_darker),
        ),
    ) {
        // wrapContentSize keeps the label at its measured size inside the button's content row.
        Text(
            text = title,
            modifier = Modifier
                .wrapContentSize(),
            style = ValmerexTheme.typography.body2Bold,
        )
        // The chevron tint repeats the enabled and disabled colors given to textButtonColors.
        // Changing one pair without the other makes the icon and the text differ.
        Image(
            painter = painterResource(id = R.drawable.ic_chevron_right_red),
            modifier = Modifier
                .padding(start = 4.dp),
            contentDescription = null,
            colorFilter = ColorFilter.tint(
                if (enabled) {
                    colorResource(R.color.red)
                } else {
                    colorResource(R.color.gray_darker)
                },
            ),
        )
    }
}

/**
 * Renders one preview per value from BooleanParameterProvider, passing each value as the enabled
 * flag.
 */
@Preview(showBackground = true)
@Composable
internal fun PreviewNextButton(
    @PreviewParameter(provider = BooleanParameterProvider::class) isEnabled: Boolean,
) {
    // Passes the same string as the title default, so the preview matches a caller that omits
    // title.
    NextButton(
        title = stringResource(R.string.generic_next_button_title),
        onClick = {},
        enabled = isEnabled,
    )
}
