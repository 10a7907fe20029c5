/*
 * Fills a RecordService's dependencies after construction. The dispatchers, directory-creation use
 * case and analytics go straight into fields, while the video and audio codec info go through the
 * service's setters. injectMembers asks each of the five providers for one value per call, in a
 * fixed order with the field assignments first and the setters last. The static inject methods let
 * the same steps run one at a time with values obtained elsewhere.
 */
package com.valmerex.app.services;

import com.valmerex.app.model.AudioCodecInfo;
import com.valmerex.app.model.VideoCodecInfo;
import com.valmerex.app.usecases.RecordingDirectoryCreationUseCase;
import com.valmerex.core.analytics.api.Analytics;
import com.valmerex.utilities.AppDispatchers;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RecordService_MembersInjector implements MembersInjector<RecordService> {
  private final Provider<AppDispatchers> appDispatchersProvider;

  private final Provider<RecordingDirectoryCreationUseCase> recordingDirectoryCreationUseCaseProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<VideoCodecInfo> videoCodecInfoProvider;

  private final Provider<AudioCodecInfo> audioCodecInfoProvider;

  public RecordService_MembersInjector(Provider<AppDispatchers> appDispatchersProvider,
      Provider<RecordingDirectoryCreationUseCase> recordingDirectoryCreationUseCaseProvider,
      Provider<Analytics> analyticsProvider, Provider<VideoCodecInfo> videoCodecInfoProvider,
      Provider<AudioCodecInfo> audioCodecInfoProvider) {
    this.appDispatchersProvider = appDispatchersProvider;
    this.recordingDirectoryCreationUseCaseProvider = recordingDirectoryCreationUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
    this.videoCodecInfoProvider = videoCodecInfoProvider;
    this.audioCodecInfoProvider = audioCodecInfoProvider;
  }

  // Only stores the providers; none of them is called until injectMembers runs.
  public static MembersInjector<RecordService> create(
      Provider<AppDispatchers> appDispatchersProvider,
      Provider<RecordingDirectoryCreationUseCase> recordingDirectoryCreationUseCaseProvider,
      Provider<Analytics> analyticsProvider, Provider<VideoCodecInfo> videoCodecInfoProvider,
      Provider<AudioCodecInfo> audioCodecInfoProvider) {
    return new RecordService_MembersInjector(appDispatchersProvider, recordingDirectoryCreationUseCaseProvider, analyticsProvider, videoCodecInfoProvider, audioCodecInfoProvider);
  }

  @Override
  public void injectMembers(RecordService instance) {
    // By the time setVideoCodecInfo and setAudioCodecInfo run below, appDispatchers,
    // recordingDirectoryCreationUseCase and analytics are already assigned, which matters if those
    // setters read these fields.
    injectAppDispatchers(instance, appDispatchersProvider.get());
    injectRecordingDirectoryCreationUseCase(instance, recordingDirectoryCreationUseCaseProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectSetVideoCodecInfo(instance, videoCodecInfoProvider.get());
    // If the audio provider throws, the video setter has already run, leaving the service with
    // video codec info but none for audio.
    injectSetAudioCodecInfo(instance, audioCodecInfoProvider.get());
  }

  public static void injectAppDispatchers(RecordService instance, AppDispatchers appDispatchers) {
    instance.appDispatchers = appDispatchers;
  }

  public static void injectRecordingDirectoryCreationUseCase(RecordService instance,
      RecordingDirectoryCreationUseCase recordingDirectoryCreationUseCase) {
    instance.recordingDirectoryCreationUseCase = recordingDirectoryCreationUseCase;
  }

  public static void injectAnalytics(RecordService instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  // Calls the setter rather than writing a field, so whatever the setter in RecordService does
  // runs on each injection.
  public static void injectSetVideoCodecInfo(RecordService instance, VideoCodecInfo videoCodecInfo) {
    instance.setVideoCodecInfo(videoCodecInfo);
  }

  public static void injectSetAudioCodecInfo(RecordService instance, AudioCodecInfo audioCodecInfo) {
    instance.setAudioCodecInfo(audioCodecInfo);
  }
}
