/*
 * Asks the user whether the app has been installed from Google Play, using the shared tips screen
 * layout. That layout shows a description, a button that opens the store, two radio options, and a
 * Next button. The answer is held in a remembered state that starts at None. Next becomes enabled
 * once either option is picked, and pressing it passes the current selection to the caller.
 * Exiting always reports DisagreeInstallAppFromGooglePlay as the reason. A preview renders the
 * screen at full size with empty callbacks.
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.valmerex.app.R
import com.valmerex.app.apptesting.screens.commonscreens.GenericAppTestingTipsScreen
import com.valmerex.app.compose.components.ValmerexRadioButton
import com.valmerex.core.compose.theme.ValmerexTheme
import com.valmerex.core.compose.ui.ValmerexButton
import com.valmerex.core.test.api.domain.entity.ReleaseTestReason

/**
 * Each value has a fixed numeric id; None (-1) means no answer has been picked yet.
 */
enum class GooglePlayAppInstallationCheck(val id: Int) {
    NotInstalled(0),
    Installed(1),
    None(-1);
}

@Composable
fun GooglePlayAppInstallationCheckScreen(
    modifier: Modifier = Modifier,
    onGoToGooglePlayButtonClicked: () -> Unit,
    onGooglePlayInstallationCheckResult: (GooglePlayAppInstallationCheck) -> Unit,
    onUserRequestedToExitTest: (ReleaseTestReason) -> Unit,
) {
    // The choice survives recomposition but lives only as long as this composable stays in
    // composition, because it uses remember rather than saved state.
    var selectedOption by remember { mutableStateOf(GooglePlayAppInstallationCheck.None) }
    // Recomputed on every recomposition: None gives false, while NotInstalled or Installed gives
    // true.
    val nextEnabled = selectedOption != GooglePlayAppInstallationCheck.None

    // Only one of the two radio buttons can be selected at a time, since both compare against the
    // same state value. The Next handler reads selectedOption when it is clicked, so it always
    // reports the latest pick.
    GenericAppTestingTipsScreen(
        modifier = modifier,
        screenDescription = {
            Text(
                text = stringResource(R.string.app_testing_screen_google_play_installation_check_page_description),
                modifier = Modifier.wrapContentSize(),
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
                text = stringResource(R.string.app_testing_screen_google_play_installation_check_page_app_not_installed_button_title),
                selected = selectedOption == GooglePlayAppInstallationCheck.NotInstalled,
                onClick = { selectedOption = GooglePlayAppInstallationCheck.NotInstalled },
            )

            ValmerexRadioButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.app_testing_screen_google_play_installation_check_page_app_installed_button_title),
                selected = selectedOption == GooglePlayAppInstallationCheck.Installed,
                onClick = { selectedOption = GooglePlayAppInstallationCheck.Installed },
            )
        },
        isNextBtnEnabled = nextEnabled,
        onNextBtnPressed = { onGooglePlayInstallationCheckResult(selectedOption) },
        onUserRequestedToExitTest = { onUserRequestedToExitTest(ReleaseTestReason.DisagreeInstallAppFromGooglePlay) }
    )
}

/**
 * Previews the screen with no-op callbacks, so clicking in the preview only changes the local
 * radio selection.
 */
@Preview
@Composable
private fun PreviewGooglePlayAppInstallationCheckScreen() {
    // Fills the preview canvas so the full layout is visible.
    GooglePlayAppInstallationCheckScreen(
        modifier = Modifier.fillMaxSize(),
        onGoToGooglePlayButtonClicked = {},
        onGooglePlayInstallationCheckResult = {},
        onUserRequestedToExitTest = {},
    )
}
