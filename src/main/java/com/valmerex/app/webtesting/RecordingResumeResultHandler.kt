/*
 * Handles the outcome of resuming screen recording. Success restarts the countdown and shows the
 * test details. Failure shows a recording-failed dialog whose action releases the test.
 */
package com.valmerex.app.webtesting

import timber.log.Timber

internal class RecordingResumeResultHandler(private val fragment: WebTestingFragment) : (Result<Unit>) -> Unit {
    override fun invoke(result: Result<Unit>) {
        if (result.isSuccess) {
            Timber.d("received successful screen recording resume event, resuming countdown timer")
            fragment.webTestingViewModel.resumeCountdownTimer()
            fragment.showTestDetails()
        }
        if (result.exceptionOrNull() != null) {
            Timber.d("an error occurred while starting the recording")
            // Confirming this dialog releases the test with the unable-to-create-video-file
            // reason.
            WebTestingScreenDialogDelegate.showRecordingFailedToStartDialog(
                fragment.requireActivity(),
                RecordingStartFailedReleaser(fragment),
            )
        }
    }
}
