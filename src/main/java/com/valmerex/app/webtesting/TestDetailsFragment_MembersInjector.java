/*
 * Sets the analytics field of a TestDetailsFragment, either from the stored Provider in
 * injectMembers or by calling the static injectAnalytics with an instance the caller already
 * holds.
 */
package com.valmerex.app.webtesting;

import com.valmerex.core.analytics.api.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TestDetailsFragment_MembersInjector implements MembersInjector<TestDetailsFragment> {
  private final Provider<Analytics> analyticsProvider;

  public TestDetailsFragment_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<TestDetailsFragment> create(
      Provider<Analytics> analyticsProvider) {
    return new TestDetailsFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(TestDetailsFragment instance) {
    // The provider is asked again on every injection, so whether two fragments share one Analytics
    // depends on what the provider hands out.
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectAnalytics(TestDetailsFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
