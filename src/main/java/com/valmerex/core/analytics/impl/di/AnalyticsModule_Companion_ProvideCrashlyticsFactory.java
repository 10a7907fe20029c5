/*
 * Produces FirebaseCrashlytics by passing a BuildConfigProvider, fetched again on each get call,
 * to AnalyticsModule.Companion.provideCrashlytics, and rejects a null result.
 */
package com.valmerex.core.analytics.impl.di;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.valmerex.utilities.BuildConfigProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_Companion_ProvideCrashlyticsFactory implements Factory<FirebaseCrashlytics> {
  /**
   * Despite its name, this field holds a Provider of BuildConfigProvider, and get unwraps that one
   * level before the module call.
   */
  private final Provider<BuildConfigProvider> buildConfigProvider;

  public AnalyticsModule_Companion_ProvideCrashlyticsFactory(
      Provider<BuildConfigProvider> buildConfigProvider) {
    this.buildConfigProvider = buildConfigProvider;
  }

  @Override
  public FirebaseCrashlytics get() {
    return provideCrashlytics(buildConfigProvider.get());
  }

  public static AnalyticsModule_Companion_ProvideCrashlyticsFactory create(
      Provider<BuildConfigProvider> buildConfigProvider) {
    return new AnalyticsModule_Companion_ProvideCrashlyticsFactory(buildConfigProvider);
  }

  public static FirebaseCrashlytics provideCrashlytics(BuildConfigProvider buildConfigProvider) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so callers of get never receive null.
    return Preconditions.checkNotNullFromProvides(AnalyticsModule.Companion.provideCrashlytics(buildConfigProvider));
  }
}
