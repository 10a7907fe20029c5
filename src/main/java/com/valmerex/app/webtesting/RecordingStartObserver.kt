/*
 * Starts screen recording through the recording view model and observes its not-yet-handled event
 * once, passing the result to RecordingStartResultHandler.
 */
package com.valmerex.app.webtesting

import com.valmerex.utilities.extensions.observeNotHandledEventOnce

internal class RecordingStartObserver(private val fragment: WebTestingFragment) : () -> Unit {
    override fun invoke() {
        fragment.observeNotHandledEventOnce(
                fragment.recordingViewModel.startRecording(),
                RecordingStartResultHandler(fragment),
        )
    }
}
