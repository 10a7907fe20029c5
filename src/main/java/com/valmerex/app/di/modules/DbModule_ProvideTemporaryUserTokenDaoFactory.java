/*
 * Supplies a TemporaryUserTokenDao by resolving an InMemoryDatabase from its provider and passing
 * it to DbModule.provideTemporaryUserTokenDao. get does not cache its result, so every request
 * repeats both the provider lookup and the module call.
 */
package com.valmerex.app.di.modules;

import com.valmerex.app.database.inmemory.InMemoryDatabase;
import com.valmerex.app.database.inmemory.TemporaryUserTokenDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DbModule_ProvideTemporaryUserTokenDaoFactory implements Factory<TemporaryUserTokenDao> {
  private final Provider<InMemoryDatabase> inMemoryDatabaseProvider;

  public DbModule_ProvideTemporaryUserTokenDaoFactory(
      Provider<InMemoryDatabase> inMemoryDatabaseProvider) {
    this.inMemoryDatabaseProvider = inMemoryDatabaseProvider;
  }

  @Override
  public TemporaryUserTokenDao get() {
    return provideTemporaryUserTokenDao(inMemoryDatabaseProvider.get());
  }

  public static DbModule_ProvideTemporaryUserTokenDaoFactory create(
      Provider<InMemoryDatabase> inMemoryDatabaseProvider) {
    return new DbModule_ProvideTemporaryUserTokenDaoFactory(inMemoryDatabaseProvider);
  }

  public static TemporaryUserTokenDao provideTemporaryUserTokenDao(
      InMemoryDatabase inMemoryDatabase) {
    // A null DAO from the module makes checkNotNullFromProvides throw a NullPointerException, so
    // the failure surfaces while the graph is building the binding.
    return Preconditions.checkNotNullFromProvides(DbModule.INSTANCE.provideTemporaryUserTokenDao(inMemoryDatabase));
  }
}
