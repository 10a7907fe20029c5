/*
 * Keeps a separate empty view's visibility in step with the adapter's item count: the view is
 * VISIBLE when there are no items and GONE otherwise. The check runs when the empty view is set,
 * when the adapter is replaced, and when the adapter reports a full change, an inserted range or a
 * removed range. If either the empty view or the adapter is null, the check only logs a warning
 * and leaves visibility as it was.
 */
package com.valmerex.app.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valmerex.utilities.recyclerview.safeUnregisterAdapterDataObserver
import timber.log.Timber

/**
 * this is a simple recycler view that listens for changes in it's data set checks if there are item,
 * and shows or hides the empty view
 */
class EmptyViewRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /***
     * get and set the empty view
     */
    var emptyView: View? = null
        set(value) {
            field = value
            Timber.d("successfully set empty view: $value")
            // Checking here puts the view in the right state even when the adapter was set first.
            checkEmptyState()
        }

    /**
     * One lazily built observer is shared across adapters, so the same instance can be removed
     * from the old adapter and added to the new one.
     */
    private val adapterDataObserver by lazy{
        object : AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                Timber.d("on adapter data set changed")
                checkEmptyState()
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                checkEmptyState()
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                super.onItemRangeRemoved(positionStart, itemCount)
                checkEmptyState()
            }
        }
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        // This must happen before super replaces the adapter, since afterwards this.adapter
        // already refers to the new one.
        this.adapter?.safeUnregisterAdapterDataObserver(adapterDataObserver)
        super.setAdapter(adapter)
        this.adapter?.registerAdapterDataObserver(adapterDataObserver)
        Timber.d("successfully attached adapter data set observer")
        checkEmptyState()
    }

    private fun checkEmptyState(){
        Timber.d("checking for empty data set state")
        val emptyView = emptyView
        if (emptyView != null) {
            val adapter = adapter
            if(adapter != null) {
                // For example, an adapter with 0 items makes the empty view VISIBLE, and one with
                // 3 items makes it GONE.
                if (adapter.itemCount == 0) {
                    Timber.d("data set is empty, showing empty view")
                    emptyView.visibility = View.VISIBLE
                } else {
                    Timber.d("data set is not empty (${adapter.itemCount} items), hiding empty state")
                    emptyView.visibility = View.GONE
                }
            }
            else{
                Timber.w("adapter is null, cannot proceed with empty state check")
            }
        }
        else{
            Timber.w("empty view is null, cannot proceed with empty state check")
        }
    }
}
