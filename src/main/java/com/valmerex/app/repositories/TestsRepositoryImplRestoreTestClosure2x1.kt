/*
 * Builds a JSON body holding only the test id and calls the restore endpoint directly. It does no
 * token lookup, dispatcher switch or error wrapping, so exceptions reach the caller.
 */
package com.valmerex.app.repositories

import com.google.gson.JsonObject
import com.valmerex.app.model.TestRestoreResponse

internal class TestsRepositoryImplRestoreTestClosure2x1(
    private val repository: TestsRepositoryImpl,
    private val testId: Int
) : suspend () -> TestRestoreResponse {

    override suspend fun invoke(): TestRestoreResponse {
        val params = JsonObject().apply {
            addProperty("id", testId)
        }
        return repository.apiEndPointInterface.restoreTest(params)
    }
}
