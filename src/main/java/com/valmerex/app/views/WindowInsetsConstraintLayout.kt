/*
 * Gives a ConstraintLayout its own window-inset handling whenever fitsSystemWindows is true. An
 * insets listener is set and stable full-screen layout flags are requested. Each inset value that
 * differs from the previous one is saved, handed to all children and followed by a layout request.
 * Setting fitsSystemWindows to false clears the listener. On attach with no insets stored yet, an
 * inset pass is requested.
 */
package com.valmerex.app.views

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.children

/**
 * a constraint layout that supports window insets
 */
class WindowInsetsConstraintLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var lastInsets: WindowInsetsCompat? = null

    private var applyWindowInsetsListener: androidx.core.view.OnApplyWindowInsetsListener? = null

    init {
        setupForInsets()
    }

    /**
     * Running setup again after super keeps the listener in line with the new flag value,
     * installing or clearing it.
     */
    override fun setFitsSystemWindows(fitSystemWindows: Boolean) {
        super.setFitsSystemWindows(fitSystemWindows)
        setupForInsets()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        if (lastInsets == null && ViewCompat.getFitsSystemWindows(this))
            ViewCompat.requestApplyInsets(this)
    }

    private fun setupForInsets() {
        if (ViewCompat.getFitsSystemWindows(this)) {
            if (applyWindowInsetsListener == null) {
                applyWindowInsetsListener =
                    androidx.core.view.OnApplyWindowInsetsListener { _, insets -> setWindowInsets(insets) }
            }
            ViewCompat.setOnApplyWindowInsetsListener(this, applyWindowInsetsListener)

            systemUiVisibility = SYSTEM_UI_FLAG_LAYOUT_STABLE or SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        } else {
            ViewCompat.setOnApplyWindowInsetsListener(this, null)
        }
    }

    private fun setWindowInsets(insets: WindowInsetsCompat): WindowInsetsCompat {
        // Equal insets, such as a second delivery of the same values, are returned unchanged
        // without touching the children or the layout.
        if (lastInsets != insets) {
            lastInsets = insets

            dispatchApplyWindowInsetsToBehaviors(insets)

            requestLayout()
        }
        return insets

    }

    private fun dispatchApplyWindowInsetsToBehaviors(insets: WindowInsetsCompat): WindowInsetsCompat {
        if (insets.isConsumed)
            return insets
        // Each child gets the same platform insets, converted from the compat wrapper.
        for (view in children) {
            view.dispatchApplyWindowInsets(insets.toWindowInsets())
            insets.isConsumed
        }

        return insets
    }


}
