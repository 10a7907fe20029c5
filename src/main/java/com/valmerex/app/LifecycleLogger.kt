/*
 * Writes one debug log line for each activity lifecycle callback, naming the activity by its TAG.
 * App registers a single instance in onCreate, so every activity in the process is reported.
 * Because these are debug-level Timber calls, CrashReportingTree forwards them to analytics but
 * keeps them out of logcat, since debug is below INFO.
 */
package com.valmerex.app

import android.app.Activity
import android.app.Application
import android.os.Bundle

import com.valmerex.app.utils.TAG

import timber.log.Timber

class LifecycleLogger : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        Timber.d("on activity created: ${activity.TAG}")
    }

    override fun onActivityStarted(activity: Activity) {
        Timber.d("on activity started: ${activity.TAG}")
    }

    override fun onActivityResumed(activity: Activity) {
        Timber.d("on activity resumed: ${activity.TAG}")
    }

    override fun onActivityPaused(activity: Activity) {
        Timber.d("on activity paused: ${activity.TAG}")
    }

    override fun onActivityStopped(activity: Activity) {
        Timber.d("on activity stopped: ${activity.TAG}")
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        Timber.d("on activity save instance state: ${activity.TAG}")
    }

    override fun onActivityDestroyed(activity: Activity) {
        Timber.d("on activity destroyed: ${activity.TAG}")
    }
}
