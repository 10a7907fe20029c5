/*
 * Its invoke has the shape of a Flow onCompletion action and receives the completion cause. It
 * writes the view model's _appTestingScreenStateFlow directly.
 */
package com.valmerex.app.apptesting

import com.valmerex.app.apptesting.screens.commonscreens.AppTestingScreenState.ApkDownloadState.Companion.orEmpty
import com.valmerex.app.apptesting.screens.commonscreens.AppTestingScreenState.ApkTestingState.Companion.orEmpty
import com.valmerex.app.model.FileDownloadInfo
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import timber.log.Timber

/**
 * Runs when the apk download flow completes: a finished download moves on to the installation,
 * a failed one is put into the download state.
 */
internal class AppTestingScreenViewModelStartApkDownloadClosure1x2x1x1(
    private val model: AppTestingScreenViewModel
) : suspend (FlowCollector<FileDownloadInfo>, Throwable?) -> Unit {

    override suspend fun invoke(collector: FlowCollector<FileDownloadInfo>, cause: Throwable?) {
        // A null cause means the flow finished without an exception; only in that case does the
        // installation step start.
        if (cause == null) {
            Timber.d("apk download completed")
            model.onApkDownloaded()
        } else {
            Timber.w(cause, "an error occurred while downloading the apk")
            // update reruns the lambda if another writer changed the value in the meantime, so
            // concurrent changes are not lost. Only downloadError is replaced, and copy carries
            // every other field of all three levels over.
            model._appTestingScreenStateFlow.update {
                it.copy(
                    apkTestingState = it.apkTestingState.orEmpty().copy(
                        apkDownloadState = it.apkTestingState.orEmpty().apkDownloadState.orEmpty().copy(
                            downloadError = cause
                        )
                    )
                )
            }
        }
    }
}
