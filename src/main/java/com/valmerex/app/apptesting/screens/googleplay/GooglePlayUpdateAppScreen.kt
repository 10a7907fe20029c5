/*
 * Shows a testing step that asks the user to update the app through Google Play and then say
 * whether they updated it or already had the latest version. The choice lives in local Compose
 * state, and it is reported only when Next is pressed. The screen builds two composable slot
 * lambdas, one for the description and one for the options, and hands them to
 * GenericAppTestingTipsScreen along with the Next and exit handlers.
 */
package com.valmerex.app.apptesting.screens.googleplay

import androidx.compose.foundation.layout.ColumnScope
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

@Composable
internal fun GooglePlayUpdateAppScreen(
    modifier: Modifier = Modifier,
    onGoToGooglePlayButtonClicked: () -> Unit,
    onGooglePlayAppUpdateResult: (GooglePlayAppUpdateStatus) -> Unit,
    onUserRequestedToExitTest: (ReleaseTestReason) -> Unit
) {

    // The state is kept with remember, so it survives recomposition but not a configuration
    // change. It starts at None, which keeps Next disabled until the user taps an option.
    var selectedOption by remember { mutableStateOf(GooglePlayAppUpdateStatus.None) }

    // The description slot only forwards the Google Play button click to the caller, and
    // selectedOption is left unchanged.
    val tips: @Composable ColumnScope.() -> Unit = {

        Text(
            modifier = Modifier.wrapContentSize(),
            textAlign = TextAlign.Center,
            style = ValmerexTheme.typography.body1Bold,
            text = stringResource(id = R.string.app_testing_screen_update_app_page_description)
        )

        ValmerexButton(
            modifier = Modifier.padding(top = 8.dp),
            title = stringResource(id = R.string.app_testing_screen_generic_go_to_gplay_button_title),
            onClick = onGoToGooglePlayButtonClicked
        )
    }

    // The two radio buttons form a single-choice group. Each click overwrites selectedOption, and
    // recomposition then recomputes both selected flags. Tapping the option that is already
    // selected keeps it selected.
    val options: @Composable ColumnScope.() -> Unit = {

        ValmerexRadioButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.app_testing_screen_update_app_page_updated_btn_title),
            selected = selectedOption == GooglePlayAppUpdateStatus.Updated,
            onClick = { selectedOption = GooglePlayAppUpdateStatus.Updated }
        )

        ValmerexRadioButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.app_testing_screen_update_app_page_already_latest_version_btn_title),
            selected = selectedOption == GooglePlayAppUpdateStatus.AlreadyLatest,
            onClick = { selectedOption = GooglePlayAppUpdateStatus.AlreadyLatest }
        )
    }

    // Next is enabled only when the choice is not None. After tapping the second option, Next
    // reports AlreadyLatest. Exit always reports DisagreeInstallAppFromGooglePlay, whatever the
    // selection is.
    GenericAppTestingTipsScreen(
        modifier = modifier,
        screenDescription = tips,
        screenOptions = options,
        isNextBtnEnabled = selectedOption != GooglePlayAppUpdateStatus.None,
        onNextBtnPressed = {
            onGooglePlayAppUpdateResult(selectedOption)
        },
        onUserRequestedToExitTest = {
            onUserRequestedToExitTest(ReleaseTestReason.DisagreeInstallAppFromGooglePlay)
        }
    )
}

@Preview(showBackground = true)
@Composable
private fun PreviewGooglePlayUpdateAppScreen() {
    // Every callback is a no-op, so the radio selection still works in an interactive preview but
    // Next does nothing.
    GooglePlayUpdateAppScreen(
        modifier = Modifier.fillMaxSize(),
        onGoToGooglePlayButtonClicked = {},
        onGooglePlayAppUpdateResult = {},
        onUserRequestedToExitTest = {}
    )
}
