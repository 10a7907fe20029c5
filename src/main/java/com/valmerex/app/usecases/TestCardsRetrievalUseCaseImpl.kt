/*
 * Hands the request for test cards straight to TestsRepository and returns its Result unchanged.
 */
package com.valmerex.app.usecases

import com.valmerex.app.model.TestCardsData
import com.valmerex.app.repositories.TestsRepository
import com.valmerex.utilities.model.Result
import javax.inject.Inject

internal class TestCardsRetrievalUseCaseImpl @Inject constructor(
    private val testsRepository: TestsRepository
) : BaseUseCase(), TestCardsRetrievalUseCase {
    /**
     * No logging or error mapping happens here.
     */
    override suspend fun retrieveTestCards(): Result<TestCardsData> {
        return testsRepository.retrieveTestCards()
    }
}
