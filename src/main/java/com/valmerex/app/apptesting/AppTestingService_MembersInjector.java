/*
 * Dagger members injector for AppTestingService that fills three fields, the dispatchers,
 * analytics and the web testing delegate, by direct assignment after the service exists.
 * injectMembers pulls one value from each provider and hands it to the static injector for that
 * field. The static injectors can also be called on their own.
 */
package com.valmerex.app.apptesting;

import com.valmerex.app.webtesting.WebTestingDelegate;
import com.valmerex.core.analytics.api.Analytics;
import com.valmerex.utilities.AppDispatchers;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppTestingService_MembersInjector implements MembersInjector<AppTestingService> {
  private final Provider<AppDispatchers> appDispatchersProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<WebTestingDelegate> webTestingDelegateProvider;

  public AppTestingService_MembersInjector(Provider<AppDispatchers> appDispatchersProvider,
      Provider<Analytics> analyticsProvider,
      Provider<WebTestingDelegate> webTestingDelegateProvider) {
    this.appDispatchersProvider = appDispatchersProvider;
    this.analyticsProvider = analyticsProvider;
    this.webTestingDelegateProvider = webTestingDelegateProvider;
  }

  public static MembersInjector<AppTestingService> create(
      Provider<AppDispatchers> appDispatchersProvider, Provider<Analytics> analyticsProvider,
      Provider<WebTestingDelegate> webTestingDelegateProvider) {
    return new AppTestingService_MembersInjector(appDispatchersProvider, analyticsProvider, webTestingDelegateProvider);
  }

  @Override
  public void injectMembers(AppTestingService instance) {
    // Fields are set in this fixed order, and any of them may still be unset until injectMembers
    // returns, so the service should not read them before then.
    injectAppDispatchers(instance, appDispatchersProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectWebTestingDelegate(instance, webTestingDelegateProvider.get());
  }

  public static void injectAppDispatchers(AppTestingService instance,
      AppDispatchers appDispatchers) {
    // Writes the field directly, so the field in AppTestingService must be visible from this
    // package and not private.
    instance.appDispatchers = appDispatchers;
  }

  public static void injectAnalytics(AppTestingService instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectWebTestingDelegate(AppTestingService instance,
      WebTestingDelegate webTestingDelegate) {
    instance.webTestingDelegate = webTestingDelegate;
  }
}
