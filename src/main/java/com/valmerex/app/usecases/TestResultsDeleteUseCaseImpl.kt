/*
 * Deletes a test result by test id through TestResultsRepository and returns its Result unchanged.
 */
package com.valmerex.app.usecases

import com.valmerex.app.model.TestResultData
import com.valmerex.app.repositories.TestResultsRepository
import com.valmerex.utilities.model.Result
import javax.inject.Inject
import timber.log.Timber

/**
 * Default implementation of [TestResultsDeleteUseCase].
 *
 * @param testResultsRepository an instance of [TestResultsRepository] test results repository.
 */
internal class TestResultsDeleteUseCaseImpl @Inject constructor(
    private val testResultsRepository: TestResultsRepository
) : BaseUseCase(), TestResultsDeleteUseCase {

    override suspend fun deleteTestResult(testId: Int): Result<Unit> {
        Timber.d("deleting test result with id: $testId")
        return testResultsRepository.deleteTestResult(testId)
    }

    /**
     * This overload only takes testId from the data and calls the Int overload. Both paths
     * therefore log the id and make the same repository call, and the other fields of the data are
     * ignored.
     */
    override suspend fun deleteTestResult(testResultData: TestResultData): Result<Unit> {
        Timber.d("deleting test result")
        return deleteTestResult(testResultData.testId)
    }
}
