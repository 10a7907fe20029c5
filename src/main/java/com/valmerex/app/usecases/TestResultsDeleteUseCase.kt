package com.valmerex.app.usecases

import com.valmerex.app.model.TestResultData
import com.valmerex.utilities.model.Result

/** Performs test results deletion operations. */
interface TestResultsDeleteUseCase {
    /**
     * Deletes test result by its id.
     *
     * @param testId an id of the test which result should be deleted.
     * @return Represents a result of test results deleting, either [Result.Success] or [Result.Error].
     */
    suspend fun deleteTestResult(testId: Int): Result<Unit>

    /**
     * Deletes test result.
     *
     * @param testResultData test results data.
     * @return Represents a result of test results deleting, either [Result.Success] or [Result.Error].
     */
    suspend fun deleteTestResult(testResultData: TestResultData): Result<Unit>
}
