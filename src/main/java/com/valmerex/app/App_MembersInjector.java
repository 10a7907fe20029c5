/*
 * Fills App's okHttpClient, analytics and globalUploadRequestObserver fields from three providers.
 * The constructor or create stores the providers. injectMembers takes one value from each provider
 * and passes it to a static setter, and each setter assigns the field directly, so those fields
 * cannot be private.
 */
package com.valmerex.app;

import com.valmerex.app.receivers.GlobalUploadRequestObserver;
import com.valmerex.core.analytics.api.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class App_MembersInjector implements MembersInjector<App> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<GlobalUploadRequestObserver> globalUploadRequestObserverProvider;

  public App_MembersInjector(Provider<OkHttpClient> okHttpClientProvider,
      Provider<Analytics> analyticsProvider,
      Provider<GlobalUploadRequestObserver> globalUploadRequestObserverProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.analyticsProvider = analyticsProvider;
    this.globalUploadRequestObserverProvider = globalUploadRequestObserverProvider;
  }

  public static MembersInjector<App> create(Provider<OkHttpClient> okHttpClientProvider,
      Provider<Analytics> analyticsProvider,
      Provider<GlobalUploadRequestObserver> globalUploadRequestObserverProvider) {
    return new App_MembersInjector(okHttpClientProvider, analyticsProvider, globalUploadRequestObserverProvider);
  }

  /**
   * Calls get() on each call, so whether App gets a shared or a fresh object depends on each
   * provider's scope. The fields are set in declaration order.
   */
  @Override
  public void injectMembers(App instance) {
    injectOkHttpClient(instance, okHttpClientProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectGlobalUploadRequestObserver(instance, globalUploadRequestObserverProvider.get());
  }

  /**
   * This setter is static, so a caller that already holds a value can set the field without a
   * provider; it does not check for null.
   */
  public static void injectOkHttpClient(App instance, OkHttpClient okHttpClient) {
    instance.okHttpClient = okHttpClient;
  }

  public static void injectAnalytics(App instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectGlobalUploadRequestObserver(App instance,
      GlobalUploadRequestObserver globalUploadRequestObserver) {
    instance.globalUploadRequestObserver = globalUploadRequestObserver;
  }
}
