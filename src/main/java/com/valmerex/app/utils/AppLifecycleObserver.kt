/*
 * Tracks whether the observed lifecycle is between ON_START and ON_STOP; isInForeground reads that
 * flag, which stays false until the first start event.
 */
package com.valmerex.app.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class AppLifecycleObserver : LifecycleObserver {

    private var inForeground = false

    fun isInForeground() = inForeground

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onEnterForeground() {
        inForeground = true
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onEnterBackground() {
        inForeground = false
    }

}
