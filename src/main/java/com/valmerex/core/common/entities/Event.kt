package com.valmerex.core.common.entities

/**
 * Wraps LiveData content that must be consumed once (navigation, dialogs, one-off results).
 */
open class Event<out T>(private val content: T?) {

    /**
     * Only reading contentIfNotHandled sets this; peekContent leaves it unchanged.
     */
    var hasBeenHandled: Boolean = false
        private set

    /**
     * the content the first time it is read, then null
     */
    val contentIfNotHandled: T?
        get() = if (hasBeenHandled) {
            null
        } else {
            // Set before returning, so any later read, even from another observer, gets null.
            hasBeenHandled = true
            content
        }

    /**
     * the content, even if it has already been handled
     */
    @Suppress("UNCHECKED_CAST")
    fun peekContent(): T = content as T
}

fun <T> T?.asEvent(): Event<T> = Event(this)
