/*
 * Supplies an OkHttp EventListener from NetworkModule.INSTANCE, which needs no dependencies, and
 * throws if the module returns null.
 */
package com.valmerex.app.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.EventListener;

public final class NetworkModule_ProvideOkHttpEventListener$app_releaseFactory implements Factory<EventListener> {
  @Override
  public EventListener get() {
    return provideOkHttpEventListener$app_release();
  }

  public static NetworkModule_ProvideOkHttpEventListener$app_releaseFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EventListener provideOkHttpEventListener$app_release() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOkHttpEventListener$app_release());
  }

  /**
   * The factory holds no state, so one instance serves every create() call. The JVM builds it
   * once, when InstanceHolder is first touched.
   */
  private static final class InstanceHolder {
    private static final NetworkModule_ProvideOkHttpEventListener$app_releaseFactory INSTANCE = new NetworkModule_ProvideOkHttpEventListener$app_releaseFactory();
  }
}
