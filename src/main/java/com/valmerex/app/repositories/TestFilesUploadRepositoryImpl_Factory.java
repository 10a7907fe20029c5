/*
 * Builds TestFilesUploadRepositoryImpl objects in two phases. First newInstance runs the
 * constructor with the authorization provider, app dispatchers and an Android Context. Then get
 * writes four String values into the new object through the static methods of
 * TestFilesUploadRepositoryImpl_MembersInjector: video file format, audio file format, base URL
 * and API key. All seven providers are fixed when create builds the factory, and each get call
 * resolves every provider again.
 */
package com.valmerex.app.repositories;

import android.content.Context;

import com.valmerex.app.api.OAuth2AuthorizationProvider;
import com.valmerex.utilities.AppDispatchers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TestFilesUploadRepositoryImpl_Factory implements Factory<TestFilesUploadRepositoryImpl> {
  private final Provider<OAuth2AuthorizationProvider> authorizationProvider;

  private final Provider<AppDispatchers> appDispatchersProvider;

  private final Provider<Context> contextProvider;

  /**
   * These four String providers share one type, so only their position in create and in this
   * constructor tells them apart. Swapping two would still compile but would store each value in
   * the wrong field.
   */
  private final Provider<String> videoFileFormatProvider;

  private final Provider<String> audioFileFormatProvider;

  private final Provider<String> baseUrlProvider;

  private final Provider<String> apiKeyProvider;

  public TestFilesUploadRepositoryImpl_Factory(
      Provider<OAuth2AuthorizationProvider> authorizationProvider,
      Provider<AppDispatchers> appDispatchersProvider, Provider<Context> contextProvider,
      Provider<String> videoFileFormatProvider, Provider<String> audioFileFormatProvider,
      Provider<String> baseUrlProvider, Provider<String> apiKeyProvider) {
    this.authorizationProvider = authorizationProvider;
    this.appDispatchersProvider = appDispatchersProvider;
    this.contextProvider = contextProvider;
    this.videoFileFormatProvider = videoFileFormatProvider;
    this.audioFileFormatProvider = audioFileFormatProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.apiKeyProvider = apiKeyProvider;
  }

  @Override
  public TestFilesUploadRepositoryImpl get() {
    // The constructor runs before any field is injected, so during construction the four String
    // fields do not yet hold the values this factory supplies.
    TestFilesUploadRepositoryImpl instance = newInstance(authorizationProvider.get(), appDispatchersProvider.get(), contextProvider.get());
    TestFilesUploadRepositoryImpl_MembersInjector.injectVideoFileFormat(instance, videoFileFormatProvider.get());
    TestFilesUploadRepositoryImpl_MembersInjector.injectAudioFileFormat(instance, audioFileFormatProvider.get());
    TestFilesUploadRepositoryImpl_MembersInjector.injectBaseUrl(instance, baseUrlProvider.get());
    // All four injections finish before the instance is returned, so callers of get see every
    // field set. The values are written as received, so a null from a provider is stored as null.
    TestFilesUploadRepositoryImpl_MembersInjector.injectApiKey(instance, apiKeyProvider.get());
    return instance;
  }

  public static TestFilesUploadRepositoryImpl_Factory create(
      Provider<OAuth2AuthorizationProvider> authorizationProvider,
      Provider<AppDispatchers> appDispatchersProvider, Provider<Context> contextProvider,
      Provider<String> videoFileFormatProvider, Provider<String> audioFileFormatProvider,
      Provider<String> baseUrlProvider, Provider<String> apiKeyProvider) {
    return new TestFilesUploadRepositoryImpl_Factory(authorizationProvider, appDispatchersProvider, contextProvider, videoFileFormatProvider, audioFileFormatProvider, baseUrlProvider, apiKeyProvider);
  }

  /**
   * Returns an object with only the constructor dependencies set. A caller that uses this directly
   * must still inject the four String fields itself, for example through the members injector.
   */
  public static TestFilesUploadRepositoryImpl newInstance(
      OAuth2AuthorizationProvider authorizationProvider, AppDispatchers appDispatchers,
      Context context) {
    return new TestFilesUploadRepositoryImpl(authorizationProvider, appDispatchers, context);
  }
}
