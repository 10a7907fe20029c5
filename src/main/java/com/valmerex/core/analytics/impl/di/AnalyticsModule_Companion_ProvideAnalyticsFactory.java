/*
 * Produces the Analytics instance by passing the whole set of AnalyticsDispatcher values from its
 * provider to AnalyticsModule.Companion.provideAnalytics. The get method fetches the set on every
 * call, and the static provideAnalytics wraps the module's result in a null check.
 */
package com.valmerex.core.analytics.impl.di;

import com.valmerex.core.analytics.api.Analytics;
import com.valmerex.core.analytics.api.dispatchers.AnalyticsDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

public final class AnalyticsModule_Companion_ProvideAnalyticsFactory implements Factory<Analytics> {
  private final Provider<Set<AnalyticsDispatcher>> dispatchersProvider;

  public AnalyticsModule_Companion_ProvideAnalyticsFactory(
      Provider<Set<AnalyticsDispatcher>> dispatchersProvider) {
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public Analytics get() {
    return provideAnalytics(dispatchersProvider.get());
  }

  public static AnalyticsModule_Companion_ProvideAnalyticsFactory create(
      Provider<Set<AnalyticsDispatcher>> dispatchersProvider) {
    return new AnalyticsModule_Companion_ProvideAnalyticsFactory(dispatchersProvider);
  }

  public static Analytics provideAnalytics(Set<AnalyticsDispatcher> dispatchers) {
    // A null return from the module becomes a NullPointerException here, so a null Analytics never
    // reaches injected fields such as TestDetailsFragment.analytics.
    return Preconditions.checkNotNullFromProvides(AnalyticsModule.Companion.provideAnalytics(dispatchers));
  }
}
