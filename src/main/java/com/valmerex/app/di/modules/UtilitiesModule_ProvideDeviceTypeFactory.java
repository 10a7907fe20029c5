/*
 * Supplies a String from UtilitiesModule.provideDeviceType, computed from a Context read from its
 * provider on each get(). Nothing is cached, so every call recomputes the value. A null String
 * makes checkNotNullFromProvides throw.
 */
package com.valmerex.app.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilitiesModule_ProvideDeviceTypeFactory implements Factory<String> {
  private final Provider<Context> contextProvider;

  public UtilitiesModule_ProvideDeviceTypeFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return provideDeviceType(contextProvider.get());
  }

  public static UtilitiesModule_ProvideDeviceTypeFactory create(Provider<Context> contextProvider) {
    return new UtilitiesModule_ProvideDeviceTypeFactory(contextProvider);
  }

  public static String provideDeviceType(Context context) {
    return Preconditions.checkNotNullFromProvides(UtilitiesModule.provideDeviceType(context));
  }
}
