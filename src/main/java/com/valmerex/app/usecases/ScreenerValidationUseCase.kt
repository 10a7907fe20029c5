package com.valmerex.app.usecases

import com.valmerex.app.testtasks.TestTaskResult

/** Validates screener answers. */
interface ScreenerValidationUseCase {
    /**
     * Validates screener answers.
     *
     * @param testId an id of the test.
     * @param testTaskResult a test task result.
     * @param isPreview a flag indicating if the validation is happening in preview mode. Default is false.
     * @return [Boolean] indicating whether screener is valid.
     */
    suspend fun validateScreener(
        testId: Int,
        testTaskResult: TestTaskResult,
        isPreview: Boolean = false
    ): Boolean
}
