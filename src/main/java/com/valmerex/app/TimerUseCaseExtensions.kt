/*
 * Formats a timer's remaining time as text: the Duration extension truncates to whole milliseconds
 * and hands them, with a Context, to TestingTimeConverter.
 */
package com.valmerex.app

import android.content.Context
import com.valmerex.app.webtesting.TestingTimeConverter
import kotlin.time.Duration

fun TimerUseCase.timeLeftString(context: Context): String {
  return timeLeft.timeLeftString(context)
}

fun TickerState.Running.remainingTimeString(context: Context): String {
  return remainingTime.timeLeftString(context)
}

fun Duration.timeLeftString(context: Context): String {
  return TestingTimeConverter.convertMillisToString(context, inWholeMilliseconds)
}
