/*
 * Suspend function object that uploads a finished test. It first requires the user token, then
 * builds a JSON body from the test id, mapped task results, question answers, SUS answers and app
 * data, and posts it with finishTest on the IO dispatcher. A failed token lookup or API call ends
 * it with that failure; after a successful upload it marks the stored results as uploaded, where a
 * failure is only logged and the result is still success.
 */
package com.valmerex.app.repositories

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.valmerex.app.api.SerializedNames
import com.valmerex.app.exceptions.GenericException
import com.valmerex.app.testtasks.TestData
import com.valmerex.app.testtasks.TestTaskResult
import com.valmerex.utilities.extensions.safeApiCall
import com.valmerex.utilities.model.Result
import com.valmerex.utilities.model.exceptionOrNull
import com.valmerex.utilities.model.valueOrNull

import kotlinx.coroutines.CoroutineScope

import timber.log.Timber

internal class TestsRepositoryImplSendTestResultsClosure2(
    private val testId: Int,
    private val tasksResults: List<TestTaskResult>,
    private val questionsResults: List<TestTaskResult>,
    private val susQuestionsResults: List<TestTaskResult>,
    private val repository: TestsRepositoryImpl,
    private val testData: TestData,
    private val appData: JsonObject
) : suspend (CoroutineScope) -> Result<Unit> {

    override suspend fun invoke(scope: CoroutineScope): Result<Unit> {
        Timber.d("sending test results, test id: $testId")

        val tokenResult = repository.userRepository.getUserToken()
        Timber.d("token retrieval result: ${tokenResult.isSuccessful}")

        if (!tokenResult.isSuccessful) {
            // Passes on the token lookup's own exception, or a GenericException when it carries
            // none.
            return Result.failure(tokenResult.exceptionOrNull() ?: GenericException())
        }

        val token = tokenResult.valueOrNull()
        Timber.d("successfully retrieved token: ${token?.length} length")

        val params = JsonObject().apply {
            addProperty(SerializedNames.ID, testId)
            add(SerializedNames.TASKS, repository.mapTasksResultToJson(testData, tasksResults))
            // Answers form an object keyed by each result's id as text, e.g. id 7 becomes key "7";
            // a repeated id keeps the last answer.
            add(SerializedNames.QUESTIONS, JsonObject().also { questions ->
                questionsResults.forEach { questions.addProperty(it.id.toString(), it.answer) }
            })
            // sus questions have client side ids, their answers are sent in the questions order
            add(SerializedNames.SUS, JsonArray().also { susAnswers ->
                susQuestionsResults.forEach { susAnswers.add(it.answer) }
            })
            add(SerializedNames.APP_DATA, appData)
        }

        val response = safeApiCall(repository.appDispatchers.io) {
            repository.apiEndPointInterface.finishTest(params)
        }

        // Only a failure returns early, with the API exception; success falls through to the local
        // status update.
        when (response) {
            is Result.Success -> Unit
            is Result.Failure -> return Result.failure(response.exception)
        }

        Timber.d("successfully sent test results of test with id: $testId, updating test entity")
        val updateResult = repository.testResultsRepository.updateTestResultsUploadStatus(testId, true)

        // The upload has already succeeded, so a failed status update is logged as a warning and
        // not returned.
        if (updateResult.isFailure) {
            val exception = (updateResult as Result.Failure).exception
            Timber.w("an error occurred while updating test entity for test with id: $testId, $exception")
        }

        return Result.success(Unit)
    }
}
