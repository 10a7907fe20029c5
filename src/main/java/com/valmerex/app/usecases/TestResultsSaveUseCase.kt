/*
 * Declares a suspend contract for saving a test's results, with success or failure reported as a
 * Result.
 */
package com.valmerex.app.usecases

import com.google.gson.JsonObject
import com.valmerex.app.testtasks.TestData
import com.valmerex.app.testtasks.TestTaskResult
import com.valmerex.utilities.model.Result

interface TestResultsSaveUseCase {
    /**
     * The lists default to empty, and appData and videoFolderPath default to null, so callers pass
     * only the parts they have.
     */
    suspend fun saveTestResults(
        testData: TestData,
        tasksResults: List<TestTaskResult> = listOf(),
        questionsResults: List<TestTaskResult> = listOf(),
        susQuestionsResults: List<TestTaskResult> = listOf(),
        appData: JsonObject? = null,
        videoFolderPath: String? = null
    ): Result<Unit>
}
