/*
 * Supplies a UserEmailDao by resolving a ValmerexDatabase from its provider and handing it to
 * DbModule.provideUserEmailDao. get does not cache its result, so each call goes through the
 * provider and the module again.
 */
package com.valmerex.app.di.modules;

import com.valmerex.app.database.ValmerexDatabase;
import com.valmerex.app.database.dao.UserEmailDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DbModule_ProvideUserEmailDaoFactory implements Factory<UserEmailDao> {
  private final Provider<ValmerexDatabase> valmerexDatabaseProvider;

  public DbModule_ProvideUserEmailDaoFactory(
      Provider<ValmerexDatabase> valmerexDatabaseProvider) {
    this.valmerexDatabaseProvider = valmerexDatabaseProvider;
  }

  @Override
  public UserEmailDao get() {
    return provideUserEmailDao(valmerexDatabaseProvider.get());
  }

  public static DbModule_ProvideUserEmailDaoFactory create(
      Provider<ValmerexDatabase> valmerexDatabaseProvider) {
    return new DbModule_ProvideUserEmailDaoFactory(valmerexDatabaseProvider);
  }

  public static UserEmailDao provideUserEmailDao(ValmerexDatabase valmerexDatabase) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so no
    // null DAO is injected.
    return Preconditions.checkNotNullFromProvides(DbModule.INSTANCE.provideUserEmailDao(valmerexDatabase));
  }
}
