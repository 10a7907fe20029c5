package com.valmerex.app.availabletests

import android.app.Dialog
import com.valmerex.app.viewmodels.RecoveryType
import timber.log.Timber

/*
 *  Invoked when the user agrees to retry: hides the error dialog and uploads the test results
 *  again
 */
internal class UploadTestResultsRetryListener(
    private val availableTestsFragment: AvailableTestsFragment,
    private val recoveryType: RecoveryType
) : Function1<Dialog?, Unit> {

    override fun invoke(dialog: Dialog?) {
        Timber.d("user agreed to retry test upload")
        AvailableTestsDialogDelegate.hideUploadErrorDialog(availableTestsFragment.requireActivity())
        // Shows the progress bar again and attaches a new UploadTestResultsObserver, the same as
        // the first attempt.
        AvailableTestsFragmentSubscribeToRecordingRecoveryEventsClosure1x1.uploadTestResults(availableTestsFragment, recoveryType)
    }
}
