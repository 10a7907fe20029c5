package com.valmerex.app.webtesting

import timber.log.Timber

/**
 * Distinguish between whether user resumes the whole test (when recording was paused), or whether
 * user starts the test from the start.
 */
internal class RecordingResumeOrStartClick(private val fragment: WebTestingFragment) : () -> Unit {
    override fun invoke() {
        Timber.d("on user agreed to record screen")
        // A paused recording resumes where it left off; otherwise the scenario dialog comes first
        // instead of starting recording directly.
        if (fragment.recordingViewModel.isPaused) {
            Timber.d("recording was paused, requesting to resume recording")
            fragment.webTestingViewModel.resumeRecording()
        } else {
            Timber.d("recording was not running, starting the test")
            fragment.showScenarioDialog()
        }
    }
}
