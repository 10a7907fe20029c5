/*
 * Builds the OkHttpClient that Dagger hands out from six dependencies: a logging interceptor,
 * three plain Interceptor instances, a BuildConfigProvider and an OkHttp Cache. get() pulls each
 * dependency from its own provider and passes them, in a fixed order, to the static provide
 * method. That method delegates to NetworkModule.INSTANCE and throws if the module returns null.
 * Code that already holds the six values can call the static method directly.
 */
package com.valmerex.app.di.modules;

import com.valmerex.utilities.BuildConfigProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvideOkHttpClient$app_releaseFactory implements Factory<OkHttpClient> {
  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  /**
   * The three Interceptor providers share one type, so only their position in the constructor,
   * create() and get() tells them apart. Swapping two of these arguments would still compile but
   * would change which interceptor fills which role.
   */
  private final Provider<Interceptor> requestDetailsInterceptorProvider;

  private final Provider<Interceptor> oAuth2InterceptorProvider;

  private final Provider<Interceptor> httpUnauthorisedInterceptorProvider;

  private final Provider<BuildConfigProvider> buildConfigProviderProvider;

  private final Provider<Cache> cacheProvider;

  public NetworkModule_ProvideOkHttpClient$app_releaseFactory(
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<Interceptor> requestDetailsInterceptorProvider,
      Provider<Interceptor> oAuth2InterceptorProvider,
      Provider<Interceptor> httpUnauthorisedInterceptorProvider,
      Provider<BuildConfigProvider> buildConfigProviderProvider, Provider<Cache> cacheProvider) {
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.requestDetailsInterceptorProvider = requestDetailsInterceptorProvider;
    this.oAuth2InterceptorProvider = oAuth2InterceptorProvider;
    this.httpUnauthorisedInterceptorProvider = httpUnauthorisedInterceptorProvider;
    this.buildConfigProviderProvider = buildConfigProviderProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public OkHttpClient get() {
    // Each get() asks all six providers again, in field order, and calls the module anew; nothing
    // is stored between calls.
    return provideOkHttpClient$app_release(httpLoggingInterceptorProvider.get(), requestDetailsInterceptorProvider.get(), oAuth2InterceptorProvider.get(), httpUnauthorisedInterceptorProvider.get(), buildConfigProviderProvider.get(), cacheProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClient$app_releaseFactory create(
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<Interceptor> requestDetailsInterceptorProvider,
      Provider<Interceptor> oAuth2InterceptorProvider,
      Provider<Interceptor> httpUnauthorisedInterceptorProvider,
      Provider<BuildConfigProvider> buildConfigProviderProvider, Provider<Cache> cacheProvider) {
    return new NetworkModule_ProvideOkHttpClient$app_releaseFactory(httpLoggingInterceptorProvider, requestDetailsInterceptorProvider, oAuth2InterceptorProvider, httpUnauthorisedInterceptorProvider, buildConfigProviderProvider, cacheProvider);
  }

  /**
   * The argument order here must match the module method's parameters. A null return from the
   * module makes checkNotNullFromProvides throw a NullPointerException instead of handing null to
   * callers.
   */
  public static OkHttpClient provideOkHttpClient$app_release(
      HttpLoggingInterceptor httpLoggingInterceptor, Interceptor requestDetailsInterceptor,
      Interceptor oAuth2Interceptor, Interceptor httpUnauthorisedInterceptor,
      BuildConfigProvider buildConfigProvider, Cache cache) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOkHttpClient$app_release(httpLoggingInterceptor, requestDetailsInterceptor, oAuth2Interceptor, httpUnauthorisedInterceptor, buildConfigProvider, cache));
  }
}
