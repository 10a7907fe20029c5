package com.valmerex.utilities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import timber.log.Timber

/**
 * broadcast receiver which is aware of the lifecycle and only consumes messages when it's active
 *
 * use this if it's absolutely necessary that a broadcast gets to this receiver only when that screen is active
 */
abstract class LocalLifecycleBroadcastReceiver(
    context: Context,
    private val lifecycle: Lifecycle,
    private val intentFilter: IntentFilter
) : BroadcastReceiver(), LifecycleObserver {

    /**
     * LocalBroadcastManager delivers only broadcasts sent inside this process.
     */
    private val localBroadcastManager = LocalBroadcastManager.getInstance(context)

    init {
        // Observing from construction onward means a lifecycle already resumed delivers ON_RESUME
        // at once, registering the receiver immediately.
        lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun registerReceiver() {
        Timber.d("registering receiver")
        localBroadcastManager.registerReceiver(this, intentFilter)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun unregisterReceiver() {
        Timber.d("unregistering receiver")
        localBroadcastManager.unregisterReceiver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun stopObserving() {
        Timber.d("stopping observations")
        // Dropping the observer stops the lifecycle from holding this receiver after destruction.
        this.lifecycle.removeObserver(this)
        unregisterReceiver()
    }
}
