/*
 * Supplies an AppLifecycleObserver by calling the static
 * UtilitiesModule.provideAppLifecycleObserver with no inputs, and throws if it returns null.
 */
package com.valmerex.app.di.modules;

import com.valmerex.app.utils.AppLifecycleObserver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UtilitiesModule_ProvideAppLifecycleObserverFactory implements Factory<AppLifecycleObserver> {
  @Override
  public AppLifecycleObserver get() {
    return provideAppLifecycleObserver();
  }

  public static UtilitiesModule_ProvideAppLifecycleObserverFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppLifecycleObserver provideAppLifecycleObserver() {
    return Preconditions.checkNotNullFromProvides(UtilitiesModule.provideAppLifecycleObserver());
  }

  /**
   * A single stateless factory serves every create() call. It is made once, when InstanceHolder is
   * first loaded.
   */
  private static final class InstanceHolder {
    private static final UtilitiesModule_ProvideAppLifecycleObserverFactory INSTANCE = new UtilitiesModule_ProvideAppLifecycleObserverFactory();
  }
}
