package com.valmerex.app

import kotlinx.coroutines.flow.FlowCollector

// On completion without error, publishes the finished state and stops the timer.
internal class TimerUseCaseStartTimerClosure1x2(
  private val timerUseCase: TimerUseCase
) : suspend (FlowCollector<TickerState.Running>, Throwable?) -> Unit {

  override suspend fun invoke(collector: FlowCollector<TickerState.Running>, e: Throwable?) {
    // A non-null cause leaves both the ticker flow and timerState unchanged.
    if (e == null) {
      // Emitted before stop(), so collectors receive Finished first.
      timerUseCase._tickerStateFlow.emit(TickerState.Finished)
      timerUseCase.stop()
      timerUseCase.timerState = TimerState.Finished
    }
  }
}
