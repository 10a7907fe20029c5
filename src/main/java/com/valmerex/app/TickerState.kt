/*
 * Either running, carrying remaining and passed durations, or finished with no data.
 */
package com.valmerex.app

import kotlin.time.Duration

sealed class TickerState {
    data class Running(val remainingTime: Duration, val passedTime: Duration) : TickerState()
    object Finished : TickerState()
}
