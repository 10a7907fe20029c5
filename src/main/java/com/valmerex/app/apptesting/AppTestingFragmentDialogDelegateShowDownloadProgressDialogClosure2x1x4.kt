package com.valmerex.app.apptesting

import android.app.ProgressDialog

import com.valmerex.app.model.FileDownloadInfo

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

/**
 * Hides the progress dialog once the download flow completes
 */
internal class AppTestingFragmentDialogDelegateShowDownloadProgressDialogClosure2x1x4(
    private val progressDialog: ProgressDialog,
    private val onDownloadCompleted: (error: Throwable?) -> Unit,
) : suspend (FlowCollector<FileDownloadInfo>, Throwable?) -> Unit {

    /**
     * The dialog is dismissed for every cause, null or not, so it never stays on screen after the
     * download ends.
     */
    override suspend fun invoke(collector: FlowCollector<FileDownloadInfo>, cause: Throwable?) {
        Timber.d("finished downloading the application, hiding progress bar")
        progressDialog.dismiss()
        // The callback gets null only when there is no cause; a non-null cause is not passed on
        // here, so errors reach the callback only through the error-reporting class.
        if (cause == null) onDownloadCompleted(null)
    }
}
