/*
 * Creates a TestData.RoomConverter from a Gson instance. create only stores the provider; get asks
 * it for one Gson and passes it to newInstance, so each call builds a new converter. newInstance
 * can also be used directly with a ready Gson.
 */
package com.valmerex.app.testtasks;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TestData_RoomConverter_Factory implements Factory<TestData.RoomConverter> {
  private final Provider<Gson> gsonProvider;

  public TestData_RoomConverter_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public TestData.RoomConverter get() {
    return newInstance(gsonProvider.get());
  }

  public static TestData_RoomConverter_Factory create(Provider<Gson> gsonProvider) {
    return new TestData_RoomConverter_Factory(gsonProvider);
  }

  public static TestData.RoomConverter newInstance(Gson gson) {
    return new TestData.RoomConverter(gson);
  }
}
