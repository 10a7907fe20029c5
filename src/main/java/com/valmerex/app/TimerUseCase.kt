/*
 * Runs a countdown in whole seconds on an application-wide coroutine scope and publishes each
 * tick's remaining and elapsed time through a state flow. startTimer builds the tick flow with
 * initTimer and launches one job to collect it. pause, stop and clear cancel that job, and resume
 * restarts it from the last published remaining time while carrying the elapsed time forward. The
 * job field and timerState are the shared state that decides which transitions succeed, and the
 * throwing calls have Safe variants that log and return a Result instead.
 */
package com.valmerex.app

import com.valmerex.utilities.AppDispatchers
import javax.inject.Inject
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class TimerUseCase @Inject constructor(
    private val applicationScope: CoroutineScope,
    private val appDispatchers: AppDispatchers,
    private val interval: Duration = 1.toDuration(DurationUnit.SECONDS),
) {
    /**
     * Starts at zero remaining and zero passed, and clear puts it back there, so timeLeft and
     * timePassed read zero before the first tick.
     */
    internal val _tickerStateFlow = MutableStateFlow<TickerState>(
        TickerState.Running(
            remainingTime = Duration.ZERO,
            passedTime = Duration.ZERO,
        )
    )
    val timerStateFlow = _tickerStateFlow.asStateFlow()
    var timerState: TimerState = TimerState.NotInitialized
        internal set
    private var job: Job? = null

    val timeLeft: Duration get() = (_tickerStateFlow.value as? TickerState.Running)?.remainingTime ?: Duration.ZERO
    val timePassed: Duration get() = (_tickerStateFlow.value as? TickerState.Running)?.passedTime ?: Duration.ZERO

    val isInitialized: Boolean get() = timerState != TimerState.NotInitialized
    val isPaused: Boolean get() = timerState == TimerState.Paused
    val isRunning: Boolean get() = timerState == TimerState.Running

    /**
     * Only one countdown job exists at a time. When a job is already present, it is cancelled and
     * the countdown restarts from duration with no carried elapsed time.
     */
    fun startTimer(duration: Duration, lastPassedTimeValue: Duration? = null) {
        if (job == null) {
            job = applicationScope.launch {
                initTimer(duration, lastPassedTimeValue)
                    .onStart {
                        // Runs when collection begins, after initTimer has already moved
                        // NotInitialized to Initialized.
                        timerState = TimerState.Running
                    }
                    .onCompletion(
                        TimerUseCaseStartTimerClosure1x2(this@TimerUseCase)
                    )
                    .flowOn(appDispatchers.default)
                    .collect(
                        TimerUseCaseStartTimerClosure1x3(this@TimerUseCase)
                    )
            }
        } else {
            job?.cancel()
            job = null
            startTimer(duration, null)
        }
    }

    @Throws
    fun resume() {
        (_tickerStateFlow.value as? TickerState.Running)?.let {
            // Example: pausing a 10s timer at 7s left publishes passed 3s. Resuming then calls
            // startTimer(7s, 3s), whose first tick gives passed 7 - 7 + 3 = 3s and whose next
            // tick, at 6s left, gives 4s. pause cleared job, so this call skips the restart branch
            // that drops the offset.
            startTimer(it.remainingTime, it.passedTime)
            timerState = TimerState.Running
        } ?: error("cannot resume timer that is not running")
    }

    @Throws
    fun pause() {
        // cancel on a null job yields null, so the elvis raises IllegalStateException and the
        // state is left unchanged.
        job?.cancel() ?: error("cannot pause timer that is not running")
        job = null
        timerState = TimerState.Paused
    }

    @Throws
    fun stop() {
        // Unlike pause, job stays assigned here, so a later startTimer goes through its
        // cancel-and-restart branch.
        job?.cancel() ?: error("cannot stop timer that is not running")
        timerState = TimerState.Stopped
    }

    /**
     * Catches the IllegalStateException from resume, logs it and returns it as a failure Result
     * instead of throwing.
     */
    fun resumeSafe(): Result<Unit> = runCatching {
        resume()
    }.onFailure { throwable ->
        Timber.wtf(throwable, "cannot resume timer that is not running")
    }

    fun pauseSafe(): Result<Unit> = runCatching {
        pause()
    }.onFailure { throwable ->
        Timber.wtf(throwable, "cannot pause timer that is not running")
    }

    fun stopSafe(): Result<Unit> = runCatching {
        stop()
    }.onFailure { throwable ->
        Timber.wtf(throwable, "cannot stop timer that is not running")
    }

    fun clear() {
        job?.cancel()
        job = null
        timerState = TimerState.NotInitialized
        _tickerStateFlow.update {
            TickerState.Running(
                remainingTime = Duration.ZERO,
                passedTime = Duration.ZERO,
            )
        }
    }

    /**
     * For a 3s duration the ticker emits 3 at once, then 2, 1 and 0 each after one interval.
     * conflate lets a slow collector skip ahead to the newest value.
     */
    private fun initTimer(
        duration: Duration,
        lastPassedTimeValue: Duration? = null,
    ): Flow<TickerState.Running> {
        // Counts the remaining whole seconds down to zero, one step per interval
        val tickerFlow: Flow<Long> =
            (duration.inWholeSeconds - 1L).downTo(0).asFlow()
                .onEach { delay(interval) }
                .onStart { emit(duration.inWholeSeconds) }
                .conflate()
        return flow {
            tickerFlow.collect { seconds ->
                val remainingTime = seconds.toDuration(DurationUnit.SECONDS)
                // Time elapsed within this run, plus whatever earlier runs carried in through
                // lastPassedTimeValue.
                val passedTime = (duration - seconds.toDuration(DurationUnit.SECONDS)) + (lastPassedTimeValue ?: Duration.ZERO)
                emit(
                    TickerState.Running(
                        remainingTime = remainingTime,
                        passedTime = passedTime,
                    ),
                )
            }
        }.also {
            // Runs when the flow is built, before any collection starts, so a fresh timer goes
            // Initialized and then Running.
            if (timerState == TimerState.NotInitialized) {
                timerState = TimerState.Initialized
            }
        }
    }
}
