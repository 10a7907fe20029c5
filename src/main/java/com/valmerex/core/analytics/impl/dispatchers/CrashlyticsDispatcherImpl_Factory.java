/*
 * Supplies CrashlyticsDispatcherImpl objects to Dagger. The factory keeps one provider per
 * constructor argument. Each get call pulls a FirebaseCrashlytics and a BuildConfigProvider from
 * those providers and hands both to newInstance, which runs the constructor.
 */
package com.valmerex.core.analytics.impl.dispatchers;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.valmerex.utilities.BuildConfigProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CrashlyticsDispatcherImpl_Factory implements Factory<CrashlyticsDispatcherImpl> {
  private final Provider<FirebaseCrashlytics> crashlyticsProvider;

  private final Provider<BuildConfigProvider> buildConfigProvider;

  public CrashlyticsDispatcherImpl_Factory(Provider<FirebaseCrashlytics> crashlyticsProvider,
      Provider<BuildConfigProvider> buildConfigProvider) {
    this.crashlyticsProvider = crashlyticsProvider;
    this.buildConfigProvider = buildConfigProvider;
  }

  @Override
  public CrashlyticsDispatcherImpl get() {
    // Nothing is cached here, so every call asks both providers again and builds a fresh
    // dispatcher.
    return newInstance(crashlyticsProvider.get(), buildConfigProvider.get());
  }

  public static CrashlyticsDispatcherImpl_Factory create(
      Provider<FirebaseCrashlytics> crashlyticsProvider,
      Provider<BuildConfigProvider> buildConfigProvider) {
    return new CrashlyticsDispatcherImpl_Factory(crashlyticsProvider, buildConfigProvider);
  }

  /**
   * This is static, so code that already holds both arguments can build a dispatcher without a
   * factory or providers.
   */
  public static CrashlyticsDispatcherImpl newInstance(FirebaseCrashlytics crashlytics,
      BuildConfigProvider buildConfigProvider) {
    return new CrashlyticsDispatcherImpl(crashlytics, buildConfigProvider);
  }
}
