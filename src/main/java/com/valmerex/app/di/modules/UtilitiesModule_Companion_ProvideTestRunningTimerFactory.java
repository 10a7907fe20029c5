/*
 * Supplies a TimerUseCase that UtilitiesModule.Companion.provideTestRunningTimer creates from a
 * CoroutineScope and AppDispatchers. get() reads both providers on every call, scope first, then
 * dispatchers. The static method gives the same result to callers that already hold both values,
 * and throws instead of returning null.
 */
package com.valmerex.app.di.modules;

import com.valmerex.app.TimerUseCase;
import com.valmerex.utilities.AppDispatchers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class UtilitiesModule_Companion_ProvideTestRunningTimerFactory implements Factory<TimerUseCase> {
  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<AppDispatchers> appDispatchersProvider;

  public UtilitiesModule_Companion_ProvideTestRunningTimerFactory(
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<AppDispatchers> appDispatchersProvider) {
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.appDispatchersProvider = appDispatchersProvider;
  }

  @Override
  public TimerUseCase get() {
    // Nothing is cached here: each call builds a new timer from the current provider values, so
    // two injections can receive different TimerUseCase objects unless the binding is reused
    // elsewhere.
    return provideTestRunningTimer(coroutineScopeProvider.get(), appDispatchersProvider.get());
  }

  public static UtilitiesModule_Companion_ProvideTestRunningTimerFactory create(
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<AppDispatchers> appDispatchersProvider) {
    return new UtilitiesModule_Companion_ProvideTestRunningTimerFactory(coroutineScopeProvider, appDispatchersProvider);
  }

  public static TimerUseCase provideTestRunningTimer(CoroutineScope coroutineScope,
      AppDispatchers appDispatchers) {
    return Preconditions.checkNotNullFromProvides(UtilitiesModule.Companion.provideTestRunningTimer(coroutineScope, appDispatchers));
  }
}
