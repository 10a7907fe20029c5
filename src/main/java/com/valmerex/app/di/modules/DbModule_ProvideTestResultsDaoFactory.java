/*
 * Supplies a TestResultsDao by resolving a ValmerexDatabase from its provider and handing it to
 * DbModule.provideTestResultsDao. get does not cache its result, so each call goes through the
 * provider and the module again.
 */
package com.valmerex.app.di.modules;

import com.valmerex.app.database.ValmerexDatabase;
import com.valmerex.app.database.dao.TestResultsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DbModule_ProvideTestResultsDaoFactory implements Factory<TestResultsDao> {
  private final Provider<ValmerexDatabase> valmerexDatabaseProvider;

  public DbModule_ProvideTestResultsDaoFactory(
      Provider<ValmerexDatabase> valmerexDatabaseProvider) {
    this.valmerexDatabaseProvider = valmerexDatabaseProvider;
  }

  @Override
  public TestResultsDao get() {
    return provideTestResultsDao(valmerexDatabaseProvider.get());
  }

  public static DbModule_ProvideTestResultsDaoFactory create(
      Provider<ValmerexDatabase> valmerexDatabaseProvider) {
    return new DbModule_ProvideTestResultsDaoFactory(valmerexDatabaseProvider);
  }

  public static TestResultsDao provideTestResultsDao(ValmerexDatabase valmerexDatabase) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so no
    // null DAO is injected.
    return Preconditions.checkNotNullFromProvides(DbModule.INSTANCE.provideTestResultsDao(valmerexDatabase));
  }
}
