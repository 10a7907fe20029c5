/*
 * Dagger factory for the 401-reporting interceptor; it fetches the callback from its provider and
 * passes it to NetworkModule.
 */
package com.valmerex.app.di.modules;

import com.valmerex.app.utils.HttpUnauthorisedCallback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class NetworkModule_ProvideHttpUnauthorisedInterceptorFactory implements Factory<Interceptor> {
  private final Provider<HttpUnauthorisedCallback> httpUnauthorisedCallbackProvider;

  public NetworkModule_ProvideHttpUnauthorisedInterceptorFactory(
      Provider<HttpUnauthorisedCallback> httpUnauthorisedCallbackProvider) {
    this.httpUnauthorisedCallbackProvider = httpUnauthorisedCallbackProvider;
  }

  @Override
  public Interceptor get() {
    // Each get() asks the provider again and builds a new interceptor, since nothing is cached
    // here.
    return provideHttpUnauthorisedInterceptor(httpUnauthorisedCallbackProvider.get());
  }

  public static NetworkModule_ProvideHttpUnauthorisedInterceptorFactory create(
      Provider<HttpUnauthorisedCallback> httpUnauthorisedCallbackProvider) {
    return new NetworkModule_ProvideHttpUnauthorisedInterceptorFactory(httpUnauthorisedCallbackProvider);
  }

  /**
   * Only the returned interceptor is null-checked. A null callback is passed through, and the
   * module treats that as having no callback.
   */
  public static Interceptor provideHttpUnauthorisedInterceptor(
      HttpUnauthorisedCallback httpUnauthorisedCallback) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideHttpUnauthorisedInterceptor(httpUnauthorisedCallback));
  }
}
