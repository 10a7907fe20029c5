/*
 * Sends a new status for a test result to the server, packaged as a suspend function object that
 * takes a coroutine scope. It first asks the user repository for a token and stops with a failure
 * if that lookup fails. It then builds a JSON body from the result id, the status value and any
 * mapped task results, and sends it through safeApiCall on the repository's IO dispatcher. The API
 * response is reduced to Result<Unit>, so callers see only success or the wrapped exception.
 */
package com.valmerex.app.repositories

import com.google.gson.JsonObject
import com.valmerex.app.exceptions.GenericException
import com.valmerex.app.model.TestStatus
import com.valmerex.app.testtasks.TestData
import com.valmerex.app.testtasks.TestTaskResult
import com.valmerex.utilities.extensions.safeApiCall
import com.valmerex.utilities.model.Result
import com.valmerex.utilities.model.exceptionOrNull
import com.valmerex.utilities.model.valueOrNull

import kotlinx.coroutines.CoroutineScope

import timber.log.Timber

internal class TestsRepositoryImplChangeTestStatusClosure2(
    private val testData: TestData,
    private val testStatus: TestStatus,
    private val repository: TestsRepositoryImpl,
    private val tasksResults: List<TestTaskResult>?
) : suspend (CoroutineScope) -> Result<Unit> {

    override suspend fun invoke(scope: CoroutineScope): Result<Unit> {
        Timber.d(
            "changing test status, test id: ${testData.resultId}, " +
                    "test status: $testStatus"
        )

        val tokenResult = repository.userRepository.getUserToken()
        Timber.d("token retrieval result: ${tokenResult.isSuccessful}")

        if (!tokenResult.isSuccessful) {
            // A failed token result that carries no exception still produces a failure, falling
            // back to GenericException.
            return Result.failure(tokenResult.exceptionOrNull() ?: GenericException())
        }

        val token = tokenResult.valueOrNull()
        Timber.d("successfully retrieved token: ${token?.length} length")

        val params = JsonObject().apply {
            addProperty("id", testData.resultId)
            addProperty("status", testStatus.status)

            // A null or empty task list leaves out the tasks key entirely, so no empty array is
            // sent.
            if (!tasksResults.isNullOrEmpty()) {
                add("tasks", repository.mapTasksResultToJson(testData, tasksResults))
            }
        }

        val response = safeApiCall(repository.appDispatchers.io) {
            repository.apiEndPointInterface.changeTestStatus(params)
        }

        return when (response) {
            is Result.Success -> Result.success(Unit)
            is Result.Failure -> Result.failure(response.exception)
        }
    }
}
