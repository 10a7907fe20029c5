package com.valmerex.utilities.recyclerview

import androidx.recyclerview.widget.RecyclerView

/**
 * unregisters [observer], doing nothing when it was not registered
 */
fun RecyclerView.Adapter<*>.safeUnregisterAdapterDataObserver(observer: RecyclerView.AdapterDataObserver) {
    // An observer that is not registered makes this throw IllegalStateException, which is
    // swallowed, so a second call is harmless.
    try {
        unregisterAdapterDataObserver(observer)
    } catch (e: IllegalStateException) {
        // the observer was not registered
    }
}
