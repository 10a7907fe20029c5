/*
 * Dagger factory for the class-name string that KeyModule.provide adds to the key set. It keeps a
 * single shared instance, and every get() calls provide again behind a non-null check.
 */
package com.valmerex.app.apptesting.screens.testinprogress;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationTestInProgressViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  // Returns the one instance in InstanceHolder. The JVM initializes that holder on first access,
  // so no locking is needed.
  public static ApplicationTestInProgressViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ApplicationTestInProgressViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ApplicationTestInProgressViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ApplicationTestInProgressViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
