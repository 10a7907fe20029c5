/*
 * Sets the isTestResultUploaded flag on one stored test result. It reads the record, changes the
 * flag on the fetched object, writes it back and requires exactly one updated row. Only after a
 * successful write does it call repository.deleteTestIfNeeded, so a missing record or a failed
 * update returns a failure without reaching that step.
 */
package com.valmerex.app.repositories

import com.valmerex.utilities.model.Result
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

internal class TestResultsRepositoryImplUpdateTestResultsUploadStatusClosure2(
    private val testId: Int,
    private val isTestResultUploaded: Boolean,
    private val repository: TestResultsRepositoryImpl
) : suspend (CoroutineScope) -> Result<Unit> {

    override suspend fun invoke(scope: CoroutineScope): Result<Unit> {
        Timber.d("updating test results upload status for test with id: $testId, is test results uploaded (new status): $isTestResultUploaded")
        val testResultData = repository.testResultsDao.getTestResult(testId)

        if (testResultData != null) {
            Timber.d("successfully received test result")
            // The whole fetched record is written back, so its other fields keep their stored
            // values and only the flag changes.
            testResultData.isTestResultUploaded = isTestResultUploaded
            val status = repository.testResultsDao.updateTestResult(testResultData)
            // exactly one row is expected to be updated
            if (status != 1) {
                Timber.w("an error occurred while updating test result")
                return Result.failure(IllegalStateException("an error occurred while updating test result"))
            }
            Timber.d("successfully updated test result upload status")
            // This runs before success is returned, and its outcome is not checked here.
            repository.deleteTestIfNeeded(testId)
            return Result.success(Unit)
        } else {
            Timber.w("cannot find test result with id: $testId")
            return Result.failure(IllegalArgumentException("test result with id: $testId does not exist"))
        }
    }
}
