/*
 * Supplies the test URL String from KeysModule through one shared factory instance that needs no
 * other dependencies.
 */
package com.valmerex.app.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KeysModule_ProvideTestUrlFactory implements Factory<String> {
  @Override
  public String get() {
    return provideTestUrl();
  }

  public static KeysModule_ProvideTestUrlFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideTestUrl() {
    return Preconditions.checkNotNullFromProvides(KeysModule.INSTANCE.provideTestUrl());
  }

  private static final class InstanceHolder {
    /**
     * The JVM initializes this holder once, on the first call to create, so every caller shares
     * the same factory object.
     */
    private static final KeysModule_ProvideTestUrlFactory INSTANCE = new KeysModule_ProvideTestUrlFactory();
  }
}
