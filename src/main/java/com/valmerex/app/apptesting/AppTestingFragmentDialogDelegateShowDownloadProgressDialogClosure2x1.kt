/*
 * Wraps a download-progress flow in a suspend function of a scope that builds an operator chain
 * and starts collecting it there. The start and per-item handlers get the dialog, the completion
 * handler gets the dialog and the callback, and the catch handler gets only the callback.
 */
package com.valmerex.app.apptesting

import android.app.ProgressDialog
import com.valmerex.app.model.FileDownloadInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

// Collects the download progress in the given scope, updating the dialog and reporting completion or failure.
internal class AppTestingFragmentDialogDelegateShowDownloadProgressDialogClosure2x1(
    private val downloadProgressFlow: Flow<FileDownloadInfo>,
    private val progressDialog: ProgressDialog,
    private val onDownloadCompleted: (Throwable?) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // onCompletion sits above catch, so it still runs when upstream fails and sees the cause
        // before catch intercepts it. launchIn returns right away, and the Job it returns is
        // dropped.
        downloadProgressFlow.onStart(
            AppTestingFragmentDialogDelegateShowDownloadProgressDialogClosure2x1x1(progressDialog)
        ).onEach(
            AppTestingFragmentDialogDelegateShowDownloadProgressDialogClosure2x1x2(progressDialog)
        ).onCompletion(
            AppTestingFragmentDialogDelegateShowDownloadProgressDialogClosure2x1x4(progressDialog, onDownloadCompleted)
        ).catch(
            AppTestingFragmentDialogDelegateShowDownloadProgressDialogClosure2x1x3(onDownloadCompleted)
        ).launchIn(scope)
    }
}
