/*
 * Stores the user email as a single row: updateUserEmail empties the table and inserts the new row
 * inside one transaction.
 */
package com.valmerex.app.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.valmerex.app.database.RoomConstants
import com.valmerex.app.database.model.UserEmail

@Dao
abstract class UserEmailDao {

    /**
     * With the table emptied first, the IGNORE conflict rule has no older row to keep.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun saveUserEmail(userEmail: UserEmail) //Should not be called outside of this Dao!

    @Query("DELETE FROM ${RoomConstants.USER_EMAIL_TABLE_NAME}")
    abstract suspend fun deleteUserEmail()

    /**
     * Returns null when no email is stored.
     */
    @Query("SELECT * FROM ${RoomConstants.USER_EMAIL_TABLE_NAME} LIMIT 1")
    abstract suspend fun getUserEmail(): UserEmail?

    @Transaction
    open suspend fun updateUserEmail(userEmail: UserEmail) {
        deleteUserEmail()
        saveUserEmail(userEmail)
    }

}
