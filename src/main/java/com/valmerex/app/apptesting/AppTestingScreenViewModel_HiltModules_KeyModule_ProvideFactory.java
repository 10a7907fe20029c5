/*
 * Dagger factory exposing the KeyModule's class-name string, shared as one stateless instance.
 */
package com.valmerex.app.apptesting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppTestingScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AppTestingScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class defers creating the single instance until create is first called.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(AppTestingScreenViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AppTestingScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AppTestingScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
