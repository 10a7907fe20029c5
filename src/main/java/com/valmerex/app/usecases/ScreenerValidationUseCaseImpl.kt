/*
 * Sends screener answers to the TestsRepository for validation and returns its Boolean verdict
 * unchanged, passing the preview flag through as given.
 */
package com.valmerex.app.usecases

import com.valmerex.app.repositories.TestsRepository
import com.valmerex.app.testtasks.TestTaskResult
import javax.inject.Inject
import timber.log.Timber

/**
 * Default implementation of [ScreenerValidationUseCase].
 *
 * @param testsRepository a tests repository to be used to validate a screener.
 */
internal class ScreenerValidationUseCaseImpl @Inject constructor(
    private val testsRepository: TestsRepository
) : BaseUseCase(), ScreenerValidationUseCase {
    override suspend fun validateScreener(
        testId: Int,
        testTaskResult: TestTaskResult,
        isPreview: Boolean
    ): Boolean {
        // The log shows the task result's id, while testId is the value the repository receives as
        // the test id.
        Timber.d("validating screener with id: ${testTaskResult.id}")
        return testsRepository.validateScreener(
            testId = testId,
            testTaskResult = testTaskResult,
            isPreview = isPreview
        )
    }
}
