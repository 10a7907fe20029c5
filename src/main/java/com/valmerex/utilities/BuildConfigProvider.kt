package com.valmerex.utilities

/**
 * Build-time facts of the app and the permissions its build depends on.
 */
interface BuildConfigProvider {
    val isDebug: Boolean
    val versionName: String
    /**
     * A function, not a property, so each call reads the current setting.
     */
    fun isDrawOverAppsPermissionGranted(): Boolean
}
