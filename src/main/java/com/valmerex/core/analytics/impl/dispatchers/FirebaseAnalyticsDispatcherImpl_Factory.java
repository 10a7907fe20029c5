/*
 * Supplies FirebaseAnalyticsDispatcherImpl objects to Dagger. The create method wraps a
 * FirebaseAnalytics provider and a BuildConfigProvider provider in a factory. Each get call
 * resolves both and passes them to newInstance, which calls the constructor.
 */
package com.valmerex.core.analytics.impl.dispatchers;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valmerex.utilities.BuildConfigProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirebaseAnalyticsDispatcherImpl_Factory implements Factory<FirebaseAnalyticsDispatcherImpl> {
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<BuildConfigProvider> buildConfigProvider;

  public FirebaseAnalyticsDispatcherImpl_Factory(
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<BuildConfigProvider> buildConfigProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.buildConfigProvider = buildConfigProvider;
  }

  @Override
  public FirebaseAnalyticsDispatcherImpl get() {
    // Arguments go in constructor order, with analytics first. No instance is cached, so each call
    // yields a new dispatcher.
    return newInstance(firebaseAnalyticsProvider.get(), buildConfigProvider.get());
  }

  public static FirebaseAnalyticsDispatcherImpl_Factory create(
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<BuildConfigProvider> buildConfigProvider) {
    return new FirebaseAnalyticsDispatcherImpl_Factory(firebaseAnalyticsProvider, buildConfigProvider);
  }

  /**
   * This static entry point builds the dispatcher directly from values already resolved, without
   * going through the providers.
   */
  public static FirebaseAnalyticsDispatcherImpl newInstance(FirebaseAnalytics firebaseAnalytics,
      BuildConfigProvider buildConfigProvider) {
    return new FirebaseAnalyticsDispatcherImpl(firebaseAnalytics, buildConfigProvider);
  }
}
