/*
 * Declares a Room database over three entity tables at schema version 2, and Room generates the
 * concrete class whose abstract accessors return its DAOs.
 */
package com.valmerex.app.database.inmemory

import androidx.room.Database
import androidx.room.RoomDatabase
import com.valmerex.app.database.model.RunningTestData
import com.valmerex.app.database.model.TemporaryTestToken
import com.valmerex.app.database.model.UserToken

/**
 * Changing any listed entity requires raising the version, and exportSchema = false keeps Room
 * from writing schema files.
 */
@Database(
    entities = [
        RunningTestData::class,
        TemporaryTestToken::class,
        UserToken::class,
    ], version = 2, exportSchema = false
)
abstract class InMemoryDatabase() : RoomDatabase() {

    abstract fun runningTestDataDao(): RunningTestDataDao

    abstract fun temporaryTestTokenDao(): TemporaryTestTokenDao

    abstract fun temporaryUserTokenDao(): TemporaryUserTokenDao

}
