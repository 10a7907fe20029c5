/*
 * Lays out the apk download progress in a full-width column and passes the progress on as
 * observable state.
 */
package com.valmerex.app.apptesting.screens.apkdownload

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import com.valmerex.app.model.FileDownloadInfo

/**
 * Shows an indeterminate progress until the download has started, then the download progress.
 */
@Composable
fun DownloadProgressContent(
    isDownloadStarted: Boolean,
    downloadProgress: FileDownloadInfo,
    modifier: Modifier = Modifier,
) {
    // rememberUpdatedState keeps one State object whose value is replaced on each recomposition,
    // so anything reading it sees the newest progress.
    val downloadProgressState = rememberUpdatedState(downloadProgress)
    Column(modifier = modifier.fillMaxWidth()) {
        ApkDownloadProgressContent(this, downloadProgressState)(isDownloadStarted)
    }
}
