/*
 * Changes a test's status by logging the result id and status, then forwarding the test data,
 * status and optional task results to the tests repository. Its Result is returned unchanged.
 */
package com.valmerex.app.usecases

import com.valmerex.app.model.TestStatus
import com.valmerex.app.repositories.TestsRepository
import com.valmerex.app.testtasks.TestData
import com.valmerex.app.testtasks.TestTaskResult
import com.valmerex.utilities.model.Result
import timber.log.Timber
import javax.inject.Inject

class TestStatusChangeUseCaseImpl @Inject constructor(
    private val testsRepository: TestsRepository,
) : TestStatusChangeUseCase, BaseUseCase() {
    override suspend fun changeTestStatus(
        testData: TestData,
        testStatus: TestStatus,
        tasksResults: List<TestTaskResult>?
    ): Result<Unit> {
        Timber.d("changing test status, test id: ${testData.resultId}, test status: $testStatus")
        // A null tasksResults is passed on as null, not converted to an empty list.
        return testsRepository.changeTestStatus(
            testData = testData,
            testStatus = testStatus,
            tasksResults = tasksResults
        )
    }
}
