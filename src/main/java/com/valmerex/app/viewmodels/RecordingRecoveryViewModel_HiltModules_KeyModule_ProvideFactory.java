/*
 * Presents RecordingRecoveryViewModel's registration key as a Dagger Factory of String. create
 * always returns the single instance from the lazily initialised InstanceHolder. provide, which
 * get also uses, fetches KeyModule's string and throws if it is null.
 */
package com.valmerex.app.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RecordingRecoveryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RecordingRecoveryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RecordingRecoveryViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final RecordingRecoveryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RecordingRecoveryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
