/*
 * Reads and writes stored test results in the results table, keyed by testId, through
 * Room-generated suspend queries.
 */
package com.valmerex.app.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.valmerex.app.database.RoomConstants
import com.valmerex.app.model.TestResultData

@Dao
interface TestResultsDao {

    /**
     * A second insert with an existing testId is skipped and keeps the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun saveTestResults(testResultData: TestResultData)

    /**
     * Returns null when no row matches; "latest" in the queries below means the highest testId,
     * not the newest write.
     */
    @Query("SELECT * FROM ${RoomConstants.TEST_RESULTS_TABLE_NAME} WHERE ${RoomConstants.TEST_RESULTS_TEST_ID_COLUMN_NAME}=:resultId LIMIT 1")
    suspend fun getTestResult(resultId: Int): TestResultData?

    @Query("SELECT * FROM ${RoomConstants.TEST_RESULTS_TABLE_NAME} ORDER BY ${RoomConstants.TEST_RESULTS_TEST_ID_COLUMN_NAME} DESC LIMIT 1")
    suspend fun getLatestTestResult(): TestResultData?

    @Query("SELECT * FROM ${RoomConstants.TEST_RESULTS_TABLE_NAME} WHERE ${RoomConstants.TEST_RESULTS_USER_EMAIL_COLUMN_NAME}=:userEmail ORDER BY ${RoomConstants.TEST_RESULTS_TEST_ID_COLUMN_NAME} DESC LIMIT 1")
    suspend fun getLatestTestResultForUser(userEmail: String): TestResultData?

    @Update
    suspend fun updateTestResult(testResultData: TestResultData): Int

    /**
     * Deletes by primary key and returns the removed row count, 0 when no row matched.
     */
    @Delete
    suspend fun deleteTestResult(testResultData: TestResultData): Int

    /**
     * Same effect by id alone, without loading the row first.
     */
    @Query("DELETE FROM ${RoomConstants.TEST_RESULTS_TABLE_NAME} WHERE ${RoomConstants.TEST_RESULTS_TEST_ID_COLUMN_NAME}=:testId")
    suspend fun deleteTestResult(testId: Int): Int

    @Query("DELETE FROM ${RoomConstants.TEST_RESULTS_TABLE_NAME}")
    suspend fun deleteAllTestResults(): Int
}
