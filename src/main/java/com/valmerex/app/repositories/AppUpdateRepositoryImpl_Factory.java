/*
 * Builds AppUpdateRepositoryImpl objects for Dagger's object graph from two providers, one for the
 * suspend API endpoint interface and one for the app dispatchers. create wraps the providers in a
 * factory, and get pulls a value from each provider and hands both to newInstance, which calls the
 * constructor.
 */
package com.valmerex.app.repositories;

import com.valmerex.app.api.SuspendApiEndPointInterface;
import com.valmerex.utilities.AppDispatchers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppUpdateRepositoryImpl_Factory implements Factory<AppUpdateRepositoryImpl> {
  private final Provider<SuspendApiEndPointInterface> apiEndPointInterfaceProvider;

  private final Provider<AppDispatchers> appDispatchersProvider;

  public AppUpdateRepositoryImpl_Factory(
      Provider<SuspendApiEndPointInterface> apiEndPointInterfaceProvider,
      Provider<AppDispatchers> appDispatchersProvider) {
    this.apiEndPointInterfaceProvider = apiEndPointInterfaceProvider;
    this.appDispatchersProvider = appDispatchersProvider;
  }

  @Override
  public AppUpdateRepositoryImpl get() {
    // Each call asks both providers again and constructs a new repository, because this factory
    // keeps no instance of its own. Any sharing of one repository comes from how the graph scopes
    // this binding.
    return newInstance(apiEndPointInterfaceProvider.get(), appDispatchersProvider.get());
  }

  public static AppUpdateRepositoryImpl_Factory create(
      Provider<SuspendApiEndPointInterface> apiEndPointInterfaceProvider,
      Provider<AppDispatchers> appDispatchersProvider) {
    return new AppUpdateRepositoryImpl_Factory(apiEndPointInterfaceProvider, appDispatchersProvider);
  }

  /**
   * Takes already-built dependencies and skips the providers entirely, so the arguments must
   * follow the constructor's order: endpoint interface first, then dispatchers.
   */
  public static AppUpdateRepositoryImpl newInstance(SuspendApiEndPointInterface apiEndPointInterface,
      AppDispatchers appDispatchers) {
    return new AppUpdateRepositoryImpl(apiEndPointInterface, appDispatchers);
  }
}
