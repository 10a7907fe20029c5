package com.valmerex.app.usecases

import com.valmerex.utilities.model.Result

/**
 * Callers only get a Boolean; version details stay behind this interface.
 */
interface AppUpdateUseCase {

    /**
     * Checks for an app update
     * @return result of the app update check
     */
    suspend fun checkForUpdate(): Result<Boolean>
}
