/*
 * Dagger factory for the interceptor that adds the authorization header; it takes the
 * authorization provider from its Provider.
 */
package com.valmerex.app.di.modules;

import com.valmerex.app.api.OAuth2AuthorizationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class NetworkModule_ProvideOAuth2InterceptorFactory implements Factory<Interceptor> {
  private final Provider<OAuth2AuthorizationProvider> authorizationProviderProvider;

  public NetworkModule_ProvideOAuth2InterceptorFactory(
      Provider<OAuth2AuthorizationProvider> authorizationProviderProvider) {
    this.authorizationProviderProvider = authorizationProviderProvider;
  }

  @Override
  public Interceptor get() {
    // Reads the provider on every get(), so each call yields a new interceptor.
    return provideOAuth2Interceptor(authorizationProviderProvider.get());
  }

  public static NetworkModule_ProvideOAuth2InterceptorFactory create(
      Provider<OAuth2AuthorizationProvider> authorizationProviderProvider) {
    return new NetworkModule_ProvideOAuth2InterceptorFactory(authorizationProviderProvider);
  }

  /**
   * Throws NullPointerException if NetworkModule returns null instead of an interceptor.
   */
  public static Interceptor provideOAuth2Interceptor(
      OAuth2AuthorizationProvider authorizationProvider) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOAuth2Interceptor(authorizationProvider));
  }
}
