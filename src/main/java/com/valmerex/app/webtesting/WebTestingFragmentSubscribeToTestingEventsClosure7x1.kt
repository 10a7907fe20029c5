package com.valmerex.app.webtesting

import com.valmerex.utilities.model.Result

import timber.log.Timber

// Handles result of stop screen recording operation.
internal class WebTestingFragmentSubscribeToTestingEventsClosure7x1(
    private val fragment: WebTestingFragment
) : (Result<String>) -> Unit {

    override fun invoke(stopResult: Result<String>) {
        if (stopResult.isSuccessful) {
            val outputDirectory = (stopResult as Result.Success<String>).data

            Timber.d("successfully stopped screen recording")

            fragment.webTestingViewModel.onRecordingStopped(
                outputDirectory
            )

            Timber.d("pausing countdown timer")

            fragment.webTestingViewModel.pauseCountdownTimer()

            Timber.d("releasing recording service resources")

            fragment.recordingViewModel.releaseResources()

            fragment.showPostTestScreen(
                outputDirectory
            )
        }
    }
}
