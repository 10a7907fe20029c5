/*
 * On success, it takes the output directory from the result, passes it to the view model, pauses
 * the countdown, frees the recording resources and opens the post-test screen for that directory.
 * On failure, it still pauses the countdown and frees the resources, then shows a dialog whose
 * action releases the test.
 */
package com.valmerex.app.webtesting

import com.valmerex.utilities.model.Result

import timber.log.Timber

// Handles result of stop screen recording operation.
internal class WebTestingFragmentSubscribeToTestingEventsClosure7x1(
    private val fragment: WebTestingFragment
) : (Result<String>) -> Unit {

    override fun invoke(stopResult: Result<String>) {
        if (stopResult.isSuccessful) {
            // Relies on isSuccessful being true only for Result.Success; for any other result this
            // cast would throw ClassCastException.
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
        } else {
            Timber.e("failed to stop screen recording")

            fragment.webTestingViewModel.pauseCountdownTimer()

            fragment.recordingViewModel.releaseResources()

            // the test can't go on without its recording: the tester is offered to release it
            WebTestingScreenDialogDelegate.showRecordingFailedToStartDialog(
                fragment.requireActivity(),
                RecordingStartFailedReleaser(fragment),
            )
        }
    }
}
