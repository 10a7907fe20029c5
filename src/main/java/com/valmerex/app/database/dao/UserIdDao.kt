/*
 * Stores the user id as a single row: updateUserData deletes every row and inserts the given id
 * inside one transaction.
 */
package com.valmerex.app.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.valmerex.app.database.RoomConstants
import com.valmerex.app.database.model.UserId

@Dao
abstract class UserIdDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun saveUserId(userId: UserId) //Should not be called outside of this Dao!

    /**
     * Removes just the row matching this id's primary key.
     */
    @Delete
    abstract suspend fun deleteUserId(userId: UserId?)

    @Query("DELETE FROM ${RoomConstants.USER_ID_TABLE_NAME}")
    abstract suspend fun deleteAllUserIds()

    @Query("SELECT * FROM ${RoomConstants.USER_ID_TABLE_NAME} LIMIT 1")
    abstract suspend fun getUserId(): UserId?

    @Transaction
    open suspend fun updateUserData(userId: UserId) {
        // Deleting first matters: an IGNORE insert would otherwise leave a same-key row unchanged.
        deleteAllUserIds()
        saveUserId(userId)
    }

}
