/*
 * Copies each emitted download progress value onto the bar of one shared progress dialog.
 */
package com.valmerex.app.apptesting

import android.app.ProgressDialog

import com.valmerex.app.model.FileDownloadInfo

/**
 * Updates the progress dialog with every emitted download progress
 */
internal class AppTestingFragmentDialogDelegateShowDownloadProgressDialogClosure2x1x2(
    private val progressDialog: ProgressDialog,
) : suspend (FileDownloadInfo) -> Unit {

    override suspend fun invoke(downloadInfo: FileDownloadInfo) {
        progressDialog.apply {
            // The max is set before the progress because the bar clamps progress to its current
            // max: with an old max of 100 and a new progress of 2500, the bar would show 100.
            max = downloadInfo.totalFileSize
            progress = downloadInfo.currentFileSize
        }
    }
}
