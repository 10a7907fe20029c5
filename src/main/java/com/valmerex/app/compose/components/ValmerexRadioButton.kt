/*
 * Draws one labelled choice as a row whose chosen look comes entirely from the caller. selected is
 * passed straight to radioIcon and nothing here stores or flips it, so onClick must update the
 * caller's state for the icon to change.
 */
package com.valmerex.app.compose.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.valmerex.core.compose.theme.ValmerexTheme

/**
 * A selectable option: a radio icon followed by its [text]; a click on the whole row selects it.
 */
@Composable
fun ValmerexRadioButton(
    modifier: Modifier = Modifier,
    text: String,
    selected: Boolean,
    onClick: () -> Unit,
    radioIcon: @Composable (Boolean) -> Unit = ComposableSingletons.ValmerexRadioButtonKt.lambda_1,
) {
    // clickable is applied before padding, so the 8 dp vertical padding lies inside the tap area
    // and a tap there still fires onClick.
    Row(
        modifier = modifier
            .clickable(onClick = onClick)
            .padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        radioIcon(selected)
        Text(text = text, style = ValmerexTheme.typography.body1)
    }
}
