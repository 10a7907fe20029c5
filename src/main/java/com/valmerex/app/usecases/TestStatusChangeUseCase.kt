/*
 * Declares a suspend contract for moving a test to a new TestStatus, optionally with task results
 * that default to null rather than an empty list.
 */
package com.valmerex.app.usecases

import com.valmerex.app.model.TestStatus
import com.valmerex.app.testtasks.TestData
import com.valmerex.app.testtasks.TestTaskResult
import com.valmerex.utilities.model.Result

interface TestStatusChangeUseCase {
    suspend fun changeTestStatus(
        testData: TestData,
        testStatus: TestStatus,
        tasksResults: List<TestTaskResult>? = null,
    ): Result<Unit>
}
