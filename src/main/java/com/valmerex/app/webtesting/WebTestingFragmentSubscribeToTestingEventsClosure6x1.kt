/*
 * On success, it marks recording as resumed, restarts the countdown and hides the pause dialog on
 * the fragment's activity. A failure is only logged, which leaves the dialog and the timer as they
 * were.
 */
package com.valmerex.app.webtesting

import timber.log.Timber

// Handles result of resume screen recording operation.
internal class WebTestingFragmentSubscribeToTestingEventsClosure6x1(
    private val fragment: WebTestingFragment
) : (Result<Unit>) -> Unit {

    override fun invoke(result: Result<Unit>) {
        result.onSuccess {
            Timber.d("successfully resumed screen recording")

            fragment.webTestingViewModel.onRecordingResumed()
            fragment.webTestingViewModel.resumeCountdownTimer()

            WebTestingScreenDialogDelegate.hidePauseDialog(
                fragment.requireActivity()
            )
        }
        result.onFailure {
            Timber.w("an error occurred while resuming screen recording")
        }
    }
}
