/*
 * Counts down from secondsFrom in steps of periodInSeconds using an Android CountDownTimer. It
 * reports each tick's whole seconds left, and the finish, to a SlidingPanelTimerCallback, with
 * every call posted to the main looper. A CountDownTimer cannot be paused, so stop and pause
 * cancel it and build a new one from the last ticked secondsLeft; a later start or resume then
 * continues from that point. getSeconds turns the remaining count back into elapsed seconds.
 */
package com.valmerex.app

import android.content.Context
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import com.valmerex.app.webtesting.TestingTimeConverter
import timber.log.Timber

class SlidingPanelTimer(
    private val secondsFrom: Long,
    private val periodInSeconds: Long,
    private val callback: SlidingPanelTimerCallback
) {
    /**
     * Wraps the two lambdas in a SlidingPanelTimerCallback that passes each event through
     * unchanged.
     */
    constructor(
        secondsFrom: Long,
        periodInSeconds: Long,
        onTimerTick: (Int) -> Unit,
        onTimerFinished: () -> Unit
    ) : this(secondsFrom, periodInSeconds, object : SlidingPanelTimerCallback {
        override fun onSlidingPanelTimerTick(secondsLeft: Int) {
            onTimerTick(secondsLeft)
        }

        override fun onSlidingPanelTimerFinished() {
            onTimerFinished()
        }
    })

    /**
     * Whole seconds left as of the last tick; it stays 0 until the first onTick runs.
     */
    private var secondsLeft = 0L
    var isRunning = false
    private var timer = initTimer(secondsFrom * 1000)

    fun start() {
        Timber.d(
            "starting countdown timer, secondsLeft: $secondsLeft, secondsFrom: $secondsFrom, period: $periodInSeconds"
        )
        timer.start()
        isRunning = true
    }

    fun stop() {
        Timber.d(
            "stopping countdown timer, secondsLeft: $secondsLeft, secondsFrom: $secondsFrom, period: $periodInSeconds"
        )
        timer.cancel()
        // Replaces the cancelled timer with a new one that lasts the last ticked secondsLeft, so
        // 42 seconds left gives 42000 ms.
        timer = initTimer(secondsLeft * 1000)
        isRunning = false
        Timber.d("reinitialized timer, seconds left: $secondsLeft")
    }

    fun resume() {
        Timber.d(
            "resuming countdown timer, secondsLeft: $secondsLeft, secondsFrom: $secondsFrom, period: $periodInSeconds"
        )
        start()
    }

    fun pause() {
        Timber.d(
            "pausing countdown timer, secondsLeft: $secondsLeft, secondsFrom: $secondsFrom, period: $periodInSeconds"
        )
        stop()
    }

    /**
     * Elapsed whole seconds, for example: with secondsFrom 60, a tick at 45500 ms sets secondsLeft
     * to 45, and this returns 15.
     */
    fun getSeconds() = (secondsFrom - secondsLeft).toInt()

    fun getMilliseconds() = getSeconds() * 1000L

    private fun initTimer(millisInFuture: Long, period: Long = periodInSeconds * 1000): CountDownTimer {
        Timber.d("initializing timer, millisInFuture: $millisInFuture, period: $period")
        return object : CountDownTimer(millisInFuture, period) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division drops the fraction, so 45999 ms counts as 45 seconds.
                secondsLeft = millisUntilFinished / 1000
                executeOnUiThread {
                    callback.onSlidingPanelTimerTick(
                        secondsLeft = secondsLeft.toInt()
                    )
                }
            }

            override fun onFinish() {
                Timber.d("finished counting down")
                executeOnUiThread {
                    callback.onSlidingPanelTimerFinished()
                }
            }

            private fun executeOnUiThread(runnable: Runnable) {
                Handler(Looper.getMainLooper()).post(runnable)
            }
        }
    }
}

/**
 * Formats the elapsed time from getSeconds, converted to milliseconds, through
 * TestingTimeConverter.
 */
fun SlidingPanelTimer.timeLeftString(context: Context) =
    TestingTimeConverter.convertMillisToString(context, getSeconds() * 1000L)
