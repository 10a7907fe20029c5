/*
 * Resume button callback that asks the web testing view model to resume screen recording.
 */
package com.valmerex.app.webtesting

import timber.log.Timber

internal class ResumeRecordingClick(private val fragment: WebTestingFragment) : () -> Unit {
    override fun invoke() {
        Timber.d("on resume btn clicked, resuming recording")
        fragment.webTestingViewModel.resumeRecording()
    }
}
