/*
 * Runs a supplied callback when the observed lifecycle reaches ON_DESTROY.
 */
package com.valmerex.utilities

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class OnDestroyLifecycleObserver(private val onDestroyed: () -> Unit) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onLifecycleEventDestroy() {
        // The observer stays registered; nothing here removes it from the lifecycle.
        onDestroyed()
    }
}
