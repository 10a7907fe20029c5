/*
 * Supplies the base URL String from KeysModule through one shared factory instance that needs no
 * other dependencies.
 */
package com.valmerex.app.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KeysModule_ProvideBaseUrlFactory implements Factory<String> {
  @Override
  public String get() {
    return provideBaseUrl();
  }

  public static KeysModule_ProvideBaseUrlFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideBaseUrl() {
    return Preconditions.checkNotNullFromProvides(KeysModule.INSTANCE.provideBaseUrl());
  }

  private static final class InstanceHolder {
    /**
     * The JVM initializes this holder once, on the first call to create, so every caller shares
     * the same factory object.
     */
    private static final KeysModule_ProvideBaseUrlFactory INSTANCE = new KeysModule_ProvideBaseUrlFactory();
  }
}
