/*
 * Supplies a TimerUseCase that UtilitiesModule.Companion.provideTestPauseTimer builds from a
 * CoroutineScope and AppDispatchers, both read from their providers on each get(). Code that
 * already has a scope and dispatchers can call the static method directly. It throws if the
 * companion returns null.
 */
package com.valmerex.app.di.modules;

import com.valmerex.app.TimerUseCase;
import com.valmerex.utilities.AppDispatchers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class UtilitiesModule_Companion_ProvideTestPauseTimerFactory implements Factory<TimerUseCase> {
  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<AppDispatchers> appDispatchersProvider;

  public UtilitiesModule_Companion_ProvideTestPauseTimerFactory(
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<AppDispatchers> appDispatchersProvider) {
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.appDispatchersProvider = appDispatchersProvider;
  }

  @Override
  public TimerUseCase get() {
    // Every get() requests a new TimerUseCase from the companion. The scope passed in is whatever
    // the scope provider returns at that moment, so a timer made later may receive a different
    // scope than an earlier one.
    return provideTestPauseTimer(coroutineScopeProvider.get(), appDispatchersProvider.get());
  }

  public static UtilitiesModule_Companion_ProvideTestPauseTimerFactory create(
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<AppDispatchers> appDispatchersProvider) {
    return new UtilitiesModule_Companion_ProvideTestPauseTimerFactory(coroutineScopeProvider, appDispatchersProvider);
  }

  public static TimerUseCase provideTestPauseTimer(CoroutineScope coroutineScope,
      AppDispatchers appDispatchers) {
    return Preconditions.checkNotNullFromProvides(UtilitiesModule.Companion.provideTestPauseTimer(coroutineScope, appDispatchers));
  }
}
