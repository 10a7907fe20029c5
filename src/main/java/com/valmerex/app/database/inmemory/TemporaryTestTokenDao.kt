/*
 * Keeps the temporary test token: saveTestToken clears the table and inserts inside one
 * transaction, getTestToken reads the stored row, and deleteTestToken empties the table.
 */
package com.valmerex.app.database.inmemory

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.valmerex.app.database.model.TemporaryTestToken

@Dao
abstract class TemporaryTestTokenDao {

    @Query("SELECT * FROM TemporaryTestToken")
    abstract suspend fun getTestToken(): TemporaryTestToken?

    // Replaces any stored token so that only one is kept
    @Transaction
    open suspend fun saveTestToken(temporaryTestToken: TemporaryTestToken) {
        // Deleting first leaves at most one row, so getTestToken's unfiltered query has only one
        // candidate.
        deleteTestToken()
        saveToken(temporaryTestToken)
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract suspend fun saveToken(temporaryTestToken: TemporaryTestToken)

    @Query("DELETE FROM TemporaryTestToken")
    abstract suspend fun deleteTestToken()
}
