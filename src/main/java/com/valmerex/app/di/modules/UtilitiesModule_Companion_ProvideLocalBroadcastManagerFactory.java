/*
 * Supplies a LocalBroadcastManager from UtilitiesModule.Companion, using a Context taken from its
 * provider on each get(). checkNotNullFromProvides turns a null return from the companion method
 * into a NullPointerException.
 */
package com.valmerex.app.di.modules;

import android.content.Context;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilitiesModule_Companion_ProvideLocalBroadcastManagerFactory implements Factory<LocalBroadcastManager> {
  /**
   * The field is named for the application context, but any Context the binding yields is passed
   * on unchanged. This class does not convert it to the application context.
   */
  private final Provider<Context> applicationContextProvider;

  public UtilitiesModule_Companion_ProvideLocalBroadcastManagerFactory(
      Provider<Context> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public LocalBroadcastManager get() {
    return provideLocalBroadcastManager(applicationContextProvider.get());
  }

  public static UtilitiesModule_Companion_ProvideLocalBroadcastManagerFactory create(
      Provider<Context> applicationContextProvider) {
    return new UtilitiesModule_Companion_ProvideLocalBroadcastManagerFactory(applicationContextProvider);
  }

  public static LocalBroadcastManager provideLocalBroadcastManager(Context applicationContext) {
    return Preconditions.checkNotNullFromProvides(UtilitiesModule.Companion.provideLocalBroadcastManager(applicationContext));
  }
}
