/*
 * Reports each resumed Injectable fragment to Analytics as a screen change named by the fragment's
 * class. An activity-lifecycle callback attaches a fragment-lifecycle callback to every
 * FragmentActivity as it is created, and that fragment callback sends the event.
 * registerLifecycleCallbacks must run before the first activity is created, because activities
 * created earlier are never handled.
 */
package com.valmerex.app.di

import android.app.Activity
import android.app.Application
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.valmerex.core.analytics.api.Analytics
import com.valmerex.core.analytics.api.event.ScreenChangeEvent

/**
 * Helper class to follow the screens of the app: Hilt injects the activities and the [Injectable]
 * fragments itself, and every [Injectable] fragment shown is reported to [Analytics] as a screen view
 */
object AppInjector {

    fun registerLifecycleCallbacks(application: Application, analytics: Analytics) {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            // Runs once for each created activity, including one re-created after rotation, and
            // registers a new fragment listener on that activity's fragment manager.
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                handleActivity(activity, analytics)
            }

            override fun onActivityStarted(activity: Activity) {}

            override fun onActivityResumed(activity: Activity) {}

            override fun onActivityPaused(activity: Activity) {}

            override fun onActivityStopped(activity: Activity) {}

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    /**
     * Activities that are not FragmentActivity are skipped, since only those have a support
     * fragment manager.
     */
    private fun handleActivity(activity: Activity, analytics: Analytics) {
        (activity as? FragmentActivity)?.supportFragmentManager?.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                // Fires on every resume, so returning to a fragment reports it again. The true
                // flag passed below makes child fragments count as well.
                override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                    if (f is Injectable) {
                        analytics.trackEvent(ScreenChangeEvent(f.javaClass.simpleName))
                    }
                }
            }, true
        )
    }
}
