/*
 * Starts uploading recovered test results when the user accepts the recovery dialog, whose Dialog
 * argument is ignored. The work lives in the companion function, which
 * UploadTestResultsRetryListener also calls for retries. It shows the progress bar and observes
 * the view model's upload through UploadTestResultsObserver, which later hides the bar. Only after
 * that does it dismiss the no-internet dialog.
 */
package com.valmerex.app.availabletests

import android.app.Dialog
import com.valmerex.app.viewmodels.RecoveryType
import com.valmerex.utilities.extensions.observe
import timber.log.Timber

internal class AvailableTestsFragmentSubscribeToRecordingRecoveryEventsClosure1x1(
    private val availableTestsFragment: AvailableTestsFragment,
    private val recoveryType: RecoveryType
) : Function1<Dialog?, Unit> {

    override fun invoke(dialog: Dialog?) {
        uploadTestResults(
            availableTestsFragment = availableTestsFragment, recoveryType = recoveryType
        )
    }

    companion object {

        internal fun uploadTestResults(
            availableTestsFragment: AvailableTestsFragment,
            recoveryType: RecoveryType
        ) {
            Timber.d("user agreed to upload answers, starting uploading process")

            availableTestsFragment.apply {
                showProgressBar()
                observe(
                    recordingRecoveryViewModel
                        .uploadTestResults((recoveryType as RecoveryType.UploadAnswers).testResultData),
                    UploadTestResultsObserver(availableTestsFragment, recoveryType)
                )
                AvailableTestsDialogDelegate.hideNoInternetDialog(requireActivity())
            }
        }
    }
}
