/*
 * Fills a SplashScreenFragment's Analytics and BuildConfigProvider fields through Dagger. The
 * injector holds one provider for each type. On injectMembers it asks each provider for a value
 * and hands it to a static setter that writes the field directly. The static setters can also be
 * called alone with values already in hand.
 */
package com.valmerex.app.fragments;

import com.valmerex.core.analytics.api.Analytics;
import com.valmerex.utilities.BuildConfigProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashScreenFragment_MembersInjector implements MembersInjector<SplashScreenFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<BuildConfigProvider> buildConfigProvider;

  public SplashScreenFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<BuildConfigProvider> buildConfigProvider) {
    this.analyticsProvider = analyticsProvider;
    this.buildConfigProvider = buildConfigProvider;
  }

  public static MembersInjector<SplashScreenFragment> create(
      Provider<Analytics> analyticsProvider, Provider<BuildConfigProvider> buildConfigProvider) {
    return new SplashScreenFragment_MembersInjector(analyticsProvider, buildConfigProvider);
  }

  /**
   * Analytics is set first, then BuildConfigProvider, and get() runs on both providers at every
   * call.
   */
  @Override
  public void injectMembers(SplashScreenFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
    injectBuildConfigProvider(instance, buildConfigProvider.get());
  }

  /**
   * This is a direct field write, so the fragment's field must be visible from this package, which
   * rules out private.
   */
  public static void injectAnalytics(SplashScreenFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectBuildConfigProvider(SplashScreenFragment instance,
      BuildConfigProvider buildConfigProvider) {
    instance.buildConfigProvider = buildConfigProvider;
  }
}
