/*
 * Looks up the stored test result for one test id through the repository's DAO. A null lookup
 * becomes a failure, so callers get either the record or an IllegalArgumentException carried
 * inside the Result.
 */
package com.valmerex.app.repositories

import com.valmerex.app.model.TestResultData
import com.valmerex.utilities.model.Result
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

internal class TestResultsRepositoryImplGetTestResultClosure2(
    private val testId: Int,
    private val repository: TestResultsRepositoryImpl
) : suspend (CoroutineScope) -> Result<TestResultData> {

    override suspend fun invoke(scope: CoroutineScope): Result<TestResultData> {
        Timber.d("getting test result for test with id: $testId")
        val testResultData = repository.testResultsDao.getTestResult(testId)

        return if (testResultData != null) {
            Timber.d("successfully received test results for test with id: $testId")
            Result.success(testResultData)
        } else {
            Timber.w("cannot find test results for test with id: $testId")
            Result.failure(IllegalArgumentException("test results for test with id: $testId does not exist"))
        }
    }
}
