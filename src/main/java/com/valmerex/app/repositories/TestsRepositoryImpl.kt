/*
 * Wraps the backend's test endpoints behind a repository that always returns Result values or
 * plain values to its callers. Every public method first moves onto the injected IO dispatcher
 * with withContext. It then runs the network step there, either inline or through a closure object
 * that receives this repository and the call's arguments. Most methods log success or failure on
 * the caller's side before returning the result unchanged. retrieveTestCards and restoreTest first
 * fetch the user token and stop early if that fails. mapTasksResultToJson is the shared helper
 * that turns task results into the JSON shape sent to the backend.
 */
package com.valmerex.app.repositories

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.valmerex.app.api.SuspendApiEndPointInterface
import com.valmerex.app.api.errors.TestNotRatedError
import com.valmerex.app.exceptions.GenericException
import com.valmerex.app.model.TestCardsData
import com.valmerex.app.model.TestStatus
import com.valmerex.app.testtasks.TestData
import com.valmerex.app.testtasks.TestTask
import com.valmerex.app.testtasks.TestTaskResult
import com.valmerex.core.test.api.domain.entity.ReleaseTestReason
import com.valmerex.utilities.AppDispatchers
import com.valmerex.utilities.extensions.getAsJsonObject
import com.valmerex.utilities.extensions.safeApiCall
import com.valmerex.utilities.model.Result
import com.valmerex.utilities.model.exceptionOrNull
import com.valmerex.utilities.model.valueOrNull

import javax.inject.Inject

import kotlinx.coroutines.withContext

import retrofit2.HttpException

import timber.log.Timber

/**
 * The constructor dependencies are internal rather than private, so code outside the class in this
 * module, such as the closure objects built with this, can reach them.
 */
