/*
 * Reacts to the result of starting the recording files upload. Success makes the fragment send the
 * test results, and failure only logs the exception carried by Result.Failure.
 */
package com.valmerex.app.webtesting

import com.valmerex.utilities.model.Result

import timber.log.Timber

// Handles recording files upload operation result.
internal class WebTestingFragmentUploadTestFilesClosure1x1x1(
    private val fragment: WebTestingFragment
) : (Result<Unit>) -> Unit {

    override fun invoke(uploadResult: Result<Unit>) {
        if (uploadResult.isSuccessful) {
            fragment.sendTestResults()

            Timber.d("successfully started recording files upload")
        }
        // This check is separate from isSuccessful, and the cast relies on isFailure being true
        // only for Result.Failure.
        if (uploadResult.isFailure) {
            val exception = (uploadResult as Result.Failure).exception
            Timber.w(
                "an error occurred while uploading recording files: $exception"
            )
        }
    }
}
