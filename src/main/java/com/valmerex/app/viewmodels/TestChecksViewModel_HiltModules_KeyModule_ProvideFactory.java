/*
 * Supplies KeyModule's TestChecksViewModel name as a Dagger Factory. create always returns the one
 * instance held by InstanceHolder, which is initialised lazily. provide, also reached through get,
 * throws if the module returns null.
 */
package com.valmerex.app.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TestChecksViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TestChecksViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TestChecksViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final TestChecksViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TestChecksViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
