/*
 * Declares a suspend contract that takes a test by id and device type, optionally with task
 * results, and yields its TestData.
 */
package com.valmerex.app.usecases

import com.valmerex.app.testtasks.TestData
import com.valmerex.app.testtasks.TestTaskResult
import com.valmerex.utilities.model.Result

interface TestTakingUseCase {
    suspend fun takeTest(
        testId: Int,
        deviceType: String,
        testTaskResultList: List<TestTaskResult>? = null,
    ): Result<TestData>
}
