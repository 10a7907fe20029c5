package com.valmerex.app.di.modules

import android.content.Context
import android.content.SharedPreferences

import androidx.room.Room

import com.valmerex.app.database.RoomMigrations
import com.valmerex.app.database.RoomTypeConverter
import com.valmerex.app.database.ValmerexDatabase
import com.valmerex.app.database.dao.TestResultsDao
import com.valmerex.app.database.dao.UserEmailDao
import com.valmerex.app.database.dao.UserIdDao
import com.valmerex.app.database.dao.UserTokenDao
import com.valmerex.app.database.inmemory.InMemoryDatabase
import com.valmerex.app.database.inmemory.RunningTestDataDao
import com.valmerex.app.database.inmemory.TemporaryTestTokenDao
import com.valmerex.app.database.inmemory.TemporaryUserTokenDao

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Singleton

/**
 * DI Module for the database
 */
@Module
object DbModule {

    /**
     * Provides the [ValmerexDatabase] instance (main app database)
     * @param applicationContext the application's context
     * @param typeConverters the type converters to register on the database
     * @return the main app database
     */
    @Provides
    @Singleton
    fun provideValmerexDatabase(
        @ApplicationContext applicationContext: Context,
        typeConverters: Set<@JvmSuppressWildcards RoomTypeConverter>
    ): ValmerexDatabase = Room.databaseBuilder(
        applicationContext,
        ValmerexDatabase::class.java,
        "valmerex_database.db"
    ).apply {
        // Room only accepts converter instances through addTypeConverter, so each member of the
        // injected set is registered here. The set is filled by IntoSet bindings, and
        // @JvmSuppressWildcards keeps the Kotlin Set type matching the one Dagger multibinds. An
        // empty set registers nothing, and if the database declares a provided converter that no
        // set member supplies, Room throws instead of falling back. The migrations run in
        // sequence: a file at version 1 is brought up by MIGRATION_1_2 and then MIGRATION_2_3. A
        // version change with no registered path, such as a later schema version without a
        // matching migration or a downgrade, makes fallbackToDestructiveMigration drop and
        // recreate every table rather than crash, losing everything stored in it. The provider is
        // Singleton-scoped, so this builder runs once per component.
        typeConverters.forEach { typeConverter ->
            addTypeConverter(typeConverter)
        }
    }.addMigrations(RoomMigrations.MIGRATION_1_2, RoomMigrations.MIGRATION_2_3)
        .fallbackToDestructiveMigration().build()

    /**
     * Provides the [InMemoryDatabase] instance (temporary app database)
     * @param applicationContext the application's context
     * @return the temporary app database
     */
    @Provides
    @Singleton
    fun provideInMemoryDatabase(@ApplicationContext applicationContext: Context): InMemoryDatabase = Room.inMemoryDatabaseBuilder(
        applicationContext,
        InMemoryDatabase::class.java
    ).fallbackToDestructiveMigration().build()

    /**
     * Provides the [UserTokenDao] instance
     * @param valmerexDatabase the main app database DI instance
     * @return the [UserTokenDao] instance
     */
    @Provides
    @Singleton
    fun provideUserTokenDao(valmerexDatabase: ValmerexDatabase): UserTokenDao = valmerexDatabase.userTokenDao()

    /**
     * Provides the [UserEmailDao] instance
     * @param valmerexDatabase the main app database DI instance
     * @return the [UserEmailDao] instance
     */
    @Provides
    @Singleton
    fun provideUserEmailDao(valmerexDatabase: ValmerexDatabase): UserEmailDao = valmerexDatabase.userEmailDao()

    /**
     * Provides the [UserIdDao] instance
     * @param valmerexDatabase the main app database DI instance
     * @return the [UserIdDao] instance
     */
    @Provides
    @Singleton
    fun provideUserIdDao(valmerexDatabase: ValmerexDatabase): UserIdDao = valmerexDatabase.userIdDao()

    /**
     * Provides the [TestResultsDao] instance
     * @param valmerexDatabase the main app database DI instance
     * @return the [TestResultsDao] instance
     */
    @Provides
    @Singleton
    fun provideTestResultsDao(valmerexDatabase: ValmerexDatabase): TestResultsDao = valmerexDatabase.testResultsDao()

    // In-memory daos

    /**
     * Provides the [TemporaryUserTokenDao] instance
     * @param inMemoryDatabase the temporary app database DI instance
     * @return the [TemporaryUserTokenDao] instance
     */
    @Provides
    @Singleton
    fun provideTemporaryUserTokenDao(inMemoryDatabase: InMemoryDatabase): TemporaryUserTokenDao =
        inMemoryDatabase.temporaryUserTokenDao()

    /**
     * Provides the [TemporaryTestTokenDao] instance
     * @param inMemoryDatabase the temporary app database DI instance
     * @return the [TemporaryTestTokenDao] instance
     */
    @Provides
    @Singleton
    fun provideTemporaryTestTokenDao(inMemoryDatabase: InMemoryDatabase): TemporaryTestTokenDao =
        inMemoryDatabase.temporaryTestTokenDao()

    /**
     * Provides the [RunningTestDataDao] instance
     * @param inMemoryDatabase the temporary app database DI instance
     * @return the [RunningTestDataDao] instance
     */
    @Provides
    @Singleton
    fun provideRunningTestDataDao(inMemoryDatabase: InMemoryDatabase): RunningTestDataDao =
        inMemoryDatabase.runningTestDataDao()

    /**
     * Provides the main shared preferences instance
     * @param applicationContext the application's context
     * @return the shared preferences instance
     */
    @Provides
    @Singleton
    fun provideMainSharedPreferences(@ApplicationContext applicationContext: Context): SharedPreferences =
        applicationContext.getSharedPreferences("MAIN_SHARED_PREFERENCES", Context.MODE_PRIVATE)
}
