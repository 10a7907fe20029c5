/*
 * Reads and writes RunningTestData rows: saveTestData upserts by resultId, getTestData fetches
 * once, and the observeTestData overloads return Flows that Room re-emits whenever the table
 * changes.
 */
package com.valmerex.app.database.inmemory

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.valmerex.app.database.model.RunningTestData
import kotlinx.coroutines.flow.Flow

@Dao
interface RunningTestDataDao {

    /**
     * REPLACE overwrites an existing row with the same resultId.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveTestData(testData: RunningTestData)

    @Query("SELECT * FROM RunningTestData WHERE resultId = :resultId")
    suspend fun getTestData(resultId: Int): RunningTestData?

    @Query("SELECT * FROM RunningTestData")
    fun observeTestData(): Flow<RunningTestData?>

    @Query("SELECT * FROM RunningTestData WHERE resultId = :resultId")
    fun observeTestData(resultId: Int): Flow<RunningTestData?>

}
