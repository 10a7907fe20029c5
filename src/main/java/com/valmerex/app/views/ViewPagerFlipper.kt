package com.valmerex.app.views

import android.content.Context
import android.util.AttributeSet
import android.widget.ViewFlipper
import java.util.concurrent.CopyOnWriteArrayList

/**
 * a simple implementation of a highly stripped down view pager using view flipper
 */
class ViewPagerFlipper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewFlipper(context, attrs) {
    /**
     * Copy-on-write, so a listener can add listeners while a page change is being dispatched.
     */
    private val onPageChangeListeners by lazy {
        CopyOnWriteArrayList<OnViewFlipperPageChanged>()
    }
    /**
     * add a page listener to listen for page changed
     */
    fun addOnPageChangeListener(onPageChangeListener: OnViewFlipperPageChanged) {
        // Duplicates are ignored. A new listener is called at once with the current page.
        onPageChangeListeners.addIfAbsent(onPageChangeListener)
        onPageChangeListener.onPageChanged(displayedChild)
    }
    /**
     * displays the next page
     */
    override fun showNext() {
        // Listeners are notified after the flip, so displayedChild is already the new page.
        super.showNext()
        onPageChangeListeners.forEach {
            it.onPageChanged(displayedChild)
        }
    }

}
