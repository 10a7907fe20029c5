/*
 * Supplies a TemporaryTestTokenDao by resolving an InMemoryDatabase from its provider and passing
 * it to DbModule.provideTemporaryTestTokenDao. get does not cache its result, so every request
 * repeats both the provider lookup and the module call.
 */
package com.valmerex.app.di.modules;

import com.valmerex.app.database.inmemory.InMemoryDatabase;
import com.valmerex.app.database.inmemory.TemporaryTestTokenDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DbModule_ProvideTemporaryTestTokenDaoFactory implements Factory<TemporaryTestTokenDao> {
  private final Provider<InMemoryDatabase> inMemoryDatabaseProvider;

  public DbModule_ProvideTemporaryTestTokenDaoFactory(
      Provider<InMemoryDatabase> inMemoryDatabaseProvider) {
    this.inMemoryDatabaseProvider = inMemoryDatabaseProvider;
  }

  @Override
  public TemporaryTestTokenDao get() {
    return provideTemporaryTestTokenDao(inMemoryDatabaseProvider.get());
  }

  public static DbModule_ProvideTemporaryTestTokenDaoFactory create(
      Provider<InMemoryDatabase> inMemoryDatabaseProvider) {
    return new DbModule_ProvideTemporaryTestTokenDaoFactory(inMemoryDatabaseProvider);
  }

  public static TemporaryTestTokenDao provideTemporaryTestTokenDao(
      InMemoryDatabase inMemoryDatabase) {
    // A null DAO from the module makes checkNotNullFromProvides throw a NullPointerException, so
    // the failure surfaces where the binding is built and not in later code.
    return Preconditions.checkNotNullFromProvides(DbModule.INSTANCE.provideTemporaryTestTokenDao(inMemoryDatabase));
  }
}
