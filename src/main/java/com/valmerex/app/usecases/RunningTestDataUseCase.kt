/*
 * Declares saving, read-modify-write and observation of RunningTestData keyed by result id, with
 * each outcome wrapped in kotlin.Result rather than the project's own Result type.
 */
package com.valmerex.app.usecases

import com.valmerex.app.database.model.RunningTestData
import kotlinx.coroutines.flow.Flow
import kotlin.Result

interface RunningTestDataUseCase {
    suspend fun saveTestData(runningTestData: RunningTestData): Result<Unit>
    suspend fun getAndUpdateTestData(
        resultId: Int,
        action: (RunningTestData) -> RunningTestData
    ): Result<Unit>
    fun observeTestData(resultId: Int): Result<Flow<RunningTestData?>>
}
