/*
 * Launches a coroutine that waits an initial delay and then runs the action once, or keeps running
 * it with a pause after each run. It returns the Job so the caller can cancel it.
 */
@file:JvmName("TimerExtensionsKt")

package com.valmerex.core.common.utils.kotlin

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.time.Duration

@Suppress("OPT_IN_USAGE")
fun startCoroutineTimer(
    coroutineScope: CoroutineScope = GlobalScope,
    delay: Duration = Duration.ZERO,
    repeat: Duration = Duration.ZERO,
    action: suspend () -> Unit
): Job = coroutineScope.launch {
    delay(delay)
    // Any repeat below one whole millisecond runs the action only once. For example, 500
    // microseconds rounds down to 0.
    if (repeat.inWholeMilliseconds <= 0) {
        action()
    } else {
        while (isActive) {
            action()
            // The pause starts after the action ends, so each cycle takes the action's time plus
            // repeat.
            delay(repeat)
        }
    }
}
