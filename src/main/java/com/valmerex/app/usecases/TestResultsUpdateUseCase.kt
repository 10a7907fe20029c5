/*
 * Declares two suspend operations that record, per test id, whether the video file and the test
 * results have been uploaded.
 */
package com.valmerex.app.usecases

import com.valmerex.utilities.model.Result

interface TestResultsUpdateUseCase {
    suspend fun updateVideoUploadStatus(testId: Int, isVideoFileUploaded: Boolean): Result<Unit>
    suspend fun updateTestResultsUploadStatus(
        testId: Int,
        isTestResultUploaded: Boolean
    ): Result<Unit>
}
