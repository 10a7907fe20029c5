/*
 * Declares the suspend operations for a test's lifecycle: loading test data in normal or preview
 * form, checking a screener answer, sending task, question and SUS question results with JSON app
 * data, loading test cards, changing status, releasing with a reason and restoring.
 */
package com.valmerex.app.repositories

import com.google.gson.JsonObject
import com.valmerex.app.model.TestCardsData
import com.valmerex.app.model.TestStatus
import com.valmerex.app.testtasks.TestData
import com.valmerex.app.testtasks.TestTaskResult
import com.valmerex.core.test.api.domain.entity.ReleaseTestReason
import com.valmerex.utilities.model.Result

@Suppress("TooManyFunctions")
interface TestsRepository {
    suspend fun takeTest(
        testId: Int,
        deviceType: String,
        testTaskResultList: List<TestTaskResult>? = null,
    ): Result<TestData>

    suspend fun takePreviewTest(testId: Int): Result<TestData>

    /**
     * Returns a bare Boolean instead of a Result, as isPreviewTest also does, so callers cannot
     * tell a failed check from a negative one here.
     */
    suspend fun validateScreener(
        testId: Int,
        testTaskResult: TestTaskResult,
        isPreview: Boolean = false,
    ): Boolean

    suspend fun sendTestResults(
        testId: Int,
        testData: TestData,
        tasksResults: List<TestTaskResult>,
        questionsResults: List<TestTaskResult>,
        susQuestionsResults: List<TestTaskResult>,
        appData: JsonObject,
    ): Result<Unit>

    suspend fun retrieveTestCards(): Result<TestCardsData>

    suspend fun changeTestStatus(
        testData: TestData,
        testStatus: TestStatus,
        tasksResults: List<TestTaskResult>? = null,
    ): Result<Unit>

    suspend fun isPreviewTest(testUrl: String): Boolean
    suspend fun releaseTest(testId: Int, releaseTestReason: ReleaseTestReason): Result<Unit>

    suspend fun restoreTest(testId: Int): Result<Int>
}
