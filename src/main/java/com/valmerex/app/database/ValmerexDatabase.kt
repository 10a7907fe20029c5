/*
 * Room database holding four entity tables, with one abstract DAO accessor per table that Room
 * implements in its generated subclass.
 */
package com.valmerex.app.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import com.valmerex.app.database.dao.TestResultsDao
import com.valmerex.app.database.dao.UserEmailDao
import com.valmerex.app.database.dao.UserIdDao
import com.valmerex.app.database.dao.UserTokenDao
import com.valmerex.app.database.model.UserEmail
import com.valmerex.app.database.model.UserId
import com.valmerex.app.database.model.UserToken
import com.valmerex.app.model.TestResultData

/**
 * Altering any listed entity's schema needs a higher version, or Room fails when it opens the
 * existing database.
 */
@Database(
    entities = [
        UserToken::class,
        UserId::class,
        UserEmail::class,
        TestResultData::class,
    ],
    version = 3,
)
/**
 * No converter classes are registered, so entity fields must be types Room stores natively.
 */
@TypeConverters()
abstract class ValmerexDatabase : RoomDatabase() {
    abstract fun userTokenDao(): UserTokenDao
    abstract fun userIdDao(): UserIdDao
    abstract fun userEmailDao(): UserEmailDao
    abstract fun testResultsDao(): TestResultsDao
}
