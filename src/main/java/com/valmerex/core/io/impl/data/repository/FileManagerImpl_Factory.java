/*
 * Supplies FileManagerImpl objects to Dagger from five providers: an audio format string, a video
 * format string, the application Context, AppDispatchers and a BuildConfigProvider. Each get call
 * resolves all five and passes them to newInstance, which forwards them unchanged to the
 * constructor.
 */
package com.valmerex.core.io.impl.data.repository;

import android.content.Context;

import com.valmerex.utilities.AppDispatchers;
import com.valmerex.utilities.BuildConfigProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileManagerImpl_Factory implements Factory<FileManagerImpl> {
  /**
   * This field and the next share the type Provider<String>. Only their position in the
   * constructor and in create keeps the audio format and the video format apart.
   */
  private final Provider<String> audioFileFormatProvider;

  private final Provider<String> videoFileFormatProvider;

  private final Provider<Context> applicationContextProvider;

  private final Provider<AppDispatchers> appDispatchersProvider;

  private final Provider<BuildConfigProvider> buildConfigProvider;

  public FileManagerImpl_Factory(Provider<String> audioFileFormatProvider,
      Provider<String> videoFileFormatProvider, Provider<Context> applicationContextProvider,
      Provider<AppDispatchers> appDispatchersProvider,
      Provider<BuildConfigProvider> buildConfigProvider) {
    this.audioFileFormatProvider = audioFileFormatProvider;
    this.videoFileFormatProvider = videoFileFormatProvider;
    this.applicationContextProvider = applicationContextProvider;
    this.appDispatchersProvider = appDispatchersProvider;
    this.buildConfigProvider = buildConfigProvider;
  }

  @Override
  public FileManagerImpl get() {
    // The argument order must match the FileManagerImpl constructor. Swapping the two String
    // values would still compile, but each format would then receive the other's value.
    return newInstance(audioFileFormatProvider.get(), videoFileFormatProvider.get(), applicationContextProvider.get(), appDispatchersProvider.get(), buildConfigProvider.get());
  }

  public static FileManagerImpl_Factory create(Provider<String> audioFileFormatProvider,
      Provider<String> videoFileFormatProvider, Provider<Context> applicationContextProvider,
      Provider<AppDispatchers> appDispatchersProvider,
      Provider<BuildConfigProvider> buildConfigProvider) {
    return new FileManagerImpl_Factory(audioFileFormatProvider, videoFileFormatProvider, applicationContextProvider, appDispatchersProvider, buildConfigProvider);
  }

  /**
   * This is static, so the manager can be built from values already in hand. Nothing is cached, so
   * each call creates one new object.
   */
  public static FileManagerImpl newInstance(String audioFileFormat, String videoFileFormat,
      Context applicationContext, AppDispatchers appDispatchers,
      BuildConfigProvider buildConfigProvider) {
    return new FileManagerImpl(audioFileFormat, videoFileFormat, applicationContext, appDispatchers, buildConfigProvider);
  }
}
