/*
 * Supplies IsVideoHasBeenShownTodayUseCaseImpl objects to Dagger. The factory keeps a
 * SharedPreferences provider and a CurrentTimeFactory provider. Each get call resolves both and
 * passes them to newInstance, which calls the constructor.
 */
package com.valmerex.feature.instructions.impl.data.usecase;

import android.content.SharedPreferences;

import com.valmerex.core.time.api.CurrentTimeFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IsVideoHasBeenShownTodayUseCaseImpl_Factory implements Factory<IsVideoHasBeenShownTodayUseCaseImpl> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<CurrentTimeFactory> currentTimeFactoryProvider;

  public IsVideoHasBeenShownTodayUseCaseImpl_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<CurrentTimeFactory> currentTimeFactoryProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.currentTimeFactoryProvider = currentTimeFactoryProvider;
  }

  @Override
  public IsVideoHasBeenShownTodayUseCaseImpl get() {
    // Preferences come first, then the time source, matching the constructor. Nothing is cached,
    // so each call makes a new use case.
    return newInstance(sharedPreferencesProvider.get(), currentTimeFactoryProvider.get());
  }

  public static IsVideoHasBeenShownTodayUseCaseImpl_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<CurrentTimeFactory> currentTimeFactoryProvider) {
    return new IsVideoHasBeenShownTodayUseCaseImpl_Factory(sharedPreferencesProvider, currentTimeFactoryProvider);
  }

  /**
   * This is static, so the use case can be built straight from a SharedPreferences and a
   * CurrentTimeFactory already in hand.
   */
  public static IsVideoHasBeenShownTodayUseCaseImpl newInstance(
      SharedPreferences sharedPreferences, CurrentTimeFactory currentTimeFactory) {
    return new IsVideoHasBeenShownTodayUseCaseImpl(sharedPreferences, currentTimeFactory);
  }
}
