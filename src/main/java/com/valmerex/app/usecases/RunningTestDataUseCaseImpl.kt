/*
 * Implements RunningTestDataUseCase by forwarding to TestResultsRepository, with
 * getAndUpdateTestData combining one read and one save.
 */
package com.valmerex.app.usecases

import com.valmerex.app.database.model.RunningTestData
import com.valmerex.app.repositories.TestResultsRepository
import javax.inject.Inject
import kotlin.Result
import kotlinx.coroutines.flow.Flow

class RunningTestDataUseCaseImpl @Inject constructor(
    private val testResultsRepository: TestResultsRepository,
) : BaseUseCase(), RunningTestDataUseCase {

    override suspend fun saveTestData(runningTestData: RunningTestData): Result<Unit> {
        return testResultsRepository.saveTestData(runningTestData)
    }

    override suspend fun getAndUpdateTestData(
        resultId: Int,
        action: (RunningTestData) -> RunningTestData
    ): Result<Unit> {
        return testResultsRepository.run {
            // If getTestData fails, action starts from a new RunningTestData(resultId), so the
            // first update creates the record. The read and the save are separate calls, and the
            // save's Result is what gets returned.
            action(
                getTestData(resultId).getOrNull() ?: RunningTestData(resultId)
            ).let { newData ->
                saveTestData(newData)
            }
        }
    }

    override fun observeTestData(resultId: Int): Result<Flow<RunningTestData?>> {
        return testResultsRepository.observeTestData(resultId)
    }
}
