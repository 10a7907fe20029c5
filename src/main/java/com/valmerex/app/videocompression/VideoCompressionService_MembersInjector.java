/*
 * Fills the injectable members of a VideoCompressionService that already exists, for cases where
 * the component does not call the constructor. injectMembers reads six providers: two Strings, the
 * dispatchers, an FFmpeg manager, and the video and audio codec info. It passes each value to a
 * static inject method. Four of these methods assign fields directly, so those fields must be
 * visible from this package. The two codec values go through setter methods instead.
 */
package com.valmerex.app.videocompression;

import com.valmerex.app.model.AudioCodecInfo;
import com.valmerex.app.model.VideoCodecInfo;
import com.valmerex.core.ffmpeg.api.domain.FFmpegManager;
import com.valmerex.utilities.AppDispatchers;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VideoCompressionService_MembersInjector implements MembersInjector<VideoCompressionService> {
  // The two Provider<String> fields differ only by position. Swapping the constructor arguments
  // would swap the video and audio formats with no type error.
  private final Provider<String> videoFileFormatProvider;

  private final Provider<String> audioFileFormatProvider;

  private final Provider<AppDispatchers> appDispatchersProvider;

  private final Provider<FFmpegManager> ffmpegManagerProvider;

  private final Provider<VideoCodecInfo> videoCodecInfoProvider;

  private final Provider<AudioCodecInfo> audioCodecInfoProvider;

  public VideoCompressionService_MembersInjector(Provider<String> videoFileFormatProvider,
      Provider<String> audioFileFormatProvider, Provider<AppDispatchers> appDispatchersProvider,
      Provider<FFmpegManager> ffmpegManagerProvider,
      Provider<VideoCodecInfo> videoCodecInfoProvider,
      Provider<AudioCodecInfo> audioCodecInfoProvider) {
    this.videoFileFormatProvider = videoFileFormatProvider;
    this.audioFileFormatProvider = audioFileFormatProvider;
    this.appDispatchersProvider = appDispatchersProvider;
    this.ffmpegManagerProvider = ffmpegManagerProvider;
    this.videoCodecInfoProvider = videoCodecInfoProvider;
    this.audioCodecInfoProvider = audioCodecInfoProvider;
  }

  public static MembersInjector<VideoCompressionService> create(
      Provider<String> videoFileFormatProvider, Provider<String> audioFileFormatProvider,
      Provider<AppDispatchers> appDispatchersProvider,
      Provider<FFmpegManager> ffmpegManagerProvider,
      Provider<VideoCodecInfo> videoCodecInfoProvider,
      Provider<AudioCodecInfo> audioCodecInfoProvider) {
    return new VideoCompressionService_MembersInjector(videoFileFormatProvider, audioFileFormatProvider, appDispatchersProvider, ffmpegManagerProvider, videoCodecInfoProvider, audioCodecInfoProvider);
  }

  @Override
  public void injectMembers(VideoCompressionService instance) {
    // Order matters here: the four field assignments run first, so those fields are already set
    // when the two setters run.
    injectVideoFileFormat(instance, videoFileFormatProvider.get());
    injectAudioFileFormat(instance, audioFileFormatProvider.get());
    injectAppDispatchers(instance, appDispatchersProvider.get());
    injectFfmpegManager(instance, ffmpegManagerProvider.get());
    // These two members go through setters, so any logic inside those methods runs during
    // injection.
    injectSetVideoCodecInfo(instance, videoCodecInfoProvider.get());
    injectSetAudioCodecInfo(instance, audioCodecInfoProvider.get());
  }

  // The static inject methods let other code set a single member from a value it already holds,
  // without going through a provider.
  public static void injectVideoFileFormat(VideoCompressionService instance,
      String videoFileFormat) {
    instance.videoFileFormat = videoFileFormat;
  }

  public static void injectAudioFileFormat(VideoCompressionService instance,
      String audioFileFormat) {
    instance.audioFileFormat = audioFileFormat;
  }

  public static void injectAppDispatchers(VideoCompressionService instance,
      AppDispatchers appDispatchers) {
    instance.appDispatchers = appDispatchers;
  }

  public static void injectFfmpegManager(VideoCompressionService instance,
      FFmpegManager ffmpegManager) {
    instance.ffmpegManager = ffmpegManager;
  }

  public static void injectSetVideoCodecInfo(VideoCompressionService instance,
      VideoCodecInfo setVideoCodecInfo) {
    // Calls the setter instead of assigning a field, unlike the four methods above.
    instance.setVideoCodecInfo(setVideoCodecInfo);
  }

  public static void injectSetAudioCodecInfo(VideoCompressionService instance,
      AudioCodecInfo setAudioCodecInfo) {
    instance.setAudioCodecInfo(setAudioCodecInfo);
  }
}
