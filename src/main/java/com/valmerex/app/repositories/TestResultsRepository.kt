/*
 * Declares the data-layer contract for running-test state and for stored test results. Methods for
 * running-test data return kotlin.Result, while the result methods use the app's own Result type.
 * saveTestResults defaults every optional section to an empty list or null, so callers pass only
 * what they have.
 */
package com.valmerex.app.repositories

import com.google.gson.JsonObject
import com.valmerex.app.database.model.RunningTestData
import com.valmerex.app.model.TestResultData
import com.valmerex.app.testtasks.TestData
import com.valmerex.app.testtasks.TestTaskResult
import com.valmerex.utilities.model.Result
import kotlinx.coroutines.flow.Flow

/**
 * Interface to the test data layer.
 */
interface TestResultsRepository {

    /**
     * This is not a suspend function, so a failure here can only come from setting up the Flow;
     * the Flow itself may emit null when no data exists for the id.
     */
    fun observeTestData(resultId: Int): kotlin.Result<Flow<RunningTestData?>>
    suspend fun getTestData(resultId: Int): kotlin.Result<RunningTestData?>
    suspend fun saveTestData(runningTestData: RunningTestData): kotlin.Result<Unit>
    suspend fun saveTestResults(
        testData: TestData,
        tasksResults: List<TestTaskResult> = emptyList(),
        questionsResults: List<TestTaskResult> = emptyList(),
        susQuestionsResults: List<TestTaskResult> = emptyList(),
        appData: JsonObject? = null,
        videoFolderPath: String? = null
    ): Result<Unit>
    suspend fun getLatestTestResult(): Result<TestResultData>
    suspend fun getTestResult(testId: Int): Result<TestResultData>
    /**
     * Upload status for the results and for the video file are tracked by separate flags per
     * testId.
     */
    suspend fun updateTestResultsUploadStatus(testId: Int, isTestResultUploaded: Boolean): Result<Unit>
    suspend fun updateVideoUploadStatus(testId: Int, isVideoFileUploaded: Boolean): Result<Unit>
    suspend fun deleteTestResult(testId: Int): Result<Unit>
    suspend fun deleteAllTestResults(): Result<Unit>
}
