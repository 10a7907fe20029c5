package com.valmerex.utilities

/**
 * Versions are compared as dot-separated numbers, not as plain strings.
 */
interface AppVersionComparator {
    /**
     * @return true when [currentVersion] is lower than [requiredVersion] ("2.0.19" < "2.1.0"),
     * that is when the app must be updated
     */
    suspend fun isUpdateAvailable(currentVersion: String, requiredVersion: String): Boolean
}
