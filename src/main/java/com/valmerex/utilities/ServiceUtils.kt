/*
 * Reports whether a service of the given class is running by matching its class name against the
 * entries from ActivityManager.getRunningServices.
 */
package com.valmerex.utilities

import android.app.ActivityManager
import android.content.Context

object ServiceUtils {

    @Suppress("DEPRECATION")
    fun isServiceRunning(context: Context, serviceClass: Class<*>): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Int.MAX_VALUE as the limit keeps any running service from being cut from the list before
        // the name match.
        return activityManager.getRunningServices(Int.MAX_VALUE).any { it.service.className == serviceClass.name }
    }
}
