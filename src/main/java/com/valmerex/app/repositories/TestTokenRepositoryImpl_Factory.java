/*
 * Supplies TestTokenRepositoryImpl objects to Dagger, combining a provider of the in-memory
 * TemporaryTestTokenDao with an app-dispatchers provider. get resolves both and passes them to
 * newInstance, which calls the constructor.
 */
package com.valmerex.app.repositories;

import com.valmerex.app.database.inmemory.TemporaryTestTokenDao;
import com.valmerex.utilities.AppDispatchers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TestTokenRepositoryImpl_Factory implements Factory<TestTokenRepositoryImpl> {
  private final Provider<TemporaryTestTokenDao> temporaryTestTokenDaoProvider;

  private final Provider<AppDispatchers> appDispatchersProvider;

  public TestTokenRepositoryImpl_Factory(
      Provider<TemporaryTestTokenDao> temporaryTestTokenDaoProvider,
      Provider<AppDispatchers> appDispatchersProvider) {
    this.temporaryTestTokenDaoProvider = temporaryTestTokenDaoProvider;
    this.appDispatchersProvider = appDispatchersProvider;
  }

  @Override
  public TestTokenRepositoryImpl get() {
    // Providers are queried at call time, DAO first, then dispatchers. A new repository is created
    // on every call.
    return newInstance(temporaryTestTokenDaoProvider.get(), appDispatchersProvider.get());
  }

  public static TestTokenRepositoryImpl_Factory create(
      Provider<TemporaryTestTokenDao> temporaryTestTokenDaoProvider,
      Provider<AppDispatchers> appDispatchersProvider) {
    return new TestTokenRepositoryImpl_Factory(temporaryTestTokenDaoProvider, appDispatchersProvider);
  }

  /**
   * Constructs directly from concrete dependencies, in the order DAO, then dispatchers.
   */
  public static TestTokenRepositoryImpl newInstance(TemporaryTestTokenDao temporaryTestTokenDao,
      AppDispatchers appDispatchers) {
    return new TestTokenRepositoryImpl(temporaryTestTokenDao, appDispatchers);
  }
}
