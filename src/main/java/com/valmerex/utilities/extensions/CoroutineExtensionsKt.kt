/*
 * Coroutine and Flow helpers: a completion hook that runs only on normal completion, a throttling
 * wrapper for callbacks, a null-to-empty Flow conversion and a withContext that returns failures
 * as a Result. The throttled callback keeps its Job in a captured variable shared by every call of
 * the returned lambda.
 */
package com.valmerex.utilities.extensions

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.onCompletion

fun <T> Flow<T>.onCompletionWithoutError(action: () -> Unit): Flow<T> =
    onCompletion {
        // A null cause means the flow ended without an exception; errors and cancellation skip the
        // action.
        if (it == null) action()
    }

//Turns a callback with a parameter into a debounced one
fun <T> debounce(
    delayMillis: Long = 300L,
    scope: CoroutineScope,
    action: (T) -> Unit
): ((T) -> Unit) {
    var debounceJob: Job? = null
    // The first call runs at once and later calls are dropped until delayMillis after the action
    // ends; with 300 ms and an instant action, calls at 0, 100 and 350 ms run only the 0 and 350
    // ms ones.
    return { param: T ->
        //Only run if the last run has "cooled down"
        if (debounceJob == null) {
            debounceJob = scope.launch {
                action(param)
                delay(delayMillis)
                debounceJob = null
            }
        }
    }
}

fun <T> Flow<T>?.orEmpty(): Flow<T> = this ?: emptyFlow()

suspend fun <T> withCatchingContext(
    context: CoroutineContext,
    block: suspend CoroutineScope.() -> T
): Result<T> = runCatching { withContext(context, block) }

@JvmName("withCatchingContextOf")
suspend fun <T> CoroutineContext.withCatchingContext(
    block: suspend CoroutineScope.() -> T
): Result<T> = withCatchingContext(this, block)
