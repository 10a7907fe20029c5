/*
 * Assigns two fields of an already constructed TestsRepositoryImpl: a device-type string and a
 * Gson instance. injectMembers asks each provider for one value per call, device type first and
 * Gson second, and passes them to the static setters, which can also be called directly with ready
 * values.
 */
package com.valmerex.app.repositories;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TestsRepositoryImpl_MembersInjector implements MembersInjector<TestsRepositoryImpl> {
  private final Provider<String> deviceTypeProvider;

  private final Provider<Gson> gsonProvider;

  public TestsRepositoryImpl_MembersInjector(Provider<String> deviceTypeProvider,
      Provider<Gson> gsonProvider) {
    this.deviceTypeProvider = deviceTypeProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<TestsRepositoryImpl> create(Provider<String> deviceTypeProvider,
      Provider<Gson> gsonProvider) {
    return new TestsRepositoryImpl_MembersInjector(deviceTypeProvider, gsonProvider);
  }

  @Override
  public void injectMembers(TestsRepositoryImpl instance) {
    // Provider.get runs on every injection, so the providers decide whether repositories share one
    // Gson or one device-type string.
    injectDeviceType(instance, deviceTypeProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  public static void injectDeviceType(TestsRepositoryImpl instance, String deviceType) {
    instance.deviceType = deviceType;
  }

  public static void injectGson(TestsRepositoryImpl instance, Gson gson) {
    instance.gson = gson;
  }
}
