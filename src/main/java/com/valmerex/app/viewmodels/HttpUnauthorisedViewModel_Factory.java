/*
 * Builds HttpUnauthorisedViewModel for Dagger from a LogoutUseCase provider and an
 * HttpUnauthorisedCallback provider. get() resolves both and passes them to newInstance, while
 * create() is a static way to build the factory itself.
 */
package com.valmerex.app.viewmodels;

import com.valmerex.app.usecases.LogoutUseCase;
import com.valmerex.app.utils.HttpUnauthorisedCallback;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HttpUnauthorisedViewModel_Factory implements Factory<HttpUnauthorisedViewModel> {
  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  /**
   * Like the logout provider, this one is queried on every get(), so each view model receives
   * whatever callback the binding supplies at that moment.
   */
  private final Provider<HttpUnauthorisedCallback> httpUnauthorisedCallbackProvider;

  public HttpUnauthorisedViewModel_Factory(Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<HttpUnauthorisedCallback> httpUnauthorisedCallbackProvider) {
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.httpUnauthorisedCallbackProvider = httpUnauthorisedCallbackProvider;
  }

  @Override
  public HttpUnauthorisedViewModel get() {
    return newInstance(logoutUseCaseProvider.get(), httpUnauthorisedCallbackProvider.get());
  }

  public static HttpUnauthorisedViewModel_Factory create(
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<HttpUnauthorisedCallback> httpUnauthorisedCallbackProvider) {
    return new HttpUnauthorisedViewModel_Factory(logoutUseCaseProvider, httpUnauthorisedCallbackProvider);
  }

  /**
   * Usable without providers when both dependencies are already in hand; the arguments pass to the
   * constructor unchanged and in the same order.
   */
  public static HttpUnauthorisedViewModel newInstance(LogoutUseCase logoutUseCase,
      HttpUnauthorisedCallback httpUnauthorisedCallback) {
    return new HttpUnauthorisedViewModel(logoutUseCase, httpUnauthorisedCallback);
  }
}
