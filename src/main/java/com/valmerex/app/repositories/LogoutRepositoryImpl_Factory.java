/*
 * Produces LogoutRepositoryImpl objects for Dagger from providers of the suspend API endpoint, the
 * user repository and the app dispatchers. get resolves the three providers when called and
 * forwards them to newInstance. newInstance calls the constructor with the same three values in
 * the same order.
 */
package com.valmerex.app.repositories;

import com.valmerex.app.api.SuspendApiEndPointInterface;
import com.valmerex.utilities.AppDispatchers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogoutRepositoryImpl_Factory implements Factory<LogoutRepositoryImpl> {
  private final Provider<SuspendApiEndPointInterface> apiEndPointInterfaceProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AppDispatchers> appDispatchersProvider;

  public LogoutRepositoryImpl_Factory(
      Provider<SuspendApiEndPointInterface> apiEndPointInterfaceProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppDispatchers> appDispatchersProvider) {
    this.apiEndPointInterfaceProvider = apiEndPointInterfaceProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.appDispatchersProvider = appDispatchersProvider;
  }

  @Override
  public LogoutRepositoryImpl get() {
    // Providers are resolved lazily, at each get, not when the factory is created, so create can
    // be called before the dependencies exist. Each call builds a fresh repository.
    return newInstance(apiEndPointInterfaceProvider.get(), userRepositoryProvider.get(), appDispatchersProvider.get());
  }

  public static LogoutRepositoryImpl_Factory create(
      Provider<SuspendApiEndPointInterface> apiEndPointInterfaceProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppDispatchers> appDispatchersProvider) {
    return new LogoutRepositoryImpl_Factory(apiEndPointInterfaceProvider, userRepositoryProvider, appDispatchersProvider);
  }

  /**
   * The argument order here is the constructor's order: endpoint interface, user repository,
   * dispatchers.
   */
  public static LogoutRepositoryImpl newInstance(
      SuspendApiEndPointInterface apiEndPointInterface, UserRepository userRepository,
      AppDispatchers appDispatchers) {
    return new LogoutRepositoryImpl(apiEndPointInterface, userRepository, appDispatchers);
  }
}
