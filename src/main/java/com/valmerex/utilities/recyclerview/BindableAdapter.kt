package com.valmerex.utilities.recyclerview

/**
 * A view holder that shows one item of type [T].
 */
interface BindableAdapter<T> {
    fun bind(data: T)
}
