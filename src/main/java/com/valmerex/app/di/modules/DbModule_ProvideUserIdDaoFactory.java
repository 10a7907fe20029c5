/*
 * Supplies a UserIdDao by resolving a ValmerexDatabase from its provider and handing it to
 * DbModule.provideUserIdDao. get does not cache its result, so each call goes through the provider
 * and the module again.
 */
package com.valmerex.app.di.modules;

import com.valmerex.app.database.ValmerexDatabase;
import com.valmerex.app.database.dao.UserIdDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DbModule_ProvideUserIdDaoFactory implements Factory<UserIdDao> {
  private final Provider<ValmerexDatabase> valmerexDatabaseProvider;

  public DbModule_ProvideUserIdDaoFactory(Provider<ValmerexDatabase> valmerexDatabaseProvider) {
    this.valmerexDatabaseProvider = valmerexDatabaseProvider;
  }

  @Override
  public UserIdDao get() {
    return provideUserIdDao(valmerexDatabaseProvider.get());
  }

  public static DbModule_ProvideUserIdDaoFactory create(
      Provider<ValmerexDatabase> valmerexDatabaseProvider) {
    return new DbModule_ProvideUserIdDaoFactory(valmerexDatabaseProvider);
  }

  public static UserIdDao provideUserIdDao(ValmerexDatabase valmerexDatabase) {
    // A null return from the module makes checkNotNullFromProvides throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(DbModule.INSTANCE.provideUserIdDao(valmerexDatabase));
  }
}
