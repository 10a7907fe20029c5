/*
 * Produces FirebaseAnalytics from the application Context by calling
 * AnalyticsModule.Companion.provideFirebaseAnalytics, and turns a null result into an exception.
 */
package com.valmerex.core.analytics.impl.di;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_Companion_ProvideFirebaseAnalyticsFactory implements Factory<FirebaseAnalytics> {
  private final Provider<Context> applicationContextProvider;

  public AnalyticsModule_Companion_ProvideFirebaseAnalyticsFactory(
      Provider<Context> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  /**
   * Each call fetches the context and repeats the module call, and this class keeps no cached
   * FirebaseAnalytics.
   */
  @Override
  public FirebaseAnalytics get() {
    return provideFirebaseAnalytics(applicationContextProvider.get());
  }

  public static AnalyticsModule_Companion_ProvideFirebaseAnalyticsFactory create(
      Provider<Context> applicationContextProvider) {
    return new AnalyticsModule_Companion_ProvideFirebaseAnalyticsFactory(applicationContextProvider);
  }

  /**
   * For callers already holding a Context; it skips the provider but keeps the same null check.
   */
  public static FirebaseAnalytics provideFirebaseAnalytics(Context applicationContext) {
    return Preconditions.checkNotNullFromProvides(AnalyticsModule.Companion.provideFirebaseAnalytics(applicationContext));
  }
}
