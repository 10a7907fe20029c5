/*
 * Builds GlobalUploadRequestObserver instances for Dagger. The factory holds four providers: a
 * test URL string, a LocalBroadcastManager, a TestResultsUpdateUseCase and a CoroutineScope. get()
 * takes one value from each provider and passes them to the observer's constructor through
 * newInstance. create and newInstance let callers build the factory or the observer directly.
 */
package com.valmerex.app.receivers;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.valmerex.app.usecases.TestResultsUpdateUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class GlobalUploadRequestObserver_Factory implements Factory<GlobalUploadRequestObserver> {
  /**
   * The only String dependency here, which the observer receives as its test URL.
   */
  private final Provider<String> testUrlProvider;

  private final Provider<LocalBroadcastManager> localBroadcastManagerProvider;

  private final Provider<TestResultsUpdateUseCase> testResultsUpdateUseCaseProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  public GlobalUploadRequestObserver_Factory(Provider<String> testUrlProvider,
      Provider<LocalBroadcastManager> localBroadcastManagerProvider,
      Provider<TestResultsUpdateUseCase> testResultsUpdateUseCaseProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.testUrlProvider = testUrlProvider;
    this.localBroadcastManagerProvider = localBroadcastManagerProvider;
    this.testResultsUpdateUseCaseProvider = testResultsUpdateUseCaseProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  /**
   * Every call creates a new observer and runs get() on all four providers, in constructor order.
   */
  @Override
  public GlobalUploadRequestObserver get() {
    return newInstance(testUrlProvider.get(), localBroadcastManagerProvider.get(), testResultsUpdateUseCaseProvider.get(), coroutineScopeProvider.get());
  }

  public static GlobalUploadRequestObserver_Factory create(
      Provider<String> testUrlProvider,
      Provider<LocalBroadcastManager> localBroadcastManagerProvider,
      Provider<TestResultsUpdateUseCase> testResultsUpdateUseCaseProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new GlobalUploadRequestObserver_Factory(testUrlProvider, localBroadcastManagerProvider, testResultsUpdateUseCaseProvider, coroutineScopeProvider);
  }

  /**
   * Arguments must follow the constructor order: URL, broadcast manager, results use case,
   * coroutine scope.
   */
  public static GlobalUploadRequestObserver newInstance(String testUrl,
      LocalBroadcastManager localBroadcastManager, TestResultsUpdateUseCase testResultsUpdateUseCase,
      CoroutineScope coroutineScope) {
    return new GlobalUploadRequestObserver(testUrl, localBroadcastManager, testResultsUpdateUseCase, coroutineScope);
  }
}
