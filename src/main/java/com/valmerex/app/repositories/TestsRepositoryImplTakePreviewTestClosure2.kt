/*
 * Suspend function object that fetches a preview of a test with no logged-in user. It posts the
 * test id as a string, the repository's device type and preview=true to previewTest on the IO
 * dispatcher, then parses the body with Gson as BaseResponse<TestData>. Success returns the inner
 * TestData with the raw body text stored in rawResponse; an API failure is returned as it is.
 */
package com.valmerex.app.repositories

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.valmerex.app.model.BaseResponse
import com.valmerex.app.testtasks.TestData
import com.valmerex.utilities.extensions.safeApiCall
import com.valmerex.utilities.model.Result
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

internal class TestsRepositoryImplTakePreviewTestClosure2(
    private val testId: Int,
    private val testsRepositoryImpl: TestsRepositoryImpl,
) : suspend (CoroutineScope) -> Result<TestData> {

    override suspend fun invoke(scope: CoroutineScope): Result<TestData> {
        // a preview test is taken without a logged in user
        Timber.d("taking preview test, test id: $testId")

        val payloadObject = JsonObject().apply {
            addProperty("id", testId.toString())
            addProperty("device", testsRepositoryImpl.deviceType)
            addProperty("preview", true)
        }

        val apiResult = safeApiCall(testsRepositoryImpl.appDispatchers.io) {
            testsRepositoryImpl.apiEndPointInterface.previewTest(payloadObject)
        }
        return when (apiResult) {
            is Result.Success -> {
                // The body is read into a string once, since OkHttp bodies can be consumed only
                // once and the text is needed for both parsing and rawResponse.
                val responseBody = apiResult.data.string()
                // The anonymous TypeToken keeps the TestData type argument that a plain class
                // literal would lose.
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
