/*
 * Shows the prompt asking the user to agree to download an APK, then crossfades from agree and
 * decline buttons to download progress once the state says so. Agreeing only reaches the caller
 * after both storage permissions are held, either at once or through the permission request's
 * result callback. Declining, or refusing any permission, calls the decline callback. Download
 * progress comes from the state's flow, and an empty value means the download has not started.
 */
package com.valmerex.app.apptesting.screens.apkdownload

import android.Manifest
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.valmerex.app.R
import com.valmerex.app.apptesting.screens.commonscreens.AppTestingScreenState
import com.valmerex.app.model.FileDownloadInfo
import com.valmerex.core.compose.theme.ValmerexTheme
import com.valmerex.core.compose.ui.ValmerexButton

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun ApkDownloadScreen(
    modifier: Modifier = Modifier,
    apkDownloadState: AppTestingScreenState.ApkDownloadState,
    onUserAgreedToDownloadFile: () -> Unit,
    onUserDisagreedToDownloadFile: () -> Unit,
) {
    // Handles the result of the request launched from the agree button. The agree callback fires
    // only if every returned value is true. Because all() is true on an empty map, an empty result
    // also counts as agreement.
    val externalPermissions = rememberMultiplePermissionsState(
        permissions = listOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
        ),
        onPermissionsResult = { permissionsResultMap ->
            if (permissionsResultMap.values.all { granted -> granted }) {
                onUserAgreedToDownloadFile.invoke()
            } else {
                onUserDisagreedToDownloadFile.invoke()
            }
        },
    )
    // Starting from FileDownloadInfo.empty gives the first composition a value before the flow
    // emits, so the progress view begins in its not-started state.
    val downloadProgressRaw by apkDownloadState.apkDownloadProgressFlow.collectAsState(
        initial = FileDownloadInfo.empty
    )
    // Keyed on the latest progress value, so the flag is rebuilt for each new emission. It stays
    // false while only the empty placeholder has been seen.
    val isDownloadStarted by remember(downloadProgressRaw) {
        derivedStateOf { !downloadProgressRaw.isEmpty() }
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // weight(1f) lets the text take all spare vertical space, which pushes the buttons or
        // progress to the bottom of the column.
        Text(
            text = stringResource(
                id = R.string.app_testing_activity_app_download_dialog_content
            ),
            modifier = Modifier
                .padding(horizontal = 32.dp)
                .weight(1f),
            textAlign = TextAlign.Center,
            style = ValmerexTheme.typography.body1Bold,
        )
        // false shows the buttons and true shows progress. The switch is animated, so both may be
        // briefly visible during the fade.
        Crossfade(
            targetState = apkDownloadState.shouldShowProgressState,
        ) { shouldShowProgressState ->
            when (shouldShowProgressState) {
                false -> ActionButtons(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(top = 32.dp)
                        .padding(horizontal = 16.dp),
                    onUserAgreedToDownloadFile = {
                        // Ask for storage access first unless it is already granted
                        if (externalPermissions.allPermissionsGranted) {
                            onUserAgreedToDownloadFile.invoke()
                        } else {
                            // The result comes back asynchronously through onPermissionsResult
                            // above, which then calls the agree or decline callback.
                            externalPermissions.launchMultiplePermissionRequest()
                        }
                    },
                    onUserDisagreedToDownloadFile = onUserDisagreedToDownloadFile
                )
                true -> {
                    // A nested fade animates the change from not started to started separately
                    // from the buttons-to-progress change. Each emission still reaches the content
                    // through downloadProgressRaw.
                    Crossfade(
                        targetState = isDownloadStarted,
                    ) {
                        DownloadProgressContent(
                            isDownloadStarted = it,
                            downloadProgress = downloadProgressRaw,
                        )
                    }
                }
            }
        }
    }
}

/**
 * The decline button is on the left and the agree button on the right. Weights 1, 0.5 and 1 sum to
 * 2.5, so each button gets 40% of the row and the gap gets 20%.
 */
@Composable
private fun ActionButtons(
    modifier: Modifier = Modifier,
    onUserAgreedToDownloadFile: () -> Unit,
    onUserDisagreedToDownloadFile: () -> Unit,
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        modifier = modifier,
    ) {
        ValmerexButton(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            title = stringResource(
                id = R.string.app_testing_activity_app_already_installed_dialog_negative_btn_title
            ),
            onClick = onUserDisagreedToDownloadFile
        )
        Spacer(modifier = Modifier.weight(0.5f))
        ValmerexButton(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            title = stringResource(
                id = R.string.app_testing_activity_app_already_installed_dialog_positive_btn_title
            ),
            onClick = onUserAgreedToDownloadFile
        )
    }
}

/**
 * Uses a default-constructed state and no-op callbacks, so tapping in the preview has no effect.
 */
@Preview
@Composable
private fun PreviewApkDownloadScreen() {
    ApkDownloadScreen(
        apkDownloadState = AppTestingScreenState.ApkDownloadState(),
        onUserAgreedToDownloadFile = {},
        onUserDisagreedToDownloadFile = {},
    )
}
