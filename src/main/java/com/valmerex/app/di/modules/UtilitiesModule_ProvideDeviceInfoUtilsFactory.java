/*
 * Supplies the DeviceInfoUtils that UtilitiesModule.provideDeviceInfoUtils builds from a Context
 * and a String, both read from their providers on each get(). A null result throws.
 */
package com.valmerex.app.di.modules;

import android.content.Context;

import com.valmerex.app.testtasks.DeviceInfoUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilitiesModule_ProvideDeviceInfoUtilsFactory implements Factory<DeviceInfoUtils> {
  private final Provider<Context> contextProvider;

  /**
   * This is a plain String provider. When it is wired to the video file format factory, each get()
   * here also recomputes that String from a VideoCodecInfo.
   */
  private final Provider<String> videoFileFormatProvider;

  public UtilitiesModule_ProvideDeviceInfoUtilsFactory(Provider<Context> contextProvider,
      Provider<String> videoFileFormatProvider) {
    this.contextProvider = contextProvider;
    this.videoFileFormatProvider = videoFileFormatProvider;
  }

  @Override
  public DeviceInfoUtils get() {
    // Both providers are called on every get(), Context first, before the module method runs.
    return provideDeviceInfoUtils(contextProvider.get(), videoFileFormatProvider.get());
  }

  public static UtilitiesModule_ProvideDeviceInfoUtilsFactory create(
      Provider<Context> contextProvider, Provider<String> videoFileFormatProvider) {
    return new UtilitiesModule_ProvideDeviceInfoUtilsFactory(contextProvider, videoFileFormatProvider);
  }

  public static DeviceInfoUtils provideDeviceInfoUtils(Context context, String videoFileFormat) {
    return Preconditions.checkNotNullFromProvides(UtilitiesModule.provideDeviceInfoUtils(context, videoFileFormat));
  }
}
