/*
 * Supplies the CoroutineScope returned by
 * UtilitiesModule.Companion.provideApplicationCoroutineScope, which needs no inputs. A null return
 * is turned into an exception.
 */
package com.valmerex.app.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

public final class UtilitiesModule_Companion_ProvideApplicationCoroutineScopeFactory implements Factory<CoroutineScope> {
  @Override
  public CoroutineScope get() {
    // get() stores nothing, so each call asks the companion for a scope again.
    return provideApplicationCoroutineScope();
  }

  public static UtilitiesModule_Companion_ProvideApplicationCoroutineScopeFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineScope provideApplicationCoroutineScope() {
    return Preconditions.checkNotNullFromProvides(UtilitiesModule.Companion.provideApplicationCoroutineScope());
  }

  /**
   * The JVM creates this single stateless factory when the holder is first used, and create()
   * returns it every time.
   */
  private static final class InstanceHolder {
    private static final UtilitiesModule_Companion_ProvideApplicationCoroutineScopeFactory INSTANCE = new UtilitiesModule_Companion_ProvideApplicationCoroutineScopeFactory();
  }
}
