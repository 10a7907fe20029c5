/*
 * Supplies a UserTokenDao by resolving a ValmerexDatabase from its provider and handing it to
 * DbModule.provideUserTokenDao. get does not cache its result, so each call goes through the
 * provider and the module again.
 */
package com.valmerex.app.di.modules;

import com.valmerex.app.database.ValmerexDatabase;
import com.valmerex.app.database.dao.UserTokenDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DbModule_ProvideUserTokenDaoFactory implements Factory<UserTokenDao> {
  private final Provider<ValmerexDatabase> valmerexDatabaseProvider;

  public DbModule_ProvideUserTokenDaoFactory(
      Provider<ValmerexDatabase> valmerexDatabaseProvider) {
    this.valmerexDatabaseProvider = valmerexDatabaseProvider;
  }

  @Override
  public UserTokenDao get() {
    return provideUserTokenDao(valmerexDatabaseProvider.get());
  }

  public static DbModule_ProvideUserTokenDaoFactory create(
      Provider<ValmerexDatabase> valmerexDatabaseProvider) {
    return new DbModule_ProvideUserTokenDaoFactory(valmerexDatabaseProvider);
  }

  public static UserTokenDao provideUserTokenDao(ValmerexDatabase valmerexDatabase) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so no
    // null DAO is injected.
    return Preconditions.checkNotNullFromProvides(DbModule.INSTANCE.provideUserTokenDao(valmerexDatabase));
  }
}
