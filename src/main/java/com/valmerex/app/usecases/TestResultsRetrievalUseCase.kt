package com.valmerex.app.usecases

import com.valmerex.app.model.TestResultData
import com.valmerex.utilities.model.Result

/**
 * Retrieves test results.
 */
interface TestResultsRetrievalUseCase {
    /**
     * Retrieves test results by given test id.
     *
     * @param testId an id of the test which test results to be retrieved.
     * @return Represents test results data as a result of the operation, either [Result.Success] or [Result.Error].
     */
    suspend fun getTestResult(testId: Int): Result<TestResultData>

    /**
     * Retrieves latest test result.
     *
     * @return Represents latest test results data as a result of the operation, either [Result.Success] or [Result.Error].
     */
    suspend fun getLatestTestResult(): Result<TestResultData?>
}
