/*
 * Shows the verification step after the apk app is installed: a description and two radio choices,
 * app running or issues. The choice is held locally and passed on only when Next is pressed. Next
 * stays disabled while nothing is chosen. Quitting is reported as
 * ReleaseTestReason.TesterQuitTest.
 */
package com.valmerex.app.apptesting.screens.apkdownload

import androidx.compose.foundation.layout.fillMaxWidth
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
import com.valmerex.app.R
import com.valmerex.app.apptesting.screens.commonscreens.AppTestingScreenState
import com.valmerex.app.apptesting.screens.commonscreens.GenericAppTestingTipsScreen
import com.valmerex.app.compose.components.ValmerexRadioButton
import com.valmerex.core.compose.theme.ValmerexTheme
import com.valmerex.core.test.api.domain.entity.ReleaseTestReason

/**
 * Asks the user whether the installed app (the page title names it) opens and works.
 */
@Composable
fun ApkAppInstallVerificationScreen(
    modifier: Modifier = Modifier,
    apkTestingState: AppTestingScreenState.ApkTestingState?,
    onApkAppInstallVerificationResult: (ApkAppInstallVerificationResult) -> Unit,
    onApkAppInstallationVerificationGoBackPress: (ReleaseTestReason) -> Unit,
) {
    // Starts at None on each new composition. remember survives recomposition only, so recreating
    // the activity clears the choice and disables Next again.
    var selectedOption by remember { mutableStateOf(ApkAppInstallVerificationResult.None) }

    // Example: picking the second option sets Error and enables Next, and pressing Next calls
    // onApkAppInstallVerificationResult(Error). Picking the first option afterwards replaces the
    // value with Running, because a single value backs both buttons and only one can be selected.
    GenericAppTestingTipsScreen(
        modifier = modifier,
        screenDescription = {
            Text(
                modifier = Modifier.wrapContentSize(),
                text = stringResource(R.string.app_testing_screen_installation_verification_page_description),
                textAlign = TextAlign.Center,
                style = ValmerexTheme.typography.body1Bold
            )
        },
        screenOptions = {
            ValmerexRadioButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.app_testing_screen_installation_verification_page_app_running_btn_title),
                selected = selectedOption == ApkAppInstallVerificationResult.Running,
                onClick = { selectedOption = ApkAppInstallVerificationResult.Running }
            )
            ValmerexRadioButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.app_testing_screen_installation_verification_page_issues_btn_title),
                selected = selectedOption == ApkAppInstallVerificationResult.Error,
                onClick = { selectedOption = ApkAppInstallVerificationResult.Error }
            )
        },
        isNextBtnEnabled = selectedOption != ApkAppInstallVerificationResult.None,
        onNextBtnPressed = { onApkAppInstallVerificationResult(selectedOption) },
        onUserRequestedToExitTest = { onApkAppInstallationVerificationGoBackPress(ReleaseTestReason.TesterQuitTest) }
    )
}
