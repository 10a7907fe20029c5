/*
 * Supplies the WebTestingViewModel key string as a Factory, and create returns one factory
 * instance held in InstanceHolder.
 */
package com.valmerex.app.webtesting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WebTestingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WebTestingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null,
    // and here that method returns a constant string.
    return Preconditions.checkNotNullFromProvides(WebTestingViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final WebTestingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WebTestingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
