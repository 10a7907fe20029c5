package com.valmerex.app.usecases

import com.valmerex.app.model.TestCardsData
import com.valmerex.utilities.model.Result

/**
 * Represents the interface for use cases responsible for retrieving test cards data.
 */
interface TestCardsRetrievalUseCase {
    /**
     * Retrieves test cards data.
     *
     * @return The result containing the test cards data or an error.
     */
    suspend fun retrieveTestCards(): Result<TestCardsData>
}
