/*
 * Receives the outcome of the test results upload started in uploadTestResults, and hides the
 * progress bar on every result. Success shows the upload finished dialog. Failure logs the
 * exception and shows the upload error dialog, whose retry action is an
 * UploadTestResultsRetryListener. That listener calls uploadTestResults again with the same
 * fragment and recoveryType, so a failed upload can be retried any number of times.
 */
package com.valmerex.app.availabletests

import com.valmerex.app.viewmodels.RecoveryType
import com.valmerex.utilities.model.Result
import timber.log.Timber

internal class UploadTestResultsObserver(
    private val availableTestsFragment: AvailableTestsFragment,
    private val recoveryType: RecoveryType
) : Function1<Result<Unit>, Unit> {

    override fun invoke(uploadingResult: Result<Unit>) {
        availableTestsFragment.apply {
            hideProgressBar()

            if (uploadingResult.isSuccessful) {
                Timber.d("successfully uploaded test results")
                AvailableTestsDialogDelegate.showUploadFinishedDialog(requireActivity())
            }

            if (uploadingResult.isFailure) {
                val exception = (uploadingResult as Result.Failure).exception
                Timber.w("received test results uploading error: $exception")
                AvailableTestsDialogDelegate.showUploadErrorDialog(
                    requireActivity(),
                    UploadTestResultsRetryListener(
                        availableTestsFragment = availableTestsFragment,
                        recoveryType = recoveryType
                    )
                )
            }
        }
    }
}
