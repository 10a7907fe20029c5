/*
 * Forwards each Running state it receives into the use case's _tickerStateFlow, suspending until
 * that emit returns.
 */
package com.valmerex.app

import kotlinx.coroutines.flow.FlowCollector

internal class TimerUseCaseStartTimerClosure1x3(private val timerUseCase: TimerUseCase) : FlowCollector<TickerState.Running> {

  override suspend fun emit(value: TickerState.Running) {
    timerUseCase._tickerStateFlow.emit(value)
  }
}
