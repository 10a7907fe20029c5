/*
 * Supplies an InMemoryDatabase to the Dagger graph by reading the application Context from its
 * provider and passing it to DbModule.provideInMemoryDatabase. get does not cache its result, so
 * every call reads the provider and goes through the module again.
 */
package com.valmerex.app.di.modules;

import android.content.Context;

import com.valmerex.app.database.inmemory.InMemoryDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DbModule_ProvideInMemoryDatabaseFactory implements Factory<InMemoryDatabase> {
  private final Provider<Context> applicationContextProvider;

  public DbModule_ProvideInMemoryDatabaseFactory(
      Provider<Context> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public InMemoryDatabase get() {
    return provideInMemoryDatabase(applicationContextProvider.get());
  }

  public static DbModule_ProvideInMemoryDatabaseFactory create(
      Provider<Context> applicationContextProvider) {
    return new DbModule_ProvideInMemoryDatabaseFactory(applicationContextProvider);
  }

  public static InMemoryDatabase provideInMemoryDatabase(Context applicationContext) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // injected code never gets a null database.
    return Preconditions.checkNotNullFromProvides(DbModule.INSTANCE.provideInMemoryDatabase(applicationContext));
  }
}
