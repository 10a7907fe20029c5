package com.valmerex.utilities.extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

import com.valmerex.core.common.entities.Event

object ViewModelUtils {

    @JvmStatic
    fun <T, L : LiveData<T>> LifecycleOwner.observe(liveData: L, body: (T) -> Unit): Unit =
            liveData.observe(this, Observer(body))

    @JvmStatic
    fun <T> LiveData<T>.observeOnce(lifecycleOwner: LifecycleOwner, observer: Observer<T>) {
        observe(lifecycleOwner, object : Observer<T> {
            override fun onChanged(t: T?) {
                observer.onChanged(t)
                removeObserver(this)
            }
        })
    }

    @JvmStatic
    fun <T : Any, L : LiveData<T>> LifecycleOwner.observeOnce(liveData: L, body: (T) -> Unit): Unit =
            liveData.observe(this, object : Observer<T> {
                override fun onChanged(t: T) {
                    body(t)
                    liveData.removeObserver(this)
                }
            })

    @JvmStatic
    fun <T, E : Event<T>, L : LiveData<E>> LifecycleOwner.observeNotHandledEvent(liveData: L, body: (T) -> Unit): Unit =
            liveData.observe(this, Observer { data ->
                // Skip events whose content has already been consumed
                if(!data.hasBeenHandled) {
                    body(data.contentIfNotHandled ?: data.peekContent())
                }
            })

    @JvmStatic
    fun <T, E : Event<T>, L : LiveData<E>> LifecycleOwner.observeNotHandledEventOnce(liveData: L, body: (T) -> Unit): Unit =
            liveData.observe(this, object : Observer<E> {
                override fun onChanged(data: E) {
                    if(!data.hasBeenHandled)
                        body(data.contentIfNotHandled ?: data.peekContent())
                    liveData.removeObserver(this)
                }
            })
}
