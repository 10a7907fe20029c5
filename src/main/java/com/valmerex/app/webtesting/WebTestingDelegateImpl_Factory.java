/*
 * Builds WebTestingDelegateImpl instances from seven providers stored at construction. The get
 * method pulls one value from each provider and passes them to newInstance, which calls the
 * constructor in a fixed argument order, and create is a static shorthand for the constructor. The
 * two TimerUseCase providers share a type, so only their position tells the running timer from the
 * pause timer.
 */
package com.valmerex.app.webtesting;

import android.content.Context;

import com.valmerex.app.TimerUseCase;
import com.valmerex.app.testtasks.DeviceInfoUtils;
import com.valmerex.app.usecases.RunningTestDataUseCase;
import com.valmerex.app.usecases.TestResultsSaveUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class WebTestingDelegateImpl_Factory implements Factory<WebTestingDelegateImpl> {
  private final Provider<DeviceInfoUtils> deviceInfoUtilsProvider;

  private final Provider<TestResultsSaveUseCase> testResultsSaveUseCaseProvider;

  private final Provider<RunningTestDataUseCase> runningTestDataUseCaseProvider;

  private final Provider<Context> applicationContextProvider;

  /**
   * Both timer providers have the same type, so swapping this field with testPauseTimerProvider
   * would still compile and would feed each timer into the other's constructor slot.
   */
  private final Provider<TimerUseCase> testRunningTimerProvider;

  private final Provider<TimerUseCase> testPauseTimerProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  public WebTestingDelegateImpl_Factory(Provider<DeviceInfoUtils> deviceInfoUtilsProvider,
      Provider<TestResultsSaveUseCase> testResultsSaveUseCaseProvider,
      Provider<RunningTestDataUseCase> runningTestDataUseCaseProvider,
      Provider<Context> applicationContextProvider, Provider<TimerUseCase> testRunningTimerProvider,
      Provider<TimerUseCase> testPauseTimerProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.deviceInfoUtilsProvider = deviceInfoUtilsProvider;
    this.testResultsSaveUseCaseProvider = testResultsSaveUseCaseProvider;
    this.runningTestDataUseCaseProvider = runningTestDataUseCaseProvider;
    this.applicationContextProvider = applicationContextProvider;
    this.testRunningTimerProvider = testRunningTimerProvider;
    this.testPauseTimerProvider = testPauseTimerProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  /**
   * Each call asks every provider again, in declaration order, so a provider that returns new
   * objects gives each delegate its own instances.
   */
  @Override
  public WebTestingDelegateImpl get() {
    return newInstance(deviceInfoUtilsProvider.get(), testResultsSaveUseCaseProvider.get(), runningTestDataUseCaseProvider.get(), applicationContextProvider.get(), testRunningTimerProvider.get(), testPauseTimerProvider.get(), coroutineScopeProvider.get());
  }

  /**
   * Only stores the providers and calls get on none of them, so nothing is built until get is
   * called.
   */
  public static WebTestingDelegateImpl_Factory create(
      Provider<DeviceInfoUtils> deviceInfoUtilsProvider,
      Provider<TestResultsSaveUseCase> testResultsSaveUseCaseProvider,
      Provider<RunningTestDataUseCase> runningTestDataUseCaseProvider,
      Provider<Context> applicationContextProvider, Provider<TimerUseCase> testRunningTimerProvider,
      Provider<TimerUseCase> testPauseTimerProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new WebTestingDelegateImpl_Factory(deviceInfoUtilsProvider, testResultsSaveUseCaseProvider, runningTestDataUseCaseProvider, applicationContextProvider, testRunningTimerProvider, testPauseTimerProvider, coroutineScopeProvider);
  }

  /**
   * For callers that already hold the values; it adds no null checks and passes the arguments in
   * the same order as the constructor.
   */
  public static WebTestingDelegateImpl newInstance(DeviceInfoUtils deviceInfoUtils,
      TestResultsSaveUseCase testResultsSaveUseCase,
      RunningTestDataUseCase runningTestDataUseCase, Context applicationContext,
      TimerUseCase testRunningTimer, TimerUseCase testPauseTimer,
      CoroutineScope coroutineScope) {
    return new WebTestingDelegateImpl(deviceInfoUtils, testResultsSaveUseCase, runningTestDataUseCase, applicationContext, testRunningTimer, testPauseTimer, coroutineScope);
  }
}
