package com.valmerex.app.webtesting

import com.valmerex.utilities.extensions.observeOnce
import com.valmerex.utilities.model.Result
import timber.log.Timber

/**
 * Handles the recording stop result: stops the timer, releases recording resources and then
 * navigates away depending on whether the current test is a token test.
 */
internal class ReleaseTestResultHandler(
    private val fragment: WebTestingFragment,
) : (Result<String>) -> Unit {
    override fun invoke(stopResult: Result<String>) {
        // The stop result is only logged; cleanup and navigation run the same for success and
        // failure.
        Timber.d("received recording stop result: $stopResult")

        (fragment.webTestingViewModel as WebTestingDelegate).onRecordingStopped()

        Timber.d("pausing countdown timer")
        // Paused, not reset, once recording has stopped.
        fragment.webTestingViewModel.pauseCountdownTimer()

        Timber.d("releasing recording service resources")
        fragment.recordingViewModel.releaseResources()

        Timber.d("checking if current test is token test")
        // Navigation waits for a single token-test value, after the recording resources are
        // released.
        fragment.observeOnce(fragment.testDataViewModel.isTokenTest(), ReleaseTestAfterStopNavigator(fragment))
    }
}
