package com.valmerex.utilities.extensions

import com.valmerex.utilities.model.Result

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

suspend fun <T> safeApiCall(
    dispatcher: CoroutineDispatcher,
    apiCall: suspend () -> T
): Result<T> {
    return withContext(dispatcher) {
        try {
            Result.success(apiCall.invoke())
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
