/*
 * Releases a test on the server and then removes its locally stored result. It first fetches the
 * user token and returns a failure if that fails. It then posts the test id and release reason
 * through safeApiCall on the IO dispatcher. deleteTestResult runs only after the API call
 * succeeds.
 */
package com.valmerex.app.repositories

import com.google.gson.JsonObject
import com.valmerex.app.exceptions.GenericException
import com.valmerex.core.test.api.domain.entity.ReleaseTestReason
import com.valmerex.utilities.extensions.safeApiCall
import com.valmerex.utilities.model.Result
import com.valmerex.utilities.model.exceptionOrNull
import com.valmerex.utilities.model.valueOrNull

import kotlinx.coroutines.CoroutineScope

import timber.log.Timber

internal class TestsRepositoryImplReleaseTestClosure2(
    private val testId: Int,
    private val releaseTestReason: ReleaseTestReason,
    private val repository: TestsRepositoryImpl
) : suspend (CoroutineScope) -> Result<Unit> {

    override suspend fun invoke(scope: CoroutineScope): Result<Unit> {
        Timber.d("release test, test id: $testId, release test reason: $releaseTestReason")

        val tokenResult = repository.userRepository.getUserToken()
        Timber.d("token retrieval result: ${tokenResult.isSuccessful}")

        if (!tokenResult.isSuccessful) {
            // Falls back to GenericException when the failed token result carries no exception of
            // its own.
            return Result.failure(tokenResult.exceptionOrNull() ?: GenericException())
        }

        val token = tokenResult.valueOrNull()
        Timber.d("successfully retrieved token: ${token?.length} length")

        val params = JsonObject().apply {
            addProperty("id", testId)
            addProperty("reason", releaseTestReason.reason)
        }

        val response = safeApiCall(repository.appDispatchers.io) {
            repository.apiEndPointInterface.releaseTest(params)
        }

        // An API failure returns here, so the local entity is kept whenever the server has not
        // confirmed the release.
        when (response) {
            is Result.Success -> Unit
            is Result.Failure -> return Result.failure(response.exception)
        }

        Timber.d("successfully released test with id: $testId, deleting test entity")
        val deleteResult = repository.testResultsRepository.deleteTestResult(testId)

        if (deleteResult.isSuccessful) {
            Timber.d("successfully deleted test entity for test with id: $testId")
        }

        // A failed local delete is only logged as a warning, and the method still returns success
        // because the server release has already gone through.
        if (deleteResult.isFailure) {
            val exception = (deleteResult as Result.Failure).exception
            Timber.w("an error occurred while deleting test entity for test with id: $testId, $exception")
        }

        return Result.success(Unit)
    }
}
