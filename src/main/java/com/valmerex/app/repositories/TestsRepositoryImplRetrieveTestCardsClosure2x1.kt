/*
 * Fetches test cards with a direct, parameterless endpoint call, so any exception it throws
 * reaches the caller unchanged.
 */
package com.valmerex.app.repositories

import com.valmerex.app.model.TestCardsData

internal class TestsRepositoryImplRetrieveTestCardsClosure2x1(
    private val repository: TestsRepositoryImpl
) : suspend () -> TestCardsData {

    override suspend fun invoke(): TestCardsData =
        repository.apiEndPointInterface.getTestCards()
}
