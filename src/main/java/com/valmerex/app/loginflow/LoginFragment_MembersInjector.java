/*
 * Fills a LoginFragment's buildContentProvider and analytics fields through Dagger. The injector
 * keeps a BuildConfigProvider provider and an Analytics provider. When injectMembers runs, it
 * takes one value from each provider and passes it to a static setter that assigns the field.
 */
package com.valmerex.app.loginflow;

import com.valmerex.core.analytics.api.Analytics;
import com.valmerex.utilities.BuildConfigProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<BuildConfigProvider> buildContentProvider;

  private final Provider<Analytics> analyticsProvider;

  public LoginFragment_MembersInjector(Provider<BuildConfigProvider> buildContentProvider,
      Provider<Analytics> analyticsProvider) {
    this.buildContentProvider = buildContentProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<LoginFragment> create(
      Provider<BuildConfigProvider> buildContentProvider, Provider<Analytics> analyticsProvider) {
    return new LoginFragment_MembersInjector(buildContentProvider, analyticsProvider);
  }

  /**
   * buildContentProvider is set before analytics, and each call fetches new values from both
   * providers.
   */
  @Override
  public void injectMembers(LoginFragment instance) {
    injectBuildContentProvider(instance, buildContentProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * The field is named buildContentProvider but holds a BuildConfigProvider, and it is assigned
   * directly, so it cannot be private.
   */
  public static void injectBuildContentProvider(LoginFragment instance,
      BuildConfigProvider buildContentProvider) {
    instance.buildContentProvider = buildContentProvider;
  }

  public static void injectAnalytics(LoginFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
