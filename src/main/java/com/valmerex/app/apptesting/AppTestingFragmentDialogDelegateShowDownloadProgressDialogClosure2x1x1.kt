/*
 * Holds the progress dialog and shows it when invoked; the suspend function of a flow collector
 * matches the shape of a kotlinx onStart action, and the collector is never used.
 */
package com.valmerex.app.apptesting

import android.app.ProgressDialog

import com.valmerex.app.model.FileDownloadInfo

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

/**
 * Shows the progress dialog when the download flow starts
 */
internal class AppTestingFragmentDialogDelegateShowDownloadProgressDialogClosure2x1x1(
    private val progressDialog: ProgressDialog,
) : suspend (FlowCollector<FileDownloadInfo>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<FileDownloadInfo>) {
        Timber.d("application download started, showing progress dialog")
        progressDialog.show()
    }
}
