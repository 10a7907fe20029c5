/*
 * Runs a suspending call on the given coroutine context and turns any thrown Exception into a
 * failed Result instead of letting it propagate.
 */
package com.valmerex.utilities.extensions

import com.valmerex.utilities.model.Result

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

suspend fun <T> safeApiCall(
    coroutineContext: CoroutineContext,
    apiCall: suspend () -> T
): Result<T> {
    return withContext(coroutineContext) {
        try {
            Result.success(apiCall.invoke())
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
