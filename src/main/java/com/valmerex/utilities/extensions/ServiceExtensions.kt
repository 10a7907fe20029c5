/*
 * Ties a service binding to a Lifecycle, so the same connection is unbound later through a helper
 * that tolerates a connection that is not bound.
 */
package com.valmerex.utilities.extensions

import android.content.Context
import android.content.Intent
import android.content.ServiceConnection

import androidx.lifecycle.Lifecycle

import com.valmerex.utilities.OnDestroyLifecycleObserver

import timber.log.Timber

/**
 * unbindService throws IllegalArgumentException for a connection that is not bound; swallowing it
 * makes repeated or early unbinds harmless.
 */
fun Context.safeUnbindService(serviceConnection: ServiceConnection) {
    try {
        this.unbindService(serviceConnection)
    } catch (e: IllegalArgumentException) {
        // The service was not bound; nothing to unbind
    }
}

fun Context.bindServiceToLifecycle(lifecycle: Lifecycle, intent: Intent, serviceConnection: ServiceConnection, flags: Int) {
    // The observer below is added whatever bindService returns.
    this.bindService(intent, serviceConnection, flags)

    // The lambda unbinds through safeUnbindService, so it is harmless if the binding never took
    // effect.
    lifecycle.addObserver(OnDestroyLifecycleObserver {
        Timber.d("unbinding service")
        this.safeUnbindService(serviceConnection)
    })
}
