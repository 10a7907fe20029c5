/*
 * Lists the runtime permissions the app requests and checks whether a given list is granted; the
 * screen-recording group is rebuilt on every read, so it matches the Android version the app runs
 * on.
 */
package com.valmerex.utilities.permissions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

enum class AppPermission(val permissionName: String) {
    RECORD_AUDIO(Manifest.permission.RECORD_AUDIO),

    /**
     * the recordings are written to the public downloads folder, which needs it below Android 10
     */
    WRITE_EXTERNAL_STORAGE(Manifest.permission.WRITE_EXTERNAL_STORAGE);

    companion object {
        /**
         * From Android 10 (Q) up, takeIf yields null and listOfNotNull drops it, leaving only
         * RECORD_AUDIO.
         */
        val screenRecordingPermissionsGroup: List<AppPermission>
            get() = listOfNotNull(
                RECORD_AUDIO,
                WRITE_EXTERNAL_STORAGE.takeIf { Build.VERSION.SDK_INT < Build.VERSION_CODES.Q }
            )

        /**
         * An empty list returns true, because all holds when there are no entries.
         */
        fun isAllGranted(permissions: List<AppPermission>, context: Context): Boolean = permissions.all {
            ContextCompat.checkSelfPermission(context, it.permissionName) == PackageManager.PERMISSION_GRANTED
        }
    }
}
