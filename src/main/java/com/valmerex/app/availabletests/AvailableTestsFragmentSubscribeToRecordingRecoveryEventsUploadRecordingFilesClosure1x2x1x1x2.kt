/*
 * Suspend callback for an upload error state that hides the answers-and-files progress dialog and
 * then shows the upload error dialog. The dialog's retry action is a RecordingUploadRetryListener
 * holding the same fragment and recoveryType. Accepting it therefore restarts uploadRecordingFiles
 * with identical inputs.
 */
package com.valmerex.app.availabletests

import com.valmerex.app.receivers.UploadState
import com.valmerex.app.viewmodels.RecoveryType
import timber.log.Timber

internal class AvailableTestsFragmentSubscribeToRecordingRecoveryEventsUploadRecordingFilesClosure1x2x1x1x2(
    private val availableTestsFragment: AvailableTestsFragment,
    private val recoveryType: RecoveryType
) : suspend (UploadState) -> Unit {

    override suspend fun invoke(state: UploadState) {
        Timber.d("received upload error event, hiding progress dialog")
        AvailableTestsDialogDelegate.hideUploadAnswersAndFilesProgressDialog(availableTestsFragment.requireActivity())
        Timber.d("showing error dialog")
        AvailableTestsDialogDelegate.showUploadErrorDialog(
            availableTestsFragment.requireActivity(),
            RecordingUploadRetryListener(availableTestsFragment, recoveryType)
        )
    }
}
