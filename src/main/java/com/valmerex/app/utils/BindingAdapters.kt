/*
 * Data binding adapters that turn XML layout attributes into one-off setup calls on views,
 * recycler lists, swipe-refresh layouts and image views. The generated binding code calls each
 * adapter when its bound attribute is set or changes. The adapters share no state. Adapters
 * declared with requireAll = false also run when only some of their attributes are present, and
 * the absent ones arrive as null, zero or false.
 */
package com.valmerex.app.utils

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.text.method.MovementMethod
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.valmerex.utilities.extensions.doOnApplyWindowInsets
import com.valmerex.utilities.extensions.makeGone
import com.valmerex.utilities.extensions.makeVisible
import com.valmerex.utilities.extensions.onImeActionDone
import com.valmerex.utilities.recyclerview.DividerItemDecoration
import com.valmerex.utilities.recyclerview.MarginItemDecoration
import kotlin.math.roundToInt

@BindingAdapter("visible")
fun View.setVisible(visible: Boolean) = if (visible) {
    makeVisible()
} else {
    makeGone()
}

@BindingAdapter("movementMethod")
fun TextView.setLinkMovementMethod(movementMethod: MovementMethod) {
    this.movementMethod = movementMethod
}

@BindingAdapter("onDoneButtonClick")
fun EditText.setOnDoneButtonPressedListener(onDoneButtonClickListener: OnDoneButtonClickListener) {
    // The listener is given this EditText when onImeActionDone reports the done action.
    onImeActionDone { onDoneButtonClickListener.onClick(this) }
}

@BindingAdapter("dividerDrawable", "dividerHorizontalMargin", requireAll = false)
fun RecyclerView.setDividerItemDecoration(dividerDrawable: Drawable?, horizontalMargin: Int = 0) {
    // A null drawable adds no decoration, and that includes an absent dividerDrawable attribute.
    // The margin is used only when a drawable is present.
    if (dividerDrawable != null) {
        addItemDecoration(DividerItemDecoration(dividerDrawable, horizontalMargin))
    }
}

@BindingAdapter(
    "itemHorizontalMargin", "itemVerticalMargin", "applyMarginsToFirstItem",
    requireAll = false
)
fun RecyclerView.setItemMargin(
    horizontalMargin: Float = 0f,
    verticalMargin: Float = 0f,
    applyMarginsToFirstItem: Boolean = false
) {
    // Float dimensions are rounded to whole pixels before the decoration is built, e.g. 12.4f
    // becomes 12 and 12.5f becomes 13.
    addItemDecoration(
        MarginItemDecoration(
            horizontalMargin.roundToInt(),
            verticalMargin.roundToInt(),
            applyMarginsToFirstItem
        )
    )
}

@BindingAdapter("onSwipeToRefresh")
fun SwipeRefreshLayout.setOnRefreshListener(onRefreshListener: SwipeRefreshLayout.OnRefreshListener) {
    setOnRefreshListener(onRefreshListener)
}

@BindingAdapter("imageTint")
fun ImageView.setImageViewTint(color: Int) {
    // valueOf wraps the single color for every view state, so pressed or disabled states keep the
    // same tint.
    imageTintList = ColorStateList.valueOf(color)
}

@BindingAdapter("startDrawable")
fun TextView.setTextViewDrawable(drawableStart: Drawable?) {
    // Only the left compound slot is filled, and null is passed for top, right and bottom, which
    // clears any drawables set there. A null argument clears the left one too.
    setCompoundDrawablesWithIntrinsicBounds(drawableStart, null, null, null)
}

@BindingAdapter("isEnabled")
fun View.setEnabled(enabled: Boolean) {
    this.isEnabled = enabled
}

@BindingAdapter(
    "paddingLeftSystemWindowInsets", "paddingTopSystemWindowInsets",
    "paddingRightSystemWindowInsets", "paddingBottomSystemWindowInsets",
    requireAll = false
)
fun View.applySystemWindows(
    applyLeft: Boolean,
    applyTop: Boolean,
    applyRight: Boolean,
    applyBottom: Boolean
) {
    // For each enabled side the system window inset is added to the padding value supplied by
    // doOnApplyWindowInsets. For example, padding.top 16 with a top inset of 24 gives 40 when
    // applyTop is true and stays 16 otherwise.
    doOnApplyWindowInsets { view, insets, padding ->
        view.setPadding(
            padding.left + if (applyLeft) insets.systemWindowInsetLeft else 0,
            padding.top + if (applyTop) insets.systemWindowInsetTop else 0,
            padding.right + if (applyRight) insets.systemWindowInsetRight else 0,
            padding.bottom + if (applyBottom) insets.systemWindowInsetBottom else 0
        )
    }
}

@BindingAdapter("paddingSystemWindowInsets")
fun View.applySystemWindows(apply: Boolean) {
    // False registers nothing and leaves the padding as laid out. True pads all four sides by
    // their insets, in the same way as the per-side version.
    if (apply) {
        doOnApplyWindowInsets { view, insets, padding ->
            view.setPadding(
                padding.left + insets.systemWindowInsetLeft,
                padding.top + insets.systemWindowInsetTop,
                padding.right + insets.systemWindowInsetRight,
                padding.bottom + insets.systemWindowInsetBottom
            )
        }
    }
}

@BindingAdapter("drawableCompat")
fun AppCompatImageView.setSrcCompatDrawable(drawable: Drawable) {
    setImageDrawable(drawable)
}
