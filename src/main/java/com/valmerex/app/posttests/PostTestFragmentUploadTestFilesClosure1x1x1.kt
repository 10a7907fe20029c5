/*
 * Logs the outcome of starting the recording-file upload: a debug line on success, and a warning
 * with the exception on failure, read by casting the result to Result.Failure.
 */
package com.valmerex.app.posttests

import com.valmerex.utilities.model.Result
import timber.log.Timber

internal object PostTestFragmentUploadTestFilesClosure1x1x1 : (Result<Unit>) -> Unit {
    override fun invoke(uploadResult: Result<Unit>) {
        if (uploadResult.isSuccessful) {
            Timber.d("successfully started recording files upload")
        }

        if (uploadResult.isFailure) {
            Timber.w("an error occurred while uploading recording files: ${(uploadResult as Result.Failure).exception}")
        }
    }
}