class TestsRepositoryImpl @Inject constructor(
    internal val apiEndPointInterface : SuspendApiEndPointInterface,
    internal val testResultsRepository: TestResultsRepository,
    internal val userRepository: UserRepository,
    internal val appDispatchers: AppDispatchers
) : TestsRepository {

    /**
     * Field-injected after construction; reading it before injection throws
     * UninitializedPropertyAccessException. Inside takeTest the parameter of the same name shadows
     * this field.
     */
    @Inject
    lateinit var deviceType : String

    @Inject
    lateinit var gson : Gson

    override suspend fun retrieveTestCards(): Result<TestCardsData> {
        // Both the token fetch and the network call run on the IO dispatcher; the logging below
        // runs back on the caller's dispatcher.
        val testCardsDataResult = withContext(appDispatchers.io) {
            Timber.d("retrieving test cards")
            val tokenResult = userRepository.getUserToken()
            Timber.d("token retrieval result: $tokenResult")
            // A failed token lookup ends the call with that failure, and safeApiCall is never
            // reached. If the failure carries no exception, GenericException stands in so the
            // caller always gets a Throwable.
            if (!tokenResult.isSuccessful) {
                return@withContext Result.failure(
                    tokenResult.exceptionOrNull() ?: GenericException()
                )
            }
            val token = tokenResult.valueOrNull()
            Timber.d("successfully retrieved token: ${token?.length} length")

            // safeApiCall wraps the request and returns a Result instead of throwing.
            val testsCardsResult =
                safeApiCall(appDispatchers.io, TestsRepositoryImplRetrieveTestCardsClosure2x1(this@TestsRepositoryImpl))
            if (testsCardsResult.isFailure) {
                // Only a failure whose HTTP error body reports the not-rated code is replaced by
                // TestNotRatedError. Every other failure, and every success, passes through
                // unchanged.
                if (testsCardsResult.exceptionOrNull().checkTestNotRatedError()) {
                    Timber.d("error is an instance of test not rated error")
                    return@withContext Result.failure(
                        TestNotRatedError()
                    )
                }
            }
            return@withContext testsCardsResult
        }
        // The success and failure checks are logging only, and testCardList may be null, hence the
        // safe call on size.
        if (testCardsDataResult.isSuccessful) {
            val testCardList = testCardsDataResult.data.testCardList
            Timber.d("successfully received test cards: ${testCardList?.size} items")
        }
        if (testCardsDataResult.isFailure) {
            Timber.w(
                "an error occurred while getting test cards: ${testCardsDataResult.exception}"
            )
        }
        return testCardsDataResult
    }

    /**
     * The whole validation, including how isPreview and testTaskResult are used, runs inside the
     * passed block on the IO dispatcher; this method only selects the dispatcher.
     */
    override suspend fun validateScreener(
        testId: Int,
        testTaskResult: TestTaskResult,
        isPreview: Boolean
    ): Boolean =
        withContext(
            appDispatchers.io,
            TestsRepositoryImplValidateScreenerClosure2(isPreview, testTaskResult, this, testId)
        )

    override suspend fun takePreviewTest(testId: Int): Result<TestData> =
        withContext(appDispatchers.io, TestsRepositoryImplTakePreviewTestClosure2(testId, this))

    /**
     * The deviceType argument, not the injected field, is the one handed to the closure.
     */
    override suspend fun takeTest(
        testId: Int,
        deviceType: String,
        testTaskResultList: List<TestTaskResult>?
    ): Result<TestData> {
        val takeTestResult = withContext(
            appDispatchers.io,
            TestsRepositoryImplTakeTestClosure2(testId, deviceType, testTaskResultList, this)
        )
        if (takeTestResult.isSuccessful) {
            Timber.d("successfully taken test: ${takeTestResult.data}")
        }
        if (takeTestResult.isFailure) {
            Timber.w("error taking test: ${takeTestResult.exception}")
        }
        return takeTestResult
    }

    /**
     * The decision for testUrl is computed on the IO dispatcher, and the result is logged before
     * it is returned.
     */
    override suspend fun isPreviewTest(testUrl: String): Boolean =
        withContext(appDispatchers.io, TestsRepositoryImplIsPreviewTestClosure2(testUrl)).also {
            Timber.d("is \"$testUrl\" a preview test: $it")
        }

    override suspend fun releaseTest(testId: Int, releaseTestReason: ReleaseTestReason): Result<Unit> {
        val releaseTestResult = withContext(
            appDispatchers.io,
            TestsRepositoryImplReleaseTestClosure2(testId, releaseTestReason, this)
        )
        if (releaseTestResult.isSuccessful) {
            Timber.d("successfully released test: ${releaseTestResult.data}")
        }
        if (releaseTestResult.isFailure) {
            Timber.w("error releasing test: ${releaseTestResult.exception}")
        }
        return releaseTestResult
    }

    override suspend fun sendTestResults(
        testId: Int,
        testData: TestData,
        tasksResults: List<TestTaskResult>,
        questionsResults: List<TestTaskResult>,
        susQuestionsResults: List<TestTaskResult>,
        appData: JsonObject
    ): Result<Unit> {
        // The three result lists are passed separately together with this, so the closure can call
        // mapTasksResultToJson on each.
        val testResultSendResult = withContext(
            appDispatchers.io,
            TestsRepositoryImplSendTestResultsClosure2(
                testId,
                tasksResults,
                questionsResults,
                susQuestionsResults,
                this,
                testData,
                appData
            )
        )
        if (testResultSendResult.isSuccessful) {
            Timber.d("successfully sent test results: ${testResultSendResult.data}")
        }
        if (testResultSendResult.isFailure) {
            Timber.w("error sending test results: ${testResultSendResult.exception}")
        }
        return testResultSendResult
    }

    override suspend fun changeTestStatus(
        testData: TestData,
        testStatus: TestStatus,
        tasksResults: List<TestTaskResult>?
    ): Result<Unit> {
        val result = withContext(
            appDispatchers.io,
            TestsRepositoryImplChangeTestStatusClosure2(testData, testStatus, this, tasksResults)
        )
        if (result.isSuccessful) {
            Timber.d("successfully changed test status: ${result.data}")
        }
        if (result.isFailure) {
            Timber.w("error changed test status: ${result.exception}")
        }
        return result
    }

    /**
     * Follows the same token gate as retrieveTestCards, then maps the response down to the
     * restored test id.
     */
    override suspend fun restoreTest(testId: Int): Result<Int> =
        withContext(appDispatchers.io) {
            val tokenResult = userRepository.getUserToken()
            if (!tokenResult.isSuccessful) {
                Timber.w("an error occurred while retrieving the token: ${tokenResult.exceptionOrNull()}")
                return@withContext Result.failure(
                    tokenResult.exceptionOrNull() ?: GenericException()
                )
            }
            val token = tokenResult.valueOrNull()
            Timber.d("successfully retrieved token: ${token?.length}")

            val apiSafeNetworkCallResult =
                safeApiCall(appDispatchers.io, TestsRepositoryImplRestoreTestClosure2x1(this@TestsRepositoryImpl, testId))

            // The when is exhaustive over Result.Success and Result.Failure, so its value is the
            // block's result. A success yields the nested testRestoreData.testId, and a failure
            // keeps the original exception.
            when (apiSafeNetworkCallResult) {
                is Result.Success -> {
                    Result.success(apiSafeNetworkCallResult.data.testRestoreData.testId)
                }
                is Result.Failure -> {
                    Result.failure(apiSafeNetworkCallResult.exception)
                }
            }
        }.also {
            // Runs after withContext returns, on the caller's dispatcher, and logs without
            // changing the result.
            if (it.isSuccessful) {
                Timber.d("successfully recovered recording, updated test id: ${it.data}")
            }
            if (it.isFailure) {
                Timber.w(it.exception, "an error occurred while recovering the recording")
            }
        }

    // The backend reports a test that has not been rated with error code 1008 in the response message
    private fun Throwable?.checkTestNotRatedError(): Boolean {
        // Any non-HTTP throwable, a null receiver, a missing JSON object or a missing error field
        // makes errorCode null, so the check returns false.
        val errorCode = (this as? HttpException)?.message()?.getAsJsonObject()?.get("error")?.asInt
        return errorCode == 1008
    }

    /**
     * Builds one JSON object keyed by task id, with started/finished timestamps and an answer
     * shaped by task type. If two results share an id, the later one replaces the earlier under
     * that key.
     */
    internal fun mapTasksResultToJson(
        testData: TestData,
        tasksResults: List<TestTaskResult>
    ): JsonObject = JsonObject().also { res ->
        tasksResults.forEach { taskResult ->
            val id = taskResult.id.toString()
            val taskData = JsonObject().apply {
                addProperty("started_at", taskResult.startedAt.toString())
                addProperty("finished_at", taskResult.finishedAt.toString())
                // Looks up the first task in testData with the same id. No match gives null, which
                // falls to the else branch and writes the raw answer.
                when (testData.tasksList.find { it.taskId == taskResult.id }) {
                    is TestTask.TaskTestTask,
                    is TestTask.VerbalTestTask -> {
                        // For task and verbal tasks the value is flipped. An answer of 0 gives
                        // completed "1" and answer true, and an answer of 1 gives completed "0"
                        // and answer false.
                        addProperty("completed", (taskResult.answer.toInt() xor 1).toString())
                        addProperty("answer", taskResult.answer.toInt() == 0)
                    }
                    else -> {
                        addProperty("answer", taskResult.answer)
                    }
                }
            }
            // The key is the id's string form, for example id 7 becomes "7".
            res.add(id, taskData)
        }
    }
}
