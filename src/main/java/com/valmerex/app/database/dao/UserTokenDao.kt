/*
 * Stores the user token as a single row, read once or observed as a Flow; saveUserToken replaces
 * it inside one transaction.
 */
package com.valmerex.app.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.valmerex.app.database.RoomConstants
import com.valmerex.app.database.model.UserToken

import kotlinx.coroutines.flow.Flow

@Dao
abstract class UserTokenDao {

    /**
     * Non-suspending; saveUserToken calls it inside its transaction.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    protected abstract fun saveToken(userToken: UserToken) //Should not be called outside of this Dao!

    @Query("DELETE FROM ${RoomConstants.USER_TOKEN_TABLE_NAME}")
    abstract suspend fun deleteUserToken()

    @Query("SELECT * FROM ${RoomConstants.USER_TOKEN_TABLE_NAME} LIMIT 1")
    abstract suspend fun getUserToken(): UserToken?

    @Transaction
    open suspend fun saveUserToken(userToken: UserToken) {
        deleteUserToken()
        saveToken(userToken)
    }

    /**
     * Room re-runs this query after each committed change to the table and emits null once the
     * token is deleted.
     */
    @Query("SELECT * FROM ${RoomConstants.USER_TOKEN_TABLE_NAME} LIMIT 1")
    abstract fun observeUserTokenUpdates(): Flow<UserToken?>

}
