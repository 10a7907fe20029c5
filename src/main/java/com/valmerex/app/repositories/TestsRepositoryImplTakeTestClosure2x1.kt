/*
 * Suspend function object that sends the given payload to takeTest and returns the unparsed
 * response body.
 */
package com.valmerex.app.repositories

import com.google.gson.JsonObject
import okhttp3.ResponseBody

internal class TestsRepositoryImplTakeTestClosure2x1(
    private val repository: TestsRepositoryImpl,
    private val payload: JsonObject
) : suspend () -> ResponseBody {

    override suspend fun invoke(): ResponseBody =
        repository.apiEndPointInterface.takeTest(payload)
}
