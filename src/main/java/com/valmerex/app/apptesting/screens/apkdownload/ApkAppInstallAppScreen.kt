/*
 * Shows the install step of the apk test: a description, an install button, and two radio choices
 * for whether installation succeeded. The chosen option lives in local state. The Next button of
 * GenericAppTestingTipsScreen stays disabled until an option is picked and then reports it through
 * onApkAppInstallationResult. Leaving the test is always reported as
 * ReleaseTestReason.TesterQuitTest.
 */
package com.valmerex.app.apptesting.screens.apkdownload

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
import com.valmerex.app.apptesting.screens.commonscreens.AppTestingScreenState
import com.valmerex.app.apptesting.screens.commonscreens.GenericAppTestingTipsScreen
import com.valmerex.app.compose.components.ValmerexRadioButton
import com.valmerex.core.compose.theme.ValmerexTheme
import com.valmerex.core.compose.ui.ValmerexButton
import com.valmerex.core.test.api.domain.entity.ReleaseTestReason

/**
 * Asks the user to install the downloaded app (the page title names it) and to tell whether it worked.
 */
@Composable
fun ApkAppInstallAppScreen(
    modifier: Modifier = Modifier,
    apkTestingState: AppTestingScreenState.ApkTestingState?,
    onInstallApkBtnClick: () -> Unit,
    onApkAppInstallationResult: (ApkAppInstallAppResult) -> Unit,
    onApkAppInstallationGoBackPress: (ReleaseTestReason) -> Unit,
) {
    // remember keeps the choice across recompositions but not across activity recreation, so after
    // a rotation the screen is back at None and Next is disabled again. Tapping the install button
    // only calls onInstallApkBtnClick and does not change this value.
    var selectedOption by remember { mutableStateOf(ApkAppInstallAppResult.None) }

    // Example: the user taps the first radio button, so selectedOption becomes Installed, that
    // button shows as selected, isNextBtnEnabled turns true, and Next calls
    // onApkAppInstallationResult(Installed). Tapping the second button switches the value to
    // Error. Once a choice is made, nothing here sets it back to None.
    GenericAppTestingTipsScreen(
        modifier = modifier,
        screenDescription = {
            Text(
                modifier = Modifier.wrapContentSize(),
                text = stringResource(R.string.app_testing_screen_apk_app_installation_screen_description),
                textAlign = TextAlign.Center,
                style = ValmerexTheme.typography.body1Bold
            )
            ValmerexButton(
                modifier = Modifier.padding(top = 8.dp),
                title = stringResource(R.string.app_testing_screen_apk_app_installation_screen_install_btn_title),
                onClick = onInstallApkBtnClick
            )
        },
        screenOptions = {
            ValmerexRadioButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.app_testing_screen_install_app_page_successfully_installed_btn_title),
                selected = selectedOption == ApkAppInstallAppResult.Installed,
                onClick = { selectedOption = ApkAppInstallAppResult.Installed }
            )
            ValmerexRadioButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.app_testing_screen_install_app_page_installation_issues_btn_title),
                selected = selectedOption == ApkAppInstallAppResult.Error,
                onClick = { selectedOption = ApkAppInstallAppResult.Error }
            )
        },
        isNextBtnEnabled = selectedOption != ApkAppInstallAppResult.None,
        onNextBtnPressed = { onApkAppInstallationResult(selectedOption) },
        onUserRequestedToExitTest = { onApkAppInstallationGoBackPress(ReleaseTestReason.TesterQuitTest) }
    )
}
