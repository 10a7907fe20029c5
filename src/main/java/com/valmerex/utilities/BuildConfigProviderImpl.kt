/*
 * Reads the debug flag and version name from BuildConfig once at construction and checks the
 * overlay permission against the application context.
 */
package com.valmerex.utilities

import android.content.Context
import android.provider.Settings
import com.valmerex.app.BuildConfig
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class BuildConfigProviderImpl @Inject constructor(
    @ApplicationContext private val context: Context
) : BuildConfigProvider {

    override val isDebug: Boolean = BuildConfig.DEBUG

    override val versionName: String = BuildConfig.VERSION_NAME

    /**
     * Unlike the two fixed values, this queries the system setting on every call.
     */
    override fun isDrawOverAppsPermissionGranted(): Boolean = Settings.canDrawOverlays(context)
}
