/*
 * Shows an APK error screen inside GenericAppTestingTipsScreen where the tester picks between
 * starting over and closing the test. The pick lives in local state that starts at None. Next
 * stays disabled until a pick is made, and pressing it passes the current pick to
 * onApkAppGenericErrorResult. The exit action always reports ReleaseTestReason.TesterQuitTest,
 * whatever is selected.
 */
package com.valmerex.app.apptesting.screens.apkdownload

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.valmerex.app.R
import com.valmerex.app.apptesting.screens.commonscreens.GenericAppTestingTipsScreen
import com.valmerex.app.compose.components.ValmerexRadioButton
import com.valmerex.core.test.api.domain.entity.ReleaseTestReason

@Composable
fun ApkAppGenericErrorScreen(
    modifier: Modifier = Modifier,
    onApkAppGenericErrorResult: (ApkAppGenericErrorStatus) -> Unit,
    onUserRequestedToExitTest: (reason: ReleaseTestReason) -> Unit,
) {
    // Plain remember keeps the pick across recompositions but drops it when this leaves
    // composition or the activity is recreated, which puts Next back to disabled.
    var selectedStatus by remember { mutableStateOf(ApkAppGenericErrorStatus.None) }

    // Both radio buttons compare against the one selectedStatus and each click overwrites it, so
    // at most one shows as selected.
    GenericAppTestingTipsScreen(
        modifier = modifier,
        screenDescription = ApkAppGenericErrorScreenSingletons.lambda1,
        screenOptions = {
            ValmerexRadioButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.app_testing_screen_apk_app_error_screen_start_over_btn_title),
                selected = selectedStatus == ApkAppGenericErrorStatus.StartOver,
                onClick = { selectedStatus = ApkAppGenericErrorStatus.StartOver },
            )
            ValmerexRadioButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.app_testing_screen_apk_app_error_screen_close_test_btn_title),
                selected = selectedStatus == ApkAppGenericErrorStatus.CloseTest,
                onClick = { selectedStatus = ApkAppGenericErrorStatus.CloseTest },
            )
        },
        isNextBtnEnabled = selectedStatus != ApkAppGenericErrorStatus.None,
        onNextBtnPressed = { onApkAppGenericErrorResult(selectedStatus) },
        onUserRequestedToExitTest = { onUserRequestedToExitTest(ReleaseTestReason.TesterQuitTest) },
    )
}

@Preview
@Composable
private fun PreviewApkAppGenericErrorScreen() {
    // The no-op callbacks mean clicks here only move the local selection.
    ApkAppGenericErrorScreen(
        modifier = Modifier.fillMaxSize(),
        onApkAppGenericErrorResult = {},
        onUserRequestedToExitTest = {},
    )
}
