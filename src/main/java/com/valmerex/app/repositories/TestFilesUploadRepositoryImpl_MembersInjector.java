/*
 * Writes four String fields into an existing TestFilesUploadRepositoryImpl: video file format,
 * audio file format, base URL and API key. injectMembers resolves the four providers held since
 * create and assigns each value. The static inject methods do the actual assignments and are also
 * called directly by the repository's factory right after construction.
 */
package com.valmerex.app.repositories;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TestFilesUploadRepositoryImpl_MembersInjector implements MembersInjector<TestFilesUploadRepositoryImpl> {
  /**
   * The four providers all have type Provider<String>, so their constructor and create order alone
   * decides which value lands in which field.
   */
  private final Provider<String> videoFileFormatProvider;

  private final Provider<String> audioFileFormatProvider;

  private final Provider<String> baseUrlProvider;

  private final Provider<String> apiKeyProvider;

  public TestFilesUploadRepositoryImpl_MembersInjector(
      Provider<String> videoFileFormatProvider, Provider<String> audioFileFormatProvider,
      Provider<String> baseUrlProvider, Provider<String> apiKeyProvider) {
    this.videoFileFormatProvider = videoFileFormatProvider;
    this.audioFileFormatProvider = audioFileFormatProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.apiKeyProvider = apiKeyProvider;
  }

  public static MembersInjector<TestFilesUploadRepositoryImpl> create(
      Provider<String> videoFileFormatProvider, Provider<String> audioFileFormatProvider,
      Provider<String> baseUrlProvider, Provider<String> apiKeyProvider) {
    return new TestFilesUploadRepositoryImpl_MembersInjector(videoFileFormatProvider, audioFileFormatProvider, baseUrlProvider, apiKeyProvider);
  }

  @Override
  public void injectMembers(TestFilesUploadRepositoryImpl instance) {
    // Fields are set in a fixed order: video format, audio format, base URL, API key. No field
    // depends on another here, and each provider is queried once per call.
    injectVideoFileFormat(instance, videoFileFormatProvider.get());
    injectAudioFileFormat(instance, audioFileFormatProvider.get());
    injectBaseUrl(instance, baseUrlProvider.get());
    injectApiKey(instance, apiKeyProvider.get());
  }

  public static void injectVideoFileFormat(TestFilesUploadRepositoryImpl instance,
      String videoFileFormat) {
    // A direct field write, so the target field cannot be private. No validation is done: null or
    // empty strings are stored as given, and a second call overwrites the first value.
    instance.videoFileFormat = videoFileFormat;
  }

  public static void injectAudioFileFormat(TestFilesUploadRepositoryImpl instance,
      String audioFileFormat) {
    instance.audioFileFormat = audioFileFormat;
  }

  public static void injectBaseUrl(TestFilesUploadRepositoryImpl instance, String baseUrl) {
    // Assigns the URL string unchanged; any formatting or trailing-slash handling is left to the
    // repository.
    instance.baseUrl = baseUrl;
  }

  public static void injectApiKey(TestFilesUploadRepositoryImpl instance, String apiKey) {
    // The key is stored as the plain string it was given, with no copying or transformation.
    instance.apiKey = apiKey;
  }
}
