/*
 * Declares recording recovery steps: reading the latest test result, checking whether recovery is
 * needed, moving a result to a new test id, deleting a result, and restoring a test.
 */
package com.valmerex.app.usecases

import com.valmerex.app.model.TestResultData
import com.valmerex.utilities.model.Result

interface RecordingRecoveryUseCase {

    suspend fun getLatestTestResult(): Result<TestResultData>

    suspend fun checkIfRecoveryNeeded(): Boolean

    suspend fun updateTestId(
        oldTestId: Int,
        newTestId: Int
    ): Result<TestResultData>

    suspend fun deleteTestResult(testId: Int): Result<Unit>

    suspend fun restoreTest(testId: Int): Result<Int>
}
