/*
 * Supplies the String that UtilitiesModule.provideVideoFileFormat derives from a VideoCodecInfo,
 * read from its provider on each get(). checkNotNullFromProvides throws rather than return a null
 * String.
 */
package com.valmerex.app.di.modules;

import com.valmerex.app.model.VideoCodecInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilitiesModule_ProvideVideoFileFormatFactory implements Factory<String> {
  private final Provider<VideoCodecInfo> videoCodecInfoProvider;

  public UtilitiesModule_ProvideVideoFileFormatFactory(
      Provider<VideoCodecInfo> videoCodecInfoProvider) {
    this.videoCodecInfoProvider = videoCodecInfoProvider;
  }

  @Override
  public String get() {
    return provideVideoFileFormat(videoCodecInfoProvider.get());
  }

  public static UtilitiesModule_ProvideVideoFileFormatFactory create(
      Provider<VideoCodecInfo> videoCodecInfoProvider) {
    return new UtilitiesModule_ProvideVideoFileFormatFactory(videoCodecInfoProvider);
  }

  public static String provideVideoFileFormat(VideoCodecInfo videoCodecInfo) {
    // This static form lets a caller that already holds a VideoCodecInfo get the same String
    // without a provider.
    return Preconditions.checkNotNullFromProvides(UtilitiesModule.provideVideoFileFormat(videoCodecInfo));
  }
}
