/*
 * Supplies TemporaryTokenRepositoryImpl objects to Dagger, pairing a provider of the in-memory
 * TemporaryUserTokenDao with a provider of app dispatchers. get resolves both providers and passes
 * them to newInstance, which constructs the repository.
 */
package com.valmerex.app.repositories;

import com.valmerex.app.database.inmemory.TemporaryUserTokenDao;
import com.valmerex.utilities.AppDispatchers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TemporaryTokenRepositoryImpl_Factory implements Factory<TemporaryTokenRepositoryImpl> {
  private final Provider<TemporaryUserTokenDao> temporaryUserTokenDaoProvider;

  private final Provider<AppDispatchers> appDispatchersProvider;

  public TemporaryTokenRepositoryImpl_Factory(
      Provider<TemporaryUserTokenDao> temporaryUserTokenDaoProvider,
      Provider<AppDispatchers> appDispatchersProvider) {
    this.temporaryUserTokenDaoProvider = temporaryUserTokenDaoProvider;
    this.appDispatchersProvider = appDispatchersProvider;
  }

  @Override
  public TemporaryTokenRepositoryImpl get() {
    // The DAO comes from the in-memory database package. Whether successive repositories share one
    // DAO depends on that DAO's binding, not on this factory, which builds a new repository each
    // call.
    return newInstance(temporaryUserTokenDaoProvider.get(), appDispatchersProvider.get());
  }

  public static TemporaryTokenRepositoryImpl_Factory create(
      Provider<TemporaryUserTokenDao> temporaryUserTokenDaoProvider,
      Provider<AppDispatchers> appDispatchersProvider) {
    return new TemporaryTokenRepositoryImpl_Factory(temporaryUserTokenDaoProvider, appDispatchersProvider);
  }

  /**
   * Direct construction with no provider lookups; the DAO comes first, then dispatchers.
   */
  public static TemporaryTokenRepositoryImpl newInstance(TemporaryUserTokenDao temporaryUserTokenDao,
      AppDispatchers appDispatchers) {
    return new TemporaryTokenRepositoryImpl(temporaryUserTokenDao, appDispatchers);
  }
}
