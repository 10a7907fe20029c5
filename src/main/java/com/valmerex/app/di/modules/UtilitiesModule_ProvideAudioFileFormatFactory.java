/*
 * Supplies the String that UtilitiesModule.provideAudioFileFormat derives from an AudioCodecInfo,
 * which is read from its provider on each get(). A null String from the module is never passed on,
 * because checkNotNullFromProvides throws instead.
 */
package com.valmerex.app.di.modules;

import com.valmerex.app.model.AudioCodecInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilitiesModule_ProvideAudioFileFormatFactory implements Factory<String> {
  private final Provider<AudioCodecInfo> audioCodecInfoProvider;

  public UtilitiesModule_ProvideAudioFileFormatFactory(
      Provider<AudioCodecInfo> audioCodecInfoProvider) {
    this.audioCodecInfoProvider = audioCodecInfoProvider;
  }

  @Override
  public String get() {
    return provideAudioFileFormat(audioCodecInfoProvider.get());
  }

  public static UtilitiesModule_ProvideAudioFileFormatFactory create(
      Provider<AudioCodecInfo> audioCodecInfoProvider) {
    return new UtilitiesModule_ProvideAudioFileFormatFactory(audioCodecInfoProvider);
  }

  public static String provideAudioFileFormat(AudioCodecInfo audioCodecInfo) {
    // Callers that already hold an AudioCodecInfo can call this static method directly, without
    // going through a provider.
    return Preconditions.checkNotNullFromProvides(UtilitiesModule.provideAudioFileFormat(audioCodecInfo));
  }
}
