/*
 * Reports a download failure by logging the throwable and passing it to the completion callback;
 * its shape matches a kotlinx catch action, and nothing is emitted to the collector in place of
 * the failed values.
 */
package com.valmerex.app.apptesting

import com.valmerex.app.model.FileDownloadInfo

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

/**
 * Reports an error raised by the download flow
 */
internal class AppTestingFragmentDialogDelegateShowDownloadProgressDialogClosure2x1x3(
    private val onDownloadCompleted: (error: Throwable?) -> Unit,
) : suspend (FlowCollector<FileDownloadInfo>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<FileDownloadInfo>, error: Throwable) {
        Timber.w("an error occurred while downloading the application: $error")
        onDownloadCompleted(error)
    }
}
