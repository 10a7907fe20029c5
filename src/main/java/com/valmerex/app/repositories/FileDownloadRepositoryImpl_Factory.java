/*
 * Creates FileDownloadRepositoryImpl objects for Dagger from a provider of the suspend API
 * endpoint interface and a provider of app dispatchers. get resolves both providers at call time
 * and forwards them to newInstance, which only calls the constructor.
 */
package com.valmerex.app.repositories;

import com.valmerex.app.api.SuspendApiEndPointInterface;
import com.valmerex.utilities.AppDispatchers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileDownloadRepositoryImpl_Factory implements Factory<FileDownloadRepositoryImpl> {
  private final Provider<SuspendApiEndPointInterface> suspendApiEndPointInterfaceProvider;

  private final Provider<AppDispatchers> appDispatchersProvider;

  public FileDownloadRepositoryImpl_Factory(
      Provider<SuspendApiEndPointInterface> suspendApiEndPointInterfaceProvider,
      Provider<AppDispatchers> appDispatchersProvider) {
    this.suspendApiEndPointInterfaceProvider = suspendApiEndPointInterfaceProvider;
    this.appDispatchersProvider = appDispatchersProvider;
  }

  @Override
  public FileDownloadRepositoryImpl get() {
    // Arguments are evaluated left to right, so the endpoint provider is queried before the
    // dispatchers provider. Each call yields a separate repository.
    return newInstance(suspendApiEndPointInterfaceProvider.get(), appDispatchersProvider.get());
  }

  public static FileDownloadRepositoryImpl_Factory create(
      Provider<SuspendApiEndPointInterface> suspendApiEndPointInterfaceProvider,
      Provider<AppDispatchers> appDispatchersProvider) {
    return new FileDownloadRepositoryImpl_Factory(suspendApiEndPointInterfaceProvider, appDispatchersProvider);
  }

  /**
   * Bypasses providers, so a caller can supply concrete dependencies; the order must match the
   * constructor's: endpoint interface, then dispatchers.
   */
  public static FileDownloadRepositoryImpl newInstance(
      SuspendApiEndPointInterface suspendApiEndPointInterface, AppDispatchers appDispatchers) {
    return new FileDownloadRepositoryImpl(suspendApiEndPointInterface, appDispatchers);
  }
}
