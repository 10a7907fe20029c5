package com.valmerex.app.repositories

import com.valmerex.app.model.ForceAppUpdate
import com.valmerex.utilities.model.Result

/**
 * Source of the latest required app version, returned wrapped in a Result.
 */
interface AppUpdateRepository {
    /**
     * This method checks for the updated app version.
     *
     */
    suspend fun checkForUpdate(): Result<ForceAppUpdate>
}
