/*
 * Supplies an OkHttpClient built by NetworkModule.INSTANCE.provideUploadOkHttpClient$app_release
 * from a single OkHttp EventListener. The other client factory needs interceptors, a
 * BuildConfigProvider and a cache, but this one reads only the listener from its provider on each
 * get(). It passes the listener to the module unchanged and throws if the module returns null.
 */
package com.valmerex.app.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.EventListener;
import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideUploadOkHttpClient$app_releaseFactory implements Factory<OkHttpClient> {
  private final Provider<EventListener> eventListenerProvider;

  public NetworkModule_ProvideUploadOkHttpClient$app_releaseFactory(
      Provider<EventListener> eventListenerProvider) {
    this.eventListenerProvider = eventListenerProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideUploadOkHttpClient$app_release(eventListenerProvider.get());
  }

  public static NetworkModule_ProvideUploadOkHttpClient$app_releaseFactory create(
      Provider<EventListener> eventListenerProvider) {
    return new NetworkModule_ProvideUploadOkHttpClient$app_releaseFactory(eventListenerProvider);
  }

  public static OkHttpClient provideUploadOkHttpClient$app_release(EventListener eventListener) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideUploadOkHttpClient$app_release(eventListener));
  }
}
