/*
 * Deletes one stored test result by id through the repository's DAO and logs each step. It returns
 * success only when the DAO reports exactly one affected row.
 */
package com.valmerex.app.repositories

import com.valmerex.utilities.model.Result
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

internal class TestResultsRepositoryImplDeleteTestResultClosure2(
    private val testId: Int,
    private val repository: TestResultsRepositoryImpl
) : suspend (CoroutineScope) -> Result<Unit> {

    override suspend fun invoke(scope: CoroutineScope): Result<Unit> {
        Timber.d("deleting test result with id: $testId")
        val result = repository.testResultsDao.deleteTestResult(testId)

        // exactly one row is expected to be deleted
        if (result != 1) {
            Timber.w("something went wrong while deleting test result with id: $testId")
            // A count of 0, as for an id with no stored row, ends up here; the caller gets a
            // failure value rather than a thrown exception.
            return Result.failure(IllegalStateException("something went wrong"))
        }

        Timber.d("successfully deleted test result with id: $testId")
        return Result.success(Unit)
    }
}
