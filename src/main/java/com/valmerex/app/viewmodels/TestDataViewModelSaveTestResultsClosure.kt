/*
 * Saves a finished test's results inside a coroutine by passing the stored task, question and SUS
 * question results, the optional app data and the optional video folder path to the view model's
 * save use case.
 */
package com.valmerex.app.viewmodels

import com.google.gson.JsonObject
import com.valmerex.app.testtasks.TestData
import com.valmerex.app.testtasks.TestTaskResult

import kotlinx.coroutines.CoroutineScope

import timber.log.Timber

internal class TestDataViewModelSaveTestResultsClosure(
    private val testData: TestData,
    private val model: TestDataViewModel,
    private val tasksResults: List<TestTaskResult>,
    private val questionsResults: List<TestTaskResult>,
    private val susQuestionsResults: List<TestTaskResult>,
    private val appData: JsonObject?,
    private val videoFolderPath: String?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Timber.d("saving test results for test with id: ${testData.resultId}")
        // The value returned by the save call is never read, and nothing is emitted or logged
        // after it, so callers get no signal of success or failure.
        model.testResultsSaveUseCase.saveTestResults(
            testData = testData,
            tasksResults = tasksResults,
            questionsResults = questionsResults,
            susQuestionsResults = susQuestionsResults,
            appData = appData,
            videoFolderPath = videoFolderPath,
        )
    }
}
