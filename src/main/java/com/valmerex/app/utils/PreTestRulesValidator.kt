package com.valmerex.app.utils

import com.valmerex.app.model.TestCardsData

/**
 * Interface defining the contract for a validator that runs pre-test checks on a given test card.
 *
 * Implementations of this interface are responsible for performing various checks to ensure the test can run properly, such as checking battery level or storage space.
 */
interface PreTestRulesValidator {
    /**
     * Runs a set of pre-test checks to determine if the test is ready to be executed.
     *
     * This function performs various checks based on the provided [test] and returns the outcome as a [PreTestChecksResult].
     *
     * @param test The test card containing the details of the test to be validated.
     * @return A [PreTestChecksResult] representing the outcome of the checks.
     */
    suspend fun runPreTestChecks(test: TestCardsData.TestCard): PreTestChecksResult
}
