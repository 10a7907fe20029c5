/*
 * Handles the outcome of pausing screen recording. On success it marks recording as paused, pauses
 * the countdown and shows a pause dialog whose resume action resumes recording. Failures are only
 * logged.
 */
package com.valmerex.app.webtesting

import timber.log.Timber

internal class RecordingPauseResultHandler(private val fragment: WebTestingFragment) : (Result<Unit>) -> Unit {
    override fun invoke(result: Result<Unit>) {
        if (result.isSuccess) {
            Timber.d("successfully paused screen recording")
            fragment.webTestingViewModel.onRecordingPaused()
            fragment.webTestingViewModel.pauseCountdownTimer()
            Timber.d("showing pause dialog")
            WebTestingScreenDialogDelegate.showPauseDialog(
                fragment.requireActivity(),
                ResumeRecordingFromPauseDialog(fragment),
            )
        }
        if (result.exceptionOrNull() != null) {
            Timber.w("an error occurred while pausing the recording")
        }
        // This runs on success and failure alike, so the progress bar is hidden either way.
        fragment.hideProgressBar()
    }
}
