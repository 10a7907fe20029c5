/*
 * Dagger factory for the logging interceptor. get() and the static provider both call
 * NetworkModule and reject a null result through checkNotNullFromProvides. The factory has no
 * dependencies, so create() hands out one shared instance.
 */
package com.valmerex.app.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvideHttpLoggingInterceptor$app_releaseFactory implements Factory<HttpLoggingInterceptor> {
  @Override
  public HttpLoggingInterceptor get() {
    return provideHttpLoggingInterceptor$app_release();
  }

  public static NetworkModule_ProvideHttpLoggingInterceptor$app_releaseFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HttpLoggingInterceptor provideHttpLoggingInterceptor$app_release() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideHttpLoggingInterceptor$app_release());
  }

  /**
   * The holder class defers creating that instance until create() first touches it.
   */
  private static final class InstanceHolder {
    private static final NetworkModule_ProvideHttpLoggingInterceptor$app_releaseFactory INSTANCE = new NetworkModule_ProvideHttpLoggingInterceptor$app_releaseFactory();
  }
}
