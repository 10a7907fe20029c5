/*
 * Shows a testing step that asks the tester whether the app installed from Google Play runs or has
 * issues. The chosen answer lives in local Compose state and drives both radio buttons. It is
 * passed to onGooglePlayInstallVerificationResult only when Next is pressed. The description slot
 * also offers a button that hands navigation to Google Play back to the caller.
 */
package com.valmerex.app.apptesting.screens.googleplay

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.valmerex.app.R
import com.valmerex.app.apptesting.screens.commonscreens.GenericAppTestingTipsScreen
import com.valmerex.app.compose.components.ValmerexRadioButton
import com.valmerex.core.compose.theme.ValmerexTheme
import com.valmerex.core.compose.ui.ValmerexButton
import com.valmerex.core.test.api.domain.entity.ReleaseTestReason

/**
 * Exiting from this screen always reports ReleaseTestReason.DisagreeInstallAppFromGooglePlay,
 * whatever option is selected.
 */
@Composable
fun GooglePlayInstallVerificationScreen(
    modifier: Modifier = Modifier,
    onGoToGooglePlayButtonClicked: () -> Unit,
    onGooglePlayInstallVerificationResult: (GooglePlayInstallVerificationStatus) -> Unit,
    onUserRequestedToExitTest: (reason: ReleaseTestReason) -> Unit
) {
    // Starts at None, so nothing is preselected. Being held with remember, the choice survives
    // recomposition but resets to None if this composable leaves the composition.
    var selectedOption by remember { mutableStateOf(GooglePlayInstallVerificationStatus.None) }
    // Each radio button is selected only when selectedOption equals its status, so at most one
    // shows as chosen. isNextBtnEnabled stays false while the value is None, so Next is offered
    // only after the tester picks Running or Error. The status sent on Next is the one read at
    // press time.
    GenericAppTestingTipsScreen(
        modifier = modifier,
        screenDescription = {
            Text(
                text = stringResource(id = R.string.app_testing_screen_installation_verification_page_description),
                modifier = Modifier.wrapContentSize(),
                textAlign = TextAlign.Center,
                style = ValmerexTheme.typography.body1Bold
            )
            ValmerexButton(
                modifier = Modifier.padding(top = 8.dp),
                title = stringResource(id = R.string.app_testing_screen_generic_go_to_gplay_button_title),
                onClick = onGoToGooglePlayButtonClicked
            )
        },
        screenOptions = {
            ValmerexRadioButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(id = R.string.app_testing_screen_installation_verification_page_app_running_btn_title),
                selected = selectedOption == GooglePlayInstallVerificationStatus.Running,
                onClick = { selectedOption = GooglePlayInstallVerificationStatus.Running })
            ValmerexRadioButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(id = R.string.app_testing_screen_installation_verification_page_issues_btn_title),
                selected = selectedOption == GooglePlayInstallVerificationStatus.Error,
                onClick = { selectedOption = GooglePlayInstallVerificationStatus.Error }
            )
        },
        isNextBtnEnabled = selectedOption != GooglePlayInstallVerificationStatus.None,
        onNextBtnPressed = { onGooglePlayInstallVerificationResult(selectedOption) },
        onUserRequestedToExitTest = { onUserRequestedToExitTest(ReleaseTestReason.DisagreeInstallAppFromGooglePlay) }
    )
}

@Composable
private fun PreviewGooglePlayAppInstallationCheckScreen() {
    GooglePlayAppInstallationCheckScreen(
        Modifier.fillMaxSize(),
        {},
        {},
        {}
    )
}
