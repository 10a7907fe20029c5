/*
 * Suspend callback for a completed recording upload. It hides the answers-and-files progress
 * dialog first and then shows the upload finished dialog. Both steps use requireActivity, so the
 * fragment must still be attached.
 */
package com.valmerex.app.availabletests

import com.valmerex.app.receivers.UploadState
import timber.log.Timber

internal class AvailableTestsFragmentSubscribeToRecordingRecoveryEventsUploadRecordingFilesClosure1x2x1x1x1(
    private val availableTestsFragment: AvailableTestsFragment
) : suspend (UploadState.Completed) -> Unit {

    override suspend fun invoke(completed: UploadState.Completed) {
        Timber.d("received upload completed event, hiding progress dialog")
        AvailableTestsDialogDelegate.hideUploadAnswersAndFilesProgressDialog(availableTestsFragment.requireActivity())
        Timber.d("showing upload finished dialog")
        AvailableTestsDialogDelegate.showUploadFinishedDialog(availableTestsFragment.requireActivity())
    }
}
