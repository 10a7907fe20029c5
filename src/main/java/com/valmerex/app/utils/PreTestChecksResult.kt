package com.valmerex.app.utils

import com.valmerex.app.model.TestCardsData

/**
 * Sealed class representing possible results of pre-test checks.
 *
 * This class provides a structured way to handle different outcomes from conducting pre-test checks, ensuring that all possible results are accounted for.
 */
sealed class PreTestChecksResult {
    /**
     * Indicates that the device battery is not sufficiently charged to run the test.
     */
    object BatteryNotChargedEnough : PreTestChecksResult()

    /**
     * Indicates that there is not enough storage available on the device for the test to run.
     */
    object NotEnoughStorageForTest : PreTestChecksResult()

    /**
     * Indicates that there is not enough storage available on the device for a test that is at least one hour long.
     */
    object NotEnoughStorageForHourTest : PreTestChecksResult()

    /**
     * Indicates that not all required permissions for the test have been granted. This class carries the test object that requires the permissions.
     *
     * @param test The test card associated with the permission check.
     */
    data class PermissionsNotGranted(val test: TestCardsData.TestCard) : PreTestChecksResult()

    /**
     * Indicates that all necessary checks have passed and the test is ready to be executed. This class carries the test object that passed the checks.
     *
     * @param test The test card that passed all the checks.
     */
    data class AllChecksPassed(val test: TestCardsData.TestCard) : PreTestChecksResult()
}
