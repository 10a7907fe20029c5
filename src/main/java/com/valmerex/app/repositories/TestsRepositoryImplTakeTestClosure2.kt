/*
 * Takes a test: after a successful user token lookup it builds a JSON payload of test id, device
 * type, preview false and screener answers, sends it through safeApiCall on the IO dispatcher via
 * TestsRepositoryImplTakeTestClosure2x1, and parses a successful body as BaseResponse<TestData>.
 */
package com.valmerex.app.repositories

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.valmerex.app.exceptions.GenericException
import com.valmerex.app.model.BaseResponse
import com.valmerex.app.testtasks.TestData
import com.valmerex.app.testtasks.TestTaskResult
import com.valmerex.utilities.extensions.safeApiCall
import com.valmerex.utilities.model.Result
import com.valmerex.utilities.model.exceptionOrNull
import com.valmerex.utilities.model.valueOrNull
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

internal class TestsRepositoryImplTakeTestClosure2(
    private val testId: Int,
    private val deviceType: String,
    private val testTaskResultList: List<TestTaskResult>?,
    private val testsRepositoryImpl: TestsRepositoryImpl,
) : suspend (CoroutineScope) -> Result<TestData> {

    override suspend fun invoke(scope: CoroutineScope): Result<TestData> {
        Timber.d("taking test, test id: ${testId}, device type: ${deviceType}, task result list size: ${testTaskResultList?.size}")

        val userToken = testsRepositoryImpl.userRepository.getUserToken()
        Timber.d("token retrieval result: ${userToken.isSuccessful()}")
        // The token value itself is not used below, so this check only gates the request. A
        // failure that carries no exception becomes GenericException.
        if (!userToken.isSuccessful()) {
            return Result.failure(userToken.exceptionOrNull() ?: GenericException())
        }

        Timber.d("successfully retrieved token: ${userToken.valueOrNull()?.length} length")

        val payloadObject = JsonObject().apply {

            val screenerObject = JsonObject()

            // The id goes out as a JSON string, so 42 becomes "42".
            addProperty("id", testId.toString())
            addProperty("device", deviceType)
            addProperty("preview", false)
            // A null list leaves screener as an empty object. If a task id repeats, the last
            // answer is kept because addProperty replaces an existing key: id 7 with "a" then "b"
            // gives "7": "b".
            testTaskResultList?.forEach {
                screenerObject.addProperty(it.id.toString(), it.answer)
            }
            add("screener", screenerObject)
        }

        val apiResult = safeApiCall(
            testsRepositoryImpl.appDispatchers.io,
            TestsRepositoryImplTakeTestClosure2x1(testsRepositoryImpl, payloadObject)
        )
        return when (apiResult) {
            is Result.Success -> {
                // The body is read once into a string so the same text can be both parsed and
                // stored as rawResponse. A parse error is not caught here and leaves invoke.
                val responseBody = apiResult.data.string()
                Result.success(
                    testsRepositoryImpl.gson.fromJson<BaseResponse<TestData>>(
                        responseBody,
                        object : TypeToken<BaseResponse<TestData>>() {}.type
                    ).data.apply {
                        // keep the unparsed body alongside the parsed test data
                        this.rawResponse = responseBody
                    })
            }
            is Result.Failure -> Result.failure(apiResult.exception)
        }
    }
}
