/*
 * Supplies the API key String from KeysModule through one shared factory instance that needs no
 * other dependencies.
 */
package com.valmerex.app.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KeysModule_ProvideApiKeyFactory implements Factory<String> {
  @Override
  public String get() {
    return provideApiKey();
  }

  public static KeysModule_ProvideApiKeyFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideApiKey() {
    return Preconditions.checkNotNullFromProvides(KeysModule.INSTANCE.provideApiKey());
  }

  private static final class InstanceHolder {
    /**
     * The JVM initializes this holder once, on the first call to create, so every caller shares
     * the same factory.
     */
    private static final KeysModule_ProvideApiKeyFactory INSTANCE = new KeysModule_ProvideApiKeyFactory();
  }
}
