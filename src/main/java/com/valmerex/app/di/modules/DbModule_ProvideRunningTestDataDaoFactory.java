/*
 * Supplies a RunningTestDataDao by first resolving an InMemoryDatabase from its provider and then
 * asking DbModule to produce the DAO from it. get does not cache its result, so the database
 * provider and the module are called again on every request.
 */
package com.valmerex.app.di.modules;

import com.valmerex.app.database.inmemory.InMemoryDatabase;
import com.valmerex.app.database.inmemory.RunningTestDataDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DbModule_ProvideRunningTestDataDaoFactory implements Factory<RunningTestDataDao> {
  private final Provider<InMemoryDatabase> inMemoryDatabaseProvider;

  public DbModule_ProvideRunningTestDataDaoFactory(
      Provider<InMemoryDatabase> inMemoryDatabaseProvider) {
    this.inMemoryDatabaseProvider = inMemoryDatabaseProvider;
  }

  @Override
  public RunningTestDataDao get() {
    return provideRunningTestDataDao(inMemoryDatabaseProvider.get());
  }

  public static DbModule_ProvideRunningTestDataDaoFactory create(
      Provider<InMemoryDatabase> inMemoryDatabaseProvider) {
    return new DbModule_ProvideRunningTestDataDaoFactory(inMemoryDatabaseProvider);
  }

  public static RunningTestDataDao provideRunningTestDataDao(InMemoryDatabase inMemoryDatabase) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
    // missing DAO fails at injection time.
    return Preconditions.checkNotNullFromProvides(DbModule.INSTANCE.provideRunningTestDataDao(inMemoryDatabase));
  }
}
