package com.valmerex.app.utils

import android.content.Context

import com.valmerex.app.model.TestCardsData
import com.valmerex.utilities.AppDispatchers
import com.valmerex.utilities.BuildConfigProvider
import com.valmerex.utilities.DeviceUtils
import com.valmerex.utilities.MemoryUtils
import com.valmerex.utilities.megabytesToBytes
import com.valmerex.utilities.toHumanReadableByteCount

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * Implementation of the [PreTestRulesValidator] interface that performs a series of checks before test can be run.
 *
 * This class implements the validator interface to ensure the device is in a suitable state for running test cards. It performs checks of storage space and battery level.
 */
class PreTestRulesValidatorImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val appDispatchers: AppDispatchers,
    private val buildConfigProvider: BuildConfigProvider
) : PreTestRulesValidator {
    /**
     * Checks run in a fixed order and the first failure is returned: battery first, then storage
     * sized by test duration.
     */
    override suspend fun runPreTestChecks(test: TestCardsData.TestCard): PreTestChecksResult =
        withContext(appDispatchers.IO) {
            Timber.d("available storage: ${MemoryUtils.freeStorageSpace.megabytesToBytes().toHumanReadableByteCount()}/${MemoryUtils.totalInternalMemorySize.megabytesToBytes().toHumanReadableByteCount()}")
            Timber.d("test duration: ${test.duration}min")

            // Low battery fails only when unplugged: 25% on a charger passes, 25% unplugged fails,
            // and 30% or more always passes.
            val isConnectedToGrid = DeviceUtils.isPowerConnected(context)
            Timber.d("is connected to grid: $isConnectedToGrid")
            val batteryLevel = DeviceUtils.getBatteryLevel(context)
            Timber.d("battery level: $batteryLevel%")

            // check if battery level is not enough
            if (!isConnectedToGrid && batteryLevel < 30) {
                Timber.w("battery is not charged enough")
                return@withContext PreTestChecksResult.BatteryNotChargedEnough
            }

            // Hour-long tests get the stricter storage check; debug builds skip both storage
            // checks but never the battery check.
            if (test.isAtLeastAnHourTest()) {
                Timber.d("current test is at least an hour long")
                // check if free storage is enough (for hour long test)
                if (!StorageUtils.isEnoughStorageForHourTest() && !buildConfigProvider.isDebug) {
                    Timber.w("not enough storage for an hour test")
                    return@withContext PreTestChecksResult.NotEnoughStorageForHourTest
                }
            } else {
                // check if free storage is enough (for short test)
                if (!StorageUtils.isEnoughStorageForTheTest() && !buildConfigProvider.isDebug) {
                    Timber.w("not enough storage for the test")
                    return@withContext PreTestChecksResult.NotEnoughStorageForTest
                }
            }

            Timber.d("all pre test checks passed")
            PreTestChecksResult.AllChecksPassed(test)
        }
}
