/*
 * Declares a suspend contract for sending a test's results under a given test id. It has no
 * defaults, so every list and the nullable app data must be passed explicitly.
 */
package com.valmerex.app.usecases

import com.google.gson.JsonObject
import com.valmerex.app.testtasks.TestData
import com.valmerex.app.testtasks.TestTaskResult
import com.valmerex.utilities.model.Result

interface TestResultsUploadUseCase {
    suspend fun sendTestResults(
        testId: Int,
        testData: TestData,
        tasksResults: List<TestTaskResult>,
        questionsResults: List<TestTaskResult>,
        susQuestionsResults: List<TestTaskResult>,
        appData: JsonObject?,
    ): Result<Unit>
}
