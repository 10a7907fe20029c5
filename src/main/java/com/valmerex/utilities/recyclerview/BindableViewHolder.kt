package com.valmerex.utilities.recyclerview

/**
 * A view holder that shows one item of type [T].
 */
interface BindableViewHolder<T> {
    /**
     * Gets the item this holder shows. The same holder may be bound again with another item.
     */
    fun bind(data: T)
}
