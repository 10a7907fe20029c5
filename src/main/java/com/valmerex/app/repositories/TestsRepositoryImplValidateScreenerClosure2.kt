/*
 * Validates one screener answer for a test and reduces every outcome to a Boolean. The result is
 * true only when safeApiCall succeeds and the returned response reports success. A non-successful
 * response or a failed call gives false, and each false case is logged as a warning.
 */
package com.valmerex.app.repositories

import com.google.gson.JsonObject
import com.valmerex.app.testtasks.TestTaskResult
import com.valmerex.utilities.extensions.safeApiCall
import com.valmerex.utilities.model.Result
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

internal class TestsRepositoryImplValidateScreenerClosure2(
    private val isPreview: Boolean,
    private val testTaskResult: TestTaskResult,
    private val testsRepositoryImpl: TestsRepositoryImpl,
    private val testId: Int,
) : suspend (CoroutineScope) -> Boolean {

    override suspend fun invoke(scope: CoroutineScope): Boolean {
        Timber.d("validating screener with id (is preview: $isPreview): ${testTaskResult.id}")

        val payloadObject = JsonObject().apply {
            // Unlike the take-test payload, the id is sent as a JSON number rather than a string.
            addProperty(
                "id",
                testId
            )
            addProperty("screener_id", testTaskResult.id.toString())
            addProperty("screener_answer", testTaskResult.answer)
            addProperty("preview", isPreview)
        }

        val apiResult = safeApiCall(testsRepositoryImpl.appDispatchers.io) {
            // The preview flag both goes into the payload and chooses between the preview and
            // regular validation endpoints.
            if (isPreview) {
                testsRepositoryImpl.apiEndPointInterface.validatePreviewScreener(payloadObject)
            } else {
                testsRepositoryImpl.apiEndPointInterface.validateScreener(payloadObject)
            }
        }
        return when (apiResult) {
            is Result.Success -> {
                apiResult.data.let {
                    // A Success from safeApiCall can still carry an unsuccessful response, so the
                    // response's own status decides the result.
                    if (it.isSuccessful) {
                        Timber.d("successfully validated screener with id: ${testTaskResult.id}")
                        true
                    } else {
                        Timber.w("screener is not valid: ${it.errorBody()?.string()}")
                        false
                    }
                }
            }
            is Result.Failure -> {
                Timber.w("an error occurred while validating screener with id: ${testTaskResult.id}, ${apiResult.exception}")
                false
            }
        }
    }
}
