/*
 * Creates a TestTaskOption.RoomConverter from a Gson instance. create only stores the provider;
 * get asks it for one Gson per call and passes it to newInstance, so every call returns a new
 * converter. newInstance can also be called directly with a ready Gson.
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
public final class TestTaskOption_RoomConverter_Factory implements Factory<TestTaskOption.RoomConverter> {
  private final Provider<Gson> gsonProvider;

  public TestTaskOption_RoomConverter_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public TestTaskOption.RoomConverter get() {
    return newInstance(gsonProvider.get());
  }

  public static TestTaskOption_RoomConverter_Factory create(Provider<Gson> gsonProvider) {
    return new TestTaskOption_RoomConverter_Factory(gsonProvider);
  }

  public static TestTaskOption.RoomConverter newInstance(Gson gson) {
    return new TestTaskOption.RoomConverter(gson);
  }
}
