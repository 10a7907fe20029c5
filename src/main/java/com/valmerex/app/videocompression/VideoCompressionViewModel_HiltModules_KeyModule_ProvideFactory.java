/*
 * Dagger factory that supplies the view model's key string from KeyModule.provide. create returns
 * one shared instance held in a nested class, and provide rejects a null return by calling
 * checkNotNullFromProvides.
 */
package com.valmerex.app.videocompression;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "cast",
    "rawtypes"
})
public final class VideoCompressionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static VideoCompressionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(VideoCompressionViewModel_HiltModules.KeyModule.provide());
  }

  // Holder-class idiom: INSTANCE is built on the first call to create, and JVM class
  // initialization makes that thread-safe without locking.
  private static final class InstanceHolder {
    private static final VideoCompressionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VideoCompressionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
