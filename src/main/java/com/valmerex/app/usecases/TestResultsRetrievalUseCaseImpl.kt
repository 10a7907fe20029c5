/*
 * Reads test results from TestResultsRepository, either for one test id or the latest one, and
 * passes the repository's Result through unchanged.
 */
package com.valmerex.app.usecases

import com.valmerex.app.model.TestResultData
import com.valmerex.app.repositories.TestResultsRepository
import com.valmerex.utilities.model.Result
import javax.inject.Inject
import timber.log.Timber

/**
 * Default implementation of [TestResultsRetrievalUseCase].
 *
 * @param testResultsRepository an instance of [TestResultsRepository] to be used to retrieve test results.
 */
internal class TestResultsRetrievalUseCaseImpl @Inject constructor(
    private val testResultsRepository: TestResultsRepository
) : BaseUseCase(), TestResultsRetrievalUseCase {
    override suspend fun getTestResult(testId: Int): Result<TestResultData> {
        Timber.d("getting test results for test with id: $testId")
        return testResultsRepository.getTestResult(testId = testId)
    }

    /**
     * The return type allows a Success holding null, so callers must tell that apart from an
     * Error.
     */
    override suspend fun getLatestTestResult(): Result<TestResultData?> {
        Timber.d("getting latest test result")
        return testResultsRepository.getLatestTestResult()
    }
}
