/*
 * Formats a remaining time given in milliseconds as minutes and seconds, using one of two string
 * resources.
 */
package com.valmerex.app.webtesting

import android.content.Context
import com.valmerex.app.R
import java.util.concurrent.TimeUnit

object TestingTimeConverter {
    fun convertMillisToString(context: Context, millisecondsLeft: Long): String {
        val secondsLeft = millisecondsLeft / 1000
        // Milliseconds are truncated to whole seconds, then split: 125999 ms gives 125 s, that is
        // 2 minutes and 5 seconds, in the two-digit format; the three-digit format applies only
        // from 60,000 seconds, that is 1000 minutes, upward.
        return if (secondsLeft >= 60 * 1000) {
            context.getString(R.string.bottom_slider_timer_time_format_three_digits,
                TimeUnit.SECONDS.toMinutes(secondsLeft),
                TimeUnit.SECONDS.toSeconds(secondsLeft) % TimeUnit.MINUTES.toSeconds(1)
            )
        } else {
            context.getString(R.string.bottom_slider_timer_time_format_two_digits,
                TimeUnit.SECONDS.toMinutes(secondsLeft),
                TimeUnit.SECONDS.toSeconds(secondsLeft) % TimeUnit.MINUTES.toSeconds(1)
            )
        }
    }
}
