/*
 * Serves KeyModule's key string through a Dagger Factory. get() delegates to the static provide(),
 * and create() hands every caller the same instance from a nested holder class.
 */
package com.valmerex.app.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationTestingRecordingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ApplicationTestingRecordingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(ApplicationTestingRecordingViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ApplicationTestingRecordingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ApplicationTestingRecordingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
