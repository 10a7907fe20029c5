/*
 * Supplies an OkHttp Cache to Dagger. It reads a Context from its provider and passes it to
 * NetworkModule.INSTANCE.provideOkHttpCache$app_release, and throws if the module returns null.
 */
package com.valmerex.app.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

public final class NetworkModule_ProvideOkHttpCache$app_releaseFactory implements Factory<Cache> {
  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideOkHttpCache$app_releaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Cache get() {
    // A new Context is read on every get(), and no Cache is stored between calls, so each call
    // runs the module method again.
    return provideOkHttpCache$app_release(contextProvider.get());
  }

  public static NetworkModule_ProvideOkHttpCache$app_releaseFactory create(
      Provider<Context> contextProvider) {
    return new NetworkModule_ProvideOkHttpCache$app_releaseFactory(contextProvider);
  }

  public static Cache provideOkHttpCache$app_release(Context context) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOkHttpCache$app_release(context));
  }
}
