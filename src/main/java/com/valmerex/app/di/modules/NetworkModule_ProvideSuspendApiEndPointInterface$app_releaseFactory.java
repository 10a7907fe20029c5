/*
 * Supplies the SuspendApiEndPointInterface that NetworkModule.INSTANCE derives from a Retrofit
 * instance. get() fetches the Retrofit from its provider each time and passes it on.
 * checkNotNullFromProvides throws rather than let a null interface reach callers.
 */
package com.valmerex.app.di.modules;

import com.valmerex.app.api.SuspendApiEndPointInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideSuspendApiEndPointInterface$app_releaseFactory implements Factory<SuspendApiEndPointInterface> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideSuspendApiEndPointInterface$app_releaseFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SuspendApiEndPointInterface get() {
    // When this provider is wired to the Retrofit factory, each call here also reads that
    // factory's base URL, Gson and OkHttpClient providers.
    return provideSuspendApiEndPointInterface$app_release(retrofitProvider.get());
  }

  public static NetworkModule_ProvideSuspendApiEndPointInterface$app_releaseFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideSuspendApiEndPointInterface$app_releaseFactory(retrofitProvider);
  }

  public static SuspendApiEndPointInterface provideSuspendApiEndPointInterface$app_release(
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideSuspendApiEndPointInterface$app_release(retrofit));
  }
}
