/*
 * Records upload progress for a test by logging the test id and forwarding the flag to the results
 * repository. Neither method alters the id or the flag, and each returns the repository's Result
 * unchanged.
 */
package com.valmerex.app.usecases

import com.valmerex.app.repositories.TestResultsRepository
import com.valmerex.utilities.model.Result
import timber.log.Timber
import javax.inject.Inject

class TestResultsUpdateUseCaseImpl @Inject constructor(
    private val testResultsRepository: TestResultsRepository,
) : TestResultsUpdateUseCase, BaseUseCase() {
    /**
     * The flag is forwarded as is, so passing false marks the video as not uploaded through this
     * same call.
     */
    override suspend fun updateVideoUploadStatus(
        testId: Int,
        isVideoFileUploaded: Boolean
    ): Result<Unit> {
        Timber.d("updating video upload status for test with id: $testId")
        return testResultsRepository.updateVideoUploadStatus(
            testId = testId,
            isVideoFileUploaded = isVideoFileUploaded
        )
    }

    /**
     * Like the video variant, the log shows only the test id, not the new flag value.
     */
    override suspend fun updateTestResultsUploadStatus(
        testId: Int,
        isTestResultUploaded: Boolean
    ): Result<Unit> {
        Timber.d("updating test results upload status for test with id: $testId")
        return testResultsRepository.updateTestResultsUploadStatus(
            testId = testId,
            isTestResultUploaded = isTestResultUploaded
        )
    }
}
