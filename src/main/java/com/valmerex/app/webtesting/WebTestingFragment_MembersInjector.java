/*
 * Sets a WebTestingFragment's globalUploadRequestObserver field, either from the stored Provider
 * in injectMembers or from a value the caller passes to the static
 * injectGlobalUploadRequestObserver.
 */
package com.valmerex.app.webtesting;

import com.valmerex.app.receivers.GlobalUploadRequestObserver;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebTestingFragment_MembersInjector implements MembersInjector<WebTestingFragment> {
  private final Provider<GlobalUploadRequestObserver> globalUploadRequestObserverProvider;

  public WebTestingFragment_MembersInjector(
      Provider<GlobalUploadRequestObserver> globalUploadRequestObserverProvider) {
    this.globalUploadRequestObserverProvider = globalUploadRequestObserverProvider;
  }

  public static MembersInjector<WebTestingFragment> create(
      Provider<GlobalUploadRequestObserver> globalUploadRequestObserverProvider) {
    return new WebTestingFragment_MembersInjector(globalUploadRequestObserverProvider);
  }

  @Override
  public void injectMembers(WebTestingFragment instance) {
    // The provider is queried on each injection, so a recreated fragment gets whatever observer
    // the provider returns at that moment, which may be one shared instance.
    injectGlobalUploadRequestObserver(instance, globalUploadRequestObserverProvider.get());
  }

  public static void injectGlobalUploadRequestObserver(WebTestingFragment instance,
      GlobalUploadRequestObserver globalUploadRequestObserver) {
    // Plain field write with no null check, so a null argument leaves the field null.
    instance.globalUploadRequestObserver = globalUploadRequestObserver;
  }
}
