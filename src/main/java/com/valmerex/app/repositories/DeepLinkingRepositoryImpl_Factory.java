/*
 * Supplies DeepLinkingRepositoryImpl objects to Dagger from a single app-dispatchers provider: get
 * reads that provider and passes the value to newInstance, which calls the constructor.
 */
package com.valmerex.app.repositories;

import com.valmerex.utilities.AppDispatchers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeepLinkingRepositoryImpl_Factory implements Factory<DeepLinkingRepositoryImpl> {
  private final Provider<AppDispatchers> appDispatchersProvider;

  public DeepLinkingRepositoryImpl_Factory(Provider<AppDispatchers> appDispatchersProvider) {
    this.appDispatchersProvider = appDispatchersProvider;
  }

  @Override
  public DeepLinkingRepositoryImpl get() {
    // A new repository is constructed on every call, and the factory caches nothing.
    return newInstance(appDispatchersProvider.get());
  }

  public static DeepLinkingRepositoryImpl_Factory create(
      Provider<AppDispatchers> appDispatchersProvider) {
    return new DeepLinkingRepositoryImpl_Factory(appDispatchersProvider);
  }

  public static DeepLinkingRepositoryImpl newInstance(AppDispatchers appDispatchers) {
    return new DeepLinkingRepositoryImpl(appDispatchers);
  }
}
