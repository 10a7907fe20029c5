package com.valmerex.app.utils

import android.app.Activity
import android.view.WindowManager

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import timber.log.Timber

/**
 * Keeps the activity's screen on by adding the keep-screen-on window flag on each ON_START and
 * clearing it only on ON_DESTROY. Once set, the flag stays through stop and restart, and repeated
 * starts re-add a flag already present.
 */
class KeepAwakeLifecycleObserver(
    private val activity: Activity
) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        Timber.d("setting keep awake flag")
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        Timber.d("removing keep awake flag")
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}
