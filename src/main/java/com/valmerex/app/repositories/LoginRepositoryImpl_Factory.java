/*
 * Assembles LoginRepositoryImpl objects for Dagger from five providers: temporary token
 * repository, suspend API endpoint, user repository, app dispatchers and analytics. create stores
 * the providers, get resolves all five on each call, and newInstance passes them positionally to
 * the constructor. The provider order in create, the constructor of this factory, and
 * newInstance's parameters all line up with the repository's constructor, so reordering one
 * without the others breaks the wiring.
 */
package com.valmerex.app.repositories;

import com.valmerex.app.api.SuspendApiEndPointInterface;
import com.valmerex.core.analytics.api.Analytics;
import com.valmerex.utilities.AppDispatchers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginRepositoryImpl_Factory implements Factory<LoginRepositoryImpl> {
  private final Provider<TemporaryTokenRepository> temporaryTokenRepositoryProvider;

  private final Provider<SuspendApiEndPointInterface> apiEndPointInterfaceProvider;

  /**
   * The user repository is obtained through its own binding, so this repository receives whatever
   * instance that binding yields.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AppDispatchers> appDispatchersProvider;

  private final Provider<Analytics> analyticsProvider;

  public LoginRepositoryImpl_Factory(
      Provider<TemporaryTokenRepository> temporaryTokenRepositoryProvider,
      Provider<SuspendApiEndPointInterface> apiEndPointInterfaceProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppDispatchers> appDispatchersProvider, Provider<Analytics> analyticsProvider) {
    this.temporaryTokenRepositoryProvider = temporaryTokenRepositoryProvider;
    this.apiEndPointInterfaceProvider = apiEndPointInterfaceProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.appDispatchersProvider = appDispatchersProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public LoginRepositoryImpl get() {
    // Java evaluates these arguments left to right, so the providers are queried in the order
    // listed. This matters only if resolving one provider triggers construction of others. A new
    // LoginRepositoryImpl is returned on every call.
    return newInstance(temporaryTokenRepositoryProvider.get(), apiEndPointInterfaceProvider.get(), userRepositoryProvider.get(), appDispatchersProvider.get(), analyticsProvider.get());
  }

  public static LoginRepositoryImpl_Factory create(
      Provider<TemporaryTokenRepository> temporaryTokenRepositoryProvider,
      Provider<SuspendApiEndPointInterface> apiEndPointInterfaceProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppDispatchers> appDispatchersProvider, Provider<Analytics> analyticsProvider) {
    return new LoginRepositoryImpl_Factory(temporaryTokenRepositoryProvider, apiEndPointInterfaceProvider, userRepositoryProvider, appDispatchersProvider, analyticsProvider);
  }

  public static LoginRepositoryImpl newInstance(
      TemporaryTokenRepository temporaryTokenRepository,
      SuspendApiEndPointInterface apiEndPointInterface, UserRepository userRepository,
      AppDispatchers appDispatchers, Analytics analytics) {
    // No checks are made here, so a null argument reaches the constructor unchanged.
    return new LoginRepositoryImpl(temporaryTokenRepository, apiEndPointInterface, userRepository, appDispatchers, analytics);
  }
}
