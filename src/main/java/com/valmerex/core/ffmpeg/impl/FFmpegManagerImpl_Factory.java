/*
 * Supplies FFmpegManagerImpl objects to Dagger from a single AppDispatchers provider, which get
 * resolves and passes to newInstance.
 */
package com.valmerex.core.ffmpeg.impl;

import com.valmerex.utilities.AppDispatchers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FFmpegManagerImpl_Factory implements Factory<FFmpegManagerImpl> {
  private final Provider<AppDispatchers> appDispatchersProvider;

  public FFmpegManagerImpl_Factory(Provider<AppDispatchers> appDispatchersProvider) {
    this.appDispatchersProvider = appDispatchersProvider;
  }

  @Override
  public FFmpegManagerImpl get() {
    // Resolves the provider on every call and returns a new manager each time, because this
    // factory keeps no instance.
    return newInstance(appDispatchersProvider.get());
  }

  public static FFmpegManagerImpl_Factory create(Provider<AppDispatchers> appDispatchersProvider) {
    return new FFmpegManagerImpl_Factory(appDispatchersProvider);
  }

  public static FFmpegManagerImpl newInstance(AppDispatchers appDispatchers) {
    return new FFmpegManagerImpl(appDispatchers);
  }
}
