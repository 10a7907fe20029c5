/*
 * Exposes KeyModule.provide to Dagger as a Factory<String>. It has no dependencies, so create
 * hands out one shared instance held in InstanceHolder.
 */
package com.valmerex.feature.instructions.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TestTipsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TestTipsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws a NullPointerException if KeyModule.provide ever returns null, instead of passing
    // null into the set binding.
    return Preconditions.checkNotNullFromProvides(TestTipsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final TestTipsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TestTipsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
