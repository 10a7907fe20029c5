/*
 * Dagger factory for VideoCompressionViewModel, whose only dependency is a VideoCompressionManager
 * provider. get reads the provider each time and passes the manager to newInstance, so each call
 * produces a separate view model. VideoCompressionManager needs no import because it is in this
 * same package.
 */
package com.valmerex.app.videocompression;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VideoCompressionViewModel_Factory implements Factory<VideoCompressionViewModel> {
  private final Provider<VideoCompressionManager> videoCompressionManagerProvider;

  public VideoCompressionViewModel_Factory(
      Provider<VideoCompressionManager> videoCompressionManagerProvider) {
    this.videoCompressionManagerProvider = videoCompressionManagerProvider;
  }

  @Override
  public VideoCompressionViewModel get() {
    return newInstance(videoCompressionManagerProvider.get());
  }

  public static VideoCompressionViewModel_Factory create(
      Provider<VideoCompressionManager> videoCompressionManagerProvider) {
    return new VideoCompressionViewModel_Factory(videoCompressionManagerProvider);
  }

  public static VideoCompressionViewModel newInstance(
      VideoCompressionManager videoCompressionManager) {
    return new VideoCompressionViewModel(videoCompressionManager);
  }
}
