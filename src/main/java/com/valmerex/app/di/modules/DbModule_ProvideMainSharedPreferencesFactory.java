/*
 * Supplies SharedPreferences to the Dagger graph by reading the application Context from its
 * provider and calling DbModule.provideMainSharedPreferences. get does not cache its result, so
 * each call reads the provider and invokes the module again.
 */
package com.valmerex.app.di.modules;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DbModule_ProvideMainSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final Provider<Context> applicationContextProvider;

  public DbModule_ProvideMainSharedPreferencesFactory(
      Provider<Context> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideMainSharedPreferences(applicationContextProvider.get());
  }

  public static DbModule_ProvideMainSharedPreferencesFactory create(
      Provider<Context> applicationContextProvider) {
    return new DbModule_ProvideMainSharedPreferencesFactory(applicationContextProvider);
  }

  public static SharedPreferences provideMainSharedPreferences(Context applicationContext) {
    // A null result from the module makes checkNotNullFromProvides throw a NullPointerException
    // instead of injecting null preferences.
    return Preconditions.checkNotNullFromProvides(DbModule.INSTANCE.provideMainSharedPreferences(applicationContext));
  }
}
