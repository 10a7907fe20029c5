/*
 * Asks the API for the latest required app version through safeApiCall, which is given the IO
 * dispatcher and returns a Result that is logged before being handed back.
 */
package com.valmerex.app.repositories

import com.valmerex.app.api.SuspendApiEndPointInterface
import com.valmerex.app.model.ForceAppUpdate
import com.valmerex.utilities.AppDispatchers
import com.valmerex.utilities.extensions.safeApiCall
import com.valmerex.utilities.model.Result

import javax.inject.Inject

import timber.log.Timber

class AppUpdateRepositoryImpl @Inject constructor(
    private val apiEndPointInterface: SuspendApiEndPointInterface,
    private val appDispatchers: AppDispatchers
) :
    AppUpdateRepository {

    /**
     * This method checks for the updated app version.
     *
     */
    override suspend fun checkForUpdate(): Result<ForceAppUpdate> {
        return safeApiCall(appDispatchers.IO) {
            Timber.d("checking for the app update")
            // This last expression is the block's value, which safeApiCall yields as
            // Result<ForceAppUpdate>.
            apiEndPointInterface.fetchLatestRequiredAppVersion()
        }.also { Timber.d("update availability fetching result: $it") }
    }
}
