/*
 * Supplies a CoroutineScope from RunningTestModule.Companion with no dependencies. The static
 * method throws if the companion returns null.
 */
package com.valmerex.app.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

public final class RunningTestModule_Companion_ProvideTestCoroutineScopeFactory implements Factory<CoroutineScope> {
  @Override
  public CoroutineScope get() {
    return provideTestCoroutineScope();
  }

  public static RunningTestModule_Companion_ProvideTestCoroutineScopeFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineScope provideTestCoroutineScope() {
    return Preconditions.checkNotNullFromProvides(RunningTestModule.Companion.provideTestCoroutineScope());
  }

  /**
   * One stateless instance is shared by every create() call. It is built when InstanceHolder is
   * first loaded, so no locking is needed.
   */
  private static final class InstanceHolder {
    private static final RunningTestModule_Companion_ProvideTestCoroutineScopeFactory INSTANCE = new RunningTestModule_Companion_ProvideTestCoroutineScopeFactory();
  }
}
