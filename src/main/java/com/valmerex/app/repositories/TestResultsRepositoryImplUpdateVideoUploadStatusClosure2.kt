/*
 * Sets the isVideoFileUploaded flag on a stored test result, as a suspend function of a
 * CoroutineScope that it never uses. It loads the row through the repository's testResultsDao,
 * changes the flag and writes the row back. Only after that does it call the repository's
 * deleteTestIfNeeded. A missing row or a failed update is returned as Result.failure instead of
 * being thrown.
 */
package com.valmerex.app.repositories

import com.valmerex.utilities.model.Result

import kotlinx.coroutines.CoroutineScope

import timber.log.Timber

internal class TestResultsRepositoryImplUpdateVideoUploadStatusClosure2(
    private val testId: Int,
    private val isVideoFileUploaded: Boolean,
    private val testResultsRepository: TestResultsRepositoryImpl,
) : suspend (CoroutineScope) -> Result<Unit> {

    override suspend fun invoke(scope: CoroutineScope): Result<Unit> {
        Timber.d("updating video upload status for test with id: $testId, is video uploaded (new status): $isVideoFileUploaded")
        val testResult = testResultsRepository.testResultsDao.getTestResult(testId)
        if (testResult != null) {
            Timber.d("successfully received test result")
            testResult.isVideoFileUploaded = isVideoFileUploaded
            val rowsUpdatedCount = testResultsRepository.testResultsDao.updateTestResult(testResult)
            // Success means exactly one updated row. Zero rows or more than one both count as
            // failure, and the deletion check is then skipped.
            if (rowsUpdatedCount == 1) {
                Timber.d("successfully updated test result's video upload status")
                testResultsRepository.deleteTestIfNeeded(testId)
                return Result.success(Unit)
            } else {
                Timber.w("an error occurred while updating test result")
                return Result.failure(IllegalStateException("an error occurred while updating test result"))
            }
        } else {
            Timber.w("cannot find test result with id: $testId")
            return Result.failure(IllegalArgumentException("test result with id: $testId does not exist"))
        }
    }
}
