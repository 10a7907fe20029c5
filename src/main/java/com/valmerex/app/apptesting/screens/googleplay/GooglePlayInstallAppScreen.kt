/*
 * Shows an install-check step: a centred description with a button that hands off to Google Play,
 * then two radio options for reporting whether installation succeeded or ran into issues. The
 * chosen option is held in remembered local state that starts at None. That state drives which
 * radio button is selected and whether Next is enabled. Pressing Next forwards the stored choice
 * upward, while exiting always reports one fixed reason.
 */
package com.valmerex.app.apptesting.screens.googleplay

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.valmerex.app.R
import com.valmerex.app.apptesting.screens.commonscreens.GenericAppTestingTipsScreen
import com.valmerex.app.compose.components.ValmerexRadioButton
import com.valmerex.core.compose.theme.ValmerexTheme
import com.valmerex.core.compose.ui.ValmerexButton
import com.valmerex.core.test.api.domain.entity.ReleaseTestReason

/**
 * The caller owns navigation. This composable only reports the Go to Google Play tap, the selected
 * installation result and the exit request, and keeps no state beyond the current selection.
 */
@Composable
fun GooglePlayInstallAppScreen(
    modifier: Modifier = Modifier,
    onGoToGooglePlayButtonClicked: () -> Unit,
    onGooglePlayAppInstallationResult: (GooglePlayAppInstallationResult) -> Unit,
    onUserRequestedToExitTest: (ReleaseTestReason) -> Unit
) {
    // The state is held with remember, so the choice survives recomposition but not configuration
    // changes. Starting at None leaves both radio buttons unselected.
    val selectedOptionState = remember { mutableStateOf(GooglePlayAppInstallationResult.None) }

    // Both radio buttons write the same state, so picking one deselects the other. Next stays
    // disabled while the value is None. The exit callback ignores the selection and always sends
    // DisagreeInstallAppFromGooglePlay.
    GenericAppTestingTipsScreen(
        modifier = modifier,
        screenDescription = {
            Text(
                modifier = Modifier.wrapContentSize(),
                text = stringResource(R.string.app_testing_screen_install_app_page_description),
                textAlign = TextAlign.Center,
                style = ValmerexTheme.typography.body1Bold
            )
            ValmerexButton(
                modifier = Modifier.padding(top = 8.dp),
                title = stringResource(R.string.app_testing_screen_generic_go_to_gplay_button_title),
                onClick = onGoToGooglePlayButtonClicked
            )
        },
        screenOptions = {
            ValmerexRadioButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.app_testing_screen_install_app_page_successfully_installed_btn_title),
                selected = selectedOptionState.value == GooglePlayAppInstallationResult.Installed,
                onClick = {
                    selectedOptionState.value = GooglePlayAppInstallationResult.Installed
                }
            )
            ValmerexRadioButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.app_testing_screen_install_app_page_installation_issues_btn_title),
                selected = selectedOptionState.value == GooglePlayAppInstallationResult.Error,
                onClick = {
                    selectedOptionState.value = GooglePlayAppInstallationResult.Error
                }
            )
        },
        isNextBtnEnabled = selectedOptionState.value != GooglePlayAppInstallationResult.None,
        onNextBtnPressed = {
            onGooglePlayAppInstallationResult(selectedOptionState.value)
        },
        onUserRequestedToExitTest = {
            onUserRequestedToExitTest(ReleaseTestReason.DisagreeInstallAppFromGooglePlay)
        }
    )
}

/**
 * Shows the initial state, with nothing selected and Next disabled, using no-op callbacks.
 */
@Preview
@Composable
private fun PreviewGooglePlayInstallAppScreen() {
    GooglePlayInstallAppScreen(
        modifier = Modifier.fillMaxSize(),
        onGoToGooglePlayButtonClicked = { },
        onGooglePlayAppInstallationResult = { },
        onUserRequestedToExitTest = { }
    )
}
