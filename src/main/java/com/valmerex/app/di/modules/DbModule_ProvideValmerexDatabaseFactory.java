/*
 * Supplies the ValmerexDatabase to the Dagger graph from two inputs: the application Context and a
 * Set of RoomTypeConverter. get resolves both providers and passes the values to
 * DbModule.provideValmerexDatabase, and it caches nothing. As a result, every call reads both
 * providers and calls the module again. The static provideValmerexDatabase lets callers that
 * already hold both values skip the providers.
 */
package com.valmerex.app.di.modules;

import android.content.Context;

import com.valmerex.app.database.RoomTypeConverter;
import com.valmerex.app.database.ValmerexDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

public final class DbModule_ProvideValmerexDatabaseFactory implements Factory<ValmerexDatabase> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<Set<RoomTypeConverter>> typeConvertersProvider;

  public DbModule_ProvideValmerexDatabaseFactory(Provider<Context> applicationContextProvider,
      Provider<Set<RoomTypeConverter>> typeConvertersProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.typeConvertersProvider = typeConvertersProvider;
  }

  @Override
  public ValmerexDatabase get() {
    // Java evaluates arguments left to right, so the Context provider is always read before the
    // type converter set.
    return provideValmerexDatabase(applicationContextProvider.get(), typeConvertersProvider.get());
  }

  public static DbModule_ProvideValmerexDatabaseFactory create(
      Provider<Context> applicationContextProvider,
      Provider<Set<RoomTypeConverter>> typeConvertersProvider) {
    return new DbModule_ProvideValmerexDatabaseFactory(applicationContextProvider, typeConvertersProvider);
  }

  public static ValmerexDatabase provideValmerexDatabase(Context applicationContext,
      Set<RoomTypeConverter> typeConverters) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
    // failed database build stops injection right here.
    return Preconditions.checkNotNullFromProvides(DbModule.INSTANCE.provideValmerexDatabase(applicationContext, typeConverters));
  }
}
