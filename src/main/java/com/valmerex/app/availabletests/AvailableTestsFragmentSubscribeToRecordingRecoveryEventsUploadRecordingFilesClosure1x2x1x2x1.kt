/*
 * The Dialog argument is ignored. The error dialog is closed through AvailableTestsDialogDelegate
 * on the fragment's activity. This happens before uploadRecordingFiles is called again with the
 * stored fragment and recoveryType, so each retry reuses the same recovery data.
 */
package com.valmerex.app.availabletests

import android.app.Dialog
import com.valmerex.app.availabletests.AvailableTestsFragmentSubscribeToRecordingRecoveryEventsClosure1x2.Companion.uploadRecordingFiles
import com.valmerex.app.viewmodels.RecoveryType
import timber.log.Timber

/** Hides the upload error dialog and retries the recording upload when the user agrees */
internal class AvailableTestsFragmentSubscribeToRecordingRecoveryEventsUploadRecordingFilesClosure1x2x1x2x1(
    private val availableTestsFragment: AvailableTestsFragment,
    private val recoveryType: RecoveryType
) : Function1<Dialog?, Unit> {

    override fun invoke(dialog: Dialog?) {
        Timber.d("user agreed to retry test recording upload")
        AvailableTestsDialogDelegate.hideUploadErrorDialog(availableTestsFragment.requireActivity())
        uploadRecordingFiles(availableTestsFragment, recoveryType)
    }
}
