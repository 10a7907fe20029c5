/*
 * Shows an installation-error page built on the shared tips screen, where the tester picks Start
 * Over or Close Test from two radio buttons. The choice lives in local remembered state that
 * starts at None. The Next button is enabled only once a choice is made, and pressing it hands the
 * selected status to the caller. The exit action reports ReleaseTestReason.TesterQuitTest rather
 * than a status.
 */
package com.valmerex.app.apptesting.screens.googleplay

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.valmerex.app.R
import com.valmerex.app.apptesting.screens.commonscreens.GenericAppTestingTipsScreen
import com.valmerex.app.compose.components.ValmerexRadioButton
import com.valmerex.app.compose.theme.LocalTextStyles
import com.valmerex.core.test.api.domain.entity.ReleaseTestReason

/**
 * isNextBtnEnabled is false while the selection is None, so the status passed to
 * onGooglePlayInstallationErrorResult is one the tester picked.
 */
@Composable
fun GooglePlayInstallationErrorScreen(
    modifier: Modifier = Modifier,
    onGooglePlayInstallationErrorResult: (GooglePlayInstallationErrorStatus) -> Unit,
    onUserRequestedToExitTest: (ReleaseTestReason) -> Unit
) {
    // remember keeps the choice across recompositions but not across configuration changes, since
    // it is not rememberSaveable; starting at None leaves both radio buttons unselected.
    var selectedOption by remember { mutableStateOf(GooglePlayInstallationErrorStatus.None) }

    // Each radio button only overwrites selectedOption, so tapping one replaces the other to give
    // a single choice, and nothing reaches the caller until Next is pressed.
    GenericAppTestingTipsScreen(
        modifier = modifier,
        screenDescription = {
            Text(
                text = stringResource(id = R.string.app_testing_screen_installation_error_page_body),
                style = LocalTextStyles.current.bodyMediumLegible,
                textAlign = TextAlign.Center
            )
        },
        screenOptions = {
            // Start Over
            ValmerexRadioButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.app_testing_screen_installation_error_page_start_over_btn_title),
                selected = selectedOption == GooglePlayInstallationErrorStatus.StartOver,
                onClick = {
                    selectedOption =
                        GooglePlayInstallationErrorStatus.StartOver
                }
            )

            // Close test
            ValmerexRadioButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.app_testing_screen_installation_error_page_close_test_btn_title),
                selected = selectedOption == GooglePlayInstallationErrorStatus.CloseTest,
                onClick = {
                    selectedOption = GooglePlayInstallationErrorStatus.CloseTest
                }
            )
        },
        isNextBtnEnabled = selectedOption != GooglePlayInstallationErrorStatus.None,
        onNextBtnPressed = { onGooglePlayInstallationErrorResult(selectedOption) },
        onUserRequestedToExitTest = { onUserRequestedToExitTest(ReleaseTestReason.TesterQuitTest) },
    )
}

/**
 * The callbacks do nothing here, so selecting an option only redraws the radio buttons.
 */
@Preview
@Composable
private fun PreviewGooglePlayInstallationErrorScreen() {
    GooglePlayInstallationErrorScreen(
        modifier = Modifier.fillMaxSize(),
        onGooglePlayInstallationErrorResult = {},
        onUserRequestedToExitTest = {}
    )
}
