/*
 * Supplies a Gson instance from NetworkModule through one shared, dependency-free factory. Each
 * get call invokes the module again, with no caching.
 */
package com.valmerex.app.di.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideGson$app_releaseFactory implements Factory<Gson> {
  @Override
  public Gson get() {
    return provideGson$app_release();
  }

  public static NetworkModule_ProvideGson$app_releaseFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Gson provideGson$app_release() {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideGson$app_release());
  }

  private static final class InstanceHolder {
    /**
     * The JVM initializes this holder once, on the first call to create, so every caller shares
     * the same factory.
     */
    private static final NetworkModule_ProvideGson$app_releaseFactory INSTANCE = new NetworkModule_ProvideGson$app_releaseFactory();
  }
}
