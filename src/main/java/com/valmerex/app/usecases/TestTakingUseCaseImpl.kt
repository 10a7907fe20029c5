/*
 * Takes a test by logging its id, device type and result count, then asking the tests repository
 * for the TestData, which is returned unchanged in a Result.
 */
package com.valmerex.app.usecases

import com.valmerex.app.repositories.TestsRepository
import com.valmerex.app.testtasks.TestData
import com.valmerex.app.testtasks.TestTaskResult
import com.valmerex.utilities.model.Result
import timber.log.Timber
import javax.inject.Inject

class TestTakingUseCaseImpl @Inject constructor(
    private val testsRepository: TestsRepository,
) : TestTakingUseCase, BaseUseCase() {
    override suspend fun takeTest(
        testId: Int,
        deviceType: String,
        testTaskResultList: List<TestTaskResult>?
    ): Result<TestData> {
        // The safe call logs "null" when no result list is given, which distinguishes it from 0
        // for an empty list.
        Timber.d("taking test, test id: $testId, device type: $deviceType, task result list size: ${testTaskResultList?.size}")
        return testsRepository.takeTest(
            testId = testId,
            deviceType = deviceType,
            testTaskResultList = testTaskResultList
        )
    }

}
