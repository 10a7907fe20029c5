/*
 * Sends test results through the tests repository, not the results repository used for saving. It
 * first logs the test id and the sizes of the three result lists, then returns the repository's
 * Result unchanged.
 */
package com.valmerex.app.usecases

import com.google.gson.JsonObject
import com.valmerex.app.repositories.TestsRepository
import com.valmerex.app.testtasks.TestData
import com.valmerex.app.testtasks.TestTaskResult
import com.valmerex.utilities.model.Result
import timber.log.Timber
import javax.inject.Inject

class TestResultsUploadUseCaseImpl @Inject constructor(
    private val testsRepository: TestsRepository,
) : TestResultsUploadUseCase, BaseUseCase() {
    override suspend fun sendTestResults(
        testId: Int,
        testData: TestData,
        tasksResults: List<TestTaskResult>,
        questionsResults: List<TestTaskResult>,
        susQuestionsResults: List<TestTaskResult>,
        appData: JsonObject?
    ): Result<Unit> {
        // Only list sizes are logged, never their contents, and an empty list logs as size 0.
        Timber.d("sending test results, test id: $testId, tasks size: ${tasksResults.size}, questions size: ${questionsResults.size}, sus questions size: ${susQuestionsResults.size}")
        // A null appData is replaced with a new empty JsonObject, so the repository always
        // receives an object; calling with appData = null sends {}.
        return testsRepository.sendTestResults(
            testId = testId,
            testData = testData,
            tasksResults = tasksResults,
            questionsResults = questionsResults,
            susQuestionsResults = susQuestionsResults,
            appData = appData ?: JsonObject()
        )
    }
}
