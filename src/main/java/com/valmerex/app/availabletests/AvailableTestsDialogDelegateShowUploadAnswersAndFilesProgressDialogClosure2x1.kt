/*
 * Suspends while collecting a progress flow and pushes each emitted value into a dialog fragment.
 * It returns only when the flow completes, and ends early if the calling coroutine is cancelled.
 */
package com.valmerex.app.availabletests

import com.valmerex.app.dialogs.ImageDialogFragment
import com.valmerex.app.receivers.UploadState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

// Forwards every upload progress update into the progress dialog.
internal class AvailableTestsDialogDelegateShowUploadAnswersAndFilesProgressDialogClosure2x1(
    private val progressFlow: Flow<UploadState.Progress>,
    private val fragment: ImageDialogFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        progressFlow.collect {
            // toLong() turns the megabyte counts into whole numbers; a fractional value loses its
            // fraction, so 12.7 becomes 12.
            fragment.setUploadProgress(it.uploadPercentage, it.totalMb.toLong(), it.uploadedMb.toLong())
        }
    }
}
