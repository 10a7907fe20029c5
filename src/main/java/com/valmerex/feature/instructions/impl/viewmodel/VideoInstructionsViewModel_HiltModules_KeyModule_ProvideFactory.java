/*
 * Supplies the view model's key string to Dagger through one shared factory instance, held lazily
 * in InstanceHolder and returned by every create call.
 */
package com.valmerex.feature.instructions.impl.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoInstructionsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static VideoInstructionsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide ever returns null, rather than passing null on.
    return Preconditions.checkNotNullFromProvides(VideoInstructionsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final VideoInstructionsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VideoInstructionsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
