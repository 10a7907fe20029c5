/*
 * Handles the screen recording start result. Success passes the returned string to the web testing
 * view model and shows the test details. Failure shows a toast.
 */
package com.valmerex.app.webtesting

import com.valmerex.utilities.extensions.toast
import timber.log.Timber

internal class RecordingStartResultHandler(private val fragment: WebTestingFragment) : (Result<String?>) -> Unit {
    override fun invoke(result: Result<String?>) {
        if (result.isSuccess) {
            // getOrThrow cannot throw here because isSuccess was checked, though the value itself
            // may be null.
            val s: String? = result.getOrThrow()
            Timber.d("received successful screen recording start event")
            fragment.webTestingViewModel.onRecordingStarted(s)
            fragment.showTestDetails()
        }
        if (result.exceptionOrNull() != null) { // got an error while starting the recording
            fragment.requireContext().toast("an error occurred while starting the recording")
        }
    }
}
