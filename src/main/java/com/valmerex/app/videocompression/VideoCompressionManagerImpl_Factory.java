/*
 * Dagger factory for VideoCompressionManagerImpl, which needs a Context, AppDispatchers and a
 * FileManager. The three providers are stored at construction and read only inside get, which
 * passes their values to newInstance in that order. newInstance is also public, so callers that
 * hold the dependencies can build the manager without providers.
 */
package com.valmerex.app.videocompression;

import android.content.Context;

import com.valmerex.core.io.api.domain.repository.FileManager;
import com.valmerex.utilities.AppDispatchers;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VideoCompressionManagerImpl_Factory implements Factory<VideoCompressionManagerImpl> {
  // The factory does not check which kind of Context this provider supplies; it passes on whatever
  // it receives.
  private final Provider<Context> applicationContextProvider;

  private final Provider<AppDispatchers> appDispatchersProvider;

  private final Provider<FileManager> fileManagerProvider;

  public VideoCompressionManagerImpl_Factory(Provider<Context> applicationContextProvider,
      Provider<AppDispatchers> appDispatchersProvider, Provider<FileManager> fileManagerProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.appDispatchersProvider = appDispatchersProvider;
    this.fileManagerProvider = fileManagerProvider;
  }

  @Override
  public VideoCompressionManagerImpl get() {
    // Each call reads all three providers again and returns a new manager.
    return newInstance(applicationContextProvider.get(), appDispatchersProvider.get(), fileManagerProvider.get());
  }

  public static VideoCompressionManagerImpl_Factory create(
      Provider<Context> applicationContextProvider, Provider<AppDispatchers> appDispatchersProvider,
      Provider<FileManager> fileManagerProvider) {
    return new VideoCompressionManagerImpl_Factory(applicationContextProvider, appDispatchersProvider, fileManagerProvider);
  }

  // The arguments must follow the constructor's order: context, dispatchers, file manager.
  public static VideoCompressionManagerImpl newInstance(Context applicationContext,
      AppDispatchers appDispatchers, FileManager fileManager) {
    return new VideoCompressionManagerImpl(applicationContext, appDispatchers, fileManager);
  }
}
