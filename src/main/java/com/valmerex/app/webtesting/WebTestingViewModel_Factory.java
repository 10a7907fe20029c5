/*
 * Creates a WebTestingViewModel around one WebTestingDelegate, and get asks the delegate provider
 * again on every call, so each view model gets its own lookup.
 */
package com.valmerex.app.webtesting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebTestingViewModel_Factory implements Factory<WebTestingViewModel> {
  private final Provider<WebTestingDelegate> webTestingDelegateProvider;

  public WebTestingViewModel_Factory(Provider<WebTestingDelegate> webTestingDelegateProvider) {
    this.webTestingDelegateProvider = webTestingDelegateProvider;
  }

  @Override
  public WebTestingViewModel get() {
    return newInstance(webTestingDelegateProvider.get());
  }

  public static WebTestingViewModel_Factory create(
      Provider<WebTestingDelegate> webTestingDelegateProvider) {
    return new WebTestingViewModel_Factory(webTestingDelegateProvider);
  }

  /**
   * Skips the provider for callers that already hold a delegate.
   */
  public static WebTestingViewModel newInstance(WebTestingDelegate webTestingDelegate) {
    return new WebTestingViewModel(webTestingDelegate);
  }
}
