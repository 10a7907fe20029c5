/*
 * Fills four fields of a PostTestFragment through Dagger: two format strings, a
 * GlobalUploadRequestObserver and Analytics. The injector stores one provider per field.
 * injectMembers takes a value from each provider and sends it to the matching static setter, which
 * assigns the fragment field directly. The static setters can also be used alone when the values
 * are already built.
 */
package com.valmerex.app.posttests;

import com.valmerex.app.receivers.GlobalUploadRequestObserver;
import com.valmerex.core.analytics.api.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostTestFragment_MembersInjector implements MembersInjector<PostTestFragment> {
  /**
   * This provider and the audio one have the same type, Provider<String>, so the type system
   * cannot tell them apart.
   */
  private final Provider<String> videoFileFormatProvider;

  private final Provider<String> audioFileFormatProvider;

  private final Provider<GlobalUploadRequestObserver> globalUploadRequestObserverProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Since both format providers are Provider<String>, only their position decides which is which:
   * the first argument is video and the second is audio. Passing them in reverse order still
   * compiles and just swaps the two formats.
   */
  public PostTestFragment_MembersInjector(Provider<String> videoFileFormatProvider,
      Provider<String> audioFileFormatProvider,
      Provider<GlobalUploadRequestObserver> globalUploadRequestObserverProvider,
      Provider<Analytics> analyticsProvider) {
    this.videoFileFormatProvider = videoFileFormatProvider;
    this.audioFileFormatProvider = audioFileFormatProvider;
    this.globalUploadRequestObserverProvider = globalUploadRequestObserverProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<PostTestFragment> create(
      Provider<String> videoFileFormatProvider, Provider<String> audioFileFormatProvider,
      Provider<GlobalUploadRequestObserver> globalUploadRequestObserverProvider,
      Provider<Analytics> analyticsProvider) {
    return new PostTestFragment_MembersInjector(videoFileFormatProvider, audioFileFormatProvider, globalUploadRequestObserverProvider, analyticsProvider);
  }

  /**
   * The fields are filled in this order: video format, audio format, observer, analytics. Every
   * call runs get() on all four providers.
   */
  @Override
  public void injectMembers(PostTestFragment instance) {
    injectVideoFileFormat(instance, videoFileFormatProvider.get());
    injectAudioFileFormat(instance, audioFileFormatProvider.get());
    injectGlobalUploadRequestObserver(instance, globalUploadRequestObserverProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * A direct field assignment, so the fragment field has to be reachable from this package.
   */
  public static void injectVideoFileFormat(PostTestFragment instance, String videoFileFormat) {
    instance.videoFileFormat = videoFileFormat;
  }

  public static void injectAudioFileFormat(PostTestFragment instance, String audioFileFormat) {
    instance.audioFileFormat = audioFileFormat;
  }

  public static void injectGlobalUploadRequestObserver(PostTestFragment instance,
      GlobalUploadRequestObserver globalUploadRequestObserver) {
    instance.globalUploadRequestObserver = globalUploadRequestObserver;
  }

  public static void injectAnalytics(PostTestFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
