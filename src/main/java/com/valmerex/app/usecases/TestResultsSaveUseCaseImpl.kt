/*
 * Saves test results by logging the test's result id and passing every argument unchanged to the
 * results repository. The repository's Result is returned as is, with no retry or mapping here.
 */
package com.valmerex.app.usecases

import com.google.gson.JsonObject
import com.valmerex.app.repositories.TestResultsRepository
import com.valmerex.app.testtasks.TestData
import com.valmerex.app.testtasks.TestTaskResult
import com.valmerex.utilities.model.Result
import timber.log.Timber
import javax.inject.Inject

class TestResultsSaveUseCaseImpl @Inject constructor(
    private val testResultsRepository: TestResultsRepository,
) : TestResultsSaveUseCase, BaseUseCase() {
    /**
     * No defaults appear here because Kotlin does not allow an override to redeclare them.
     * Arguments a caller leaves out still take the interface's empty lists and nulls.
     */
    override suspend fun saveTestResults(
        testData: TestData,
        tasksResults: List<TestTaskResult>,
        questionsResults: List<TestTaskResult>,
        susQuestionsResults: List<TestTaskResult>,
        appData: JsonObject?,
        videoFolderPath: String?
    ): Result<Unit> {
        // The log uses resultId because TestData is the only identifier this call receives.
        Timber.d("saving test results for test with id: ${testData.resultId}")
        return testResultsRepository.saveTestResults(
            testData = testData,
            tasksResults = tasksResults,
            questionsResults = questionsResults,
            susQuestionsResults = susQuestionsResults,
            appData = appData,
            videoFolderPath = videoFolderPath,
        )
    }
}
