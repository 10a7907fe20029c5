/*
 * LiveData observing helpers bound to a LifecycleOwner. They cover every value, only the first
 * value, or Event content that has not been handled. The top-level extensions do the work, and
 * ViewModelUtils and observeOnceFor pass their calls on to them.
 */
package com.valmerex.utilities.extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

import com.valmerex.core.common.entities.Event

/**
 * Wraps the lambda in an Observer tied to this owner's lifecycle.
 */
fun <T, L : LiveData<T>> LifecycleOwner.observe(liveData: L, body: (T) -> Unit): Unit =
        liveData.observe(this, Observer(body))

fun <T> LiveData<T>.observeOnce(lifecycleOwner: LifecycleOwner, observer: Observer<T>) {
    observe(lifecycleOwner, object : Observer<T> {
        override fun onChanged(value: T) {
            observer.onChanged(value)
            // The observer removes itself after forwarding the first value delivered, so the
            // observer passed in sees exactly one value.
            removeObserver(this)
        }
    })
}

/**
 * Same one-shot behaviour as above, but it takes a lambda and the owner is the receiver.
 */
fun <T : Any, L : LiveData<T>> LifecycleOwner.observeOnce(liveData: L, body: (T) -> Unit): Unit =
        liveData.observe(this, object : Observer<T> {
            override fun onChanged(t: T) {
                body(t)
                liveData.removeObserver(this)
            }
        })

/**
 * Java-visible form of the owner-receiver observeOnce.
 */
@JvmName("observeOnceFor")
fun <T : Any> observeOnce(lifecycleOwner: LifecycleOwner, liveData: LiveData<T>, body: (T) -> Unit): Unit =
        lifecycleOwner.observeOnce(liveData, body)

fun <T, E : Event<T>, L : LiveData<E>> LifecycleOwner.observeNotHandledEvent(liveData: L, body: (T) -> Unit): Unit =
        liveData.observe(this, Observer { data ->
            // Skip events whose content has already been consumed
            if(!data.hasBeenHandled) {
                // body gets contentIfNotHandled, or peekContent when that yields null.
                body(data.contentIfNotHandled ?: data.peekContent())
            }
        })

fun <T, E : Event<T>, L : LiveData<E>> LifecycleOwner.observeNotHandledEventOnce(liveData: L, body: (T) -> Unit): Unit =
        liveData.observe(this, object : Observer<E> {
            override fun onChanged(data: E) {
                // The observer is removed only after an event that has not been handled. Handled
                // events leave it registered, so it waits for the next fresh one.
                if(!data.hasBeenHandled) {
                    body(data.contentIfNotHandled ?: data.peekContent())
                    liveData.removeObserver(this)
                }
            }
        })

/**
 * The observe functions above in the static call form, `ViewModelUtils.observe(owner, liveData) { }`.
 */
object ViewModelUtils {

    @JvmStatic
    fun <T, L : LiveData<T>> observe(lifecycleOwner: LifecycleOwner, liveData: L, body: (T) -> Unit): Unit =
            lifecycleOwner.observe(liveData, body)

    @JvmStatic
    fun <T : Any, L : LiveData<T>> observeOnce(lifecycleOwner: LifecycleOwner, liveData: L, body: (T) -> Unit): Unit =
            lifecycleOwner.observeOnce(liveData, body)

    @JvmStatic
    fun <T, E : Event<T>, L : LiveData<E>> observeNotHandledEvent(lifecycleOwner: LifecycleOwner, liveData: L, body: (T) -> Unit): Unit =
            lifecycleOwner.observeNotHandledEvent(liveData, body)

    @JvmStatic
    fun <T, E : Event<T>, L : LiveData<E>> observeNotHandledEventOnce(lifecycleOwner: LifecycleOwner, liveData: L, body: (T) -> Unit): Unit =
            lifecycleOwner.observeNotHandledEventOnce(liveData, body)
}
