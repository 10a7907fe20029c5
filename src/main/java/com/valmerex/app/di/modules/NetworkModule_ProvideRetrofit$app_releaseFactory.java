/*
 * Supplies a Retrofit instance that NetworkModule.INSTANCE builds from a base URL String, a Gson
 * instance and an OkHttpClient. get() reads the three providers in that order and passes their
 * values straight through. The static method rejects a null result by throwing.
 */
package com.valmerex.app.di.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofit$app_releaseFactory implements Factory<Retrofit> {
  private final Provider<String> baseUrlProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideRetrofit$app_releaseFactory(Provider<String> baseUrlProvider,
      Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.baseUrlProvider = baseUrlProvider;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // okHttpClientProvider.get() runs on every call, so the client is whatever that provider
    // yields at that moment, not one captured when this factory was made.
    return provideRetrofit$app_release(baseUrlProvider.get(), gsonProvider.get(), okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideRetrofit$app_releaseFactory create(
      Provider<String> baseUrlProvider, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideRetrofit$app_releaseFactory(baseUrlProvider, gsonProvider, okHttpClientProvider);
  }

  public static Retrofit provideRetrofit$app_release(String baseUrl, Gson gson,
      OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRetrofit$app_release(baseUrl, gson, okHttpClient));
  }
}
