package com.valmerex.app.viewmodels

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean
import timber.log.Timber

/**
 * A [MutableLiveData] that delivers each value once, to one observer, so that an event
 * is not delivered again after a configuration change.
 */
class SingleLiveData<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // Registration still goes ahead. Only the first observer to see a value clears the flag,
        // so any others miss it.
        if (hasActiveObservers()) {
            Timber.w("multiple observers registered but only one will be notified of changes")
        }
        // A value that was already consumed is not delivered again, for example on re-subscription
        // after a configuration change.
        super.observe(owner) { value ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value)
            }
        }
    }

    @MainThread
    override fun setValue(value: T?) {
        // The flag is set before super.setValue(), which notifies the active observers.
        pending.set(true)
        super.setValue(value)
    }
}
