/*
 * Supplies the Interceptor that NetworkModule.INSTANCE.provideRequestDetailsInterceptor makes from
 * a Context and a String API key, both pulled from their providers on each get().
 * checkNotNullFromProvides turns a null result from the module into an exception.
 */
package com.valmerex.app.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class NetworkModule_ProvideRequestDetailsInterceptorFactory implements Factory<Interceptor> {
  private final Provider<Context> contextProvider;

  /**
   * This is a plain String provider, so which String arrives here is decided by the binding in the
   * graph, not by this class.
   */
  private final Provider<String> apiKeyProvider;

  public NetworkModule_ProvideRequestDetailsInterceptorFactory(Provider<Context> contextProvider,
      Provider<String> apiKeyProvider) {
    this.contextProvider = contextProvider;
    this.apiKeyProvider = apiKeyProvider;
  }

  @Override
  public Interceptor get() {
    return provideRequestDetailsInterceptor(contextProvider.get(), apiKeyProvider.get());
  }

  public static NetworkModule_ProvideRequestDetailsInterceptorFactory create(
      Provider<Context> contextProvider, Provider<String> apiKeyProvider) {
    return new NetworkModule_ProvideRequestDetailsInterceptorFactory(contextProvider, apiKeyProvider);
  }

  public static Interceptor provideRequestDetailsInterceptor(Context context, String apiKey) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRequestDetailsInterceptor(context, apiKey));
  }
}
