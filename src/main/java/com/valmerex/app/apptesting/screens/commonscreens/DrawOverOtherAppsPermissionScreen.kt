/*
 * Shows a centered explanation of the draw-over-other-apps permission above a row of two buttons,
 * one for opening settings and one for dismissing. The screen keeps no state of its own. Each
 * button press is passed back to the caller through its callback.
 */
package com.valmerex.app.apptesting.screens.commonscreens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.valmerex.app.R
import com.valmerex.core.compose.theme.ValmerexTheme
import com.valmerex.core.compose.ui.ValmerexButton

@Composable
fun DrawOverOtherAppsPermissionScreen(
    modifier: Modifier = Modifier,
    onOpenSettingsButtonPressed: () -> Unit,
    onDismissButtonPressed: () -> Unit
) {
    Column(modifier, verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
        // weight(1f) makes the text take all the height the button row leaves free, which pushes
        // the row to the bottom of the Column.
        Text(
            stringResource(id = R.string.draw_over_apps_dialog_content),
            modifier = Modifier.padding(horizontal = 32.dp).weight(1f),
            textAlign = TextAlign.Center,
            style = ValmerexTheme.typography.body1Bold
        )
        Row(
            modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(top = 32.dp).padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            ValmerexButton(
                Modifier.fillMaxWidth().weight(1f),
                stringResource(id = R.string.draw_over_apps_btn_title),
                onClick = onOpenSettingsButtonPressed
            )
            // Weights of 1, 0.5 and 1 split the row's width into 2.5 parts. For example, 400dp
            // left after padding gives each button 160dp and this gap 80dp.
            Spacer(Modifier.weight(0.5f))
            ValmerexButton(
                Modifier.fillMaxWidth().weight(1f),
                stringResource(id = R.string.draw_over_apps_negative_btn_title),
                onClick = onDismissButtonPressed
            )
        }
    }
}

@Preview
@Composable
private fun PreviewDrawOverOtherAppsPermissionScreen() {
    // The trailing empty lambda binds to onDismissButtonPressed, the last parameter, so both
    // buttons do nothing in the preview.
    DrawOverOtherAppsPermissionScreen(modifier = Modifier.fillMaxSize(), onOpenSettingsButtonPressed = { }) {

    }
}
