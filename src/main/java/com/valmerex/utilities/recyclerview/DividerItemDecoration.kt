/*
 * Paints the divider drawable between RecyclerView items. onDraw runs beneath the items, walks the
 * attached children and places the drawable just below each child's bottom edge plus its bottom
 * margin, spanning the padded width.
 */
package com.valmerex.utilities.recyclerview

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws [divider] under every item but the last, inset by [horizontalMargin] on both sides.
 */
class DividerItemDecoration(
    private val divider: Drawable,
    private val horizontalMargin: Int = 0
) : RecyclerView.ItemDecoration() {

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft + horizontalMargin
        val right = parent.width - parent.paddingRight - horizontalMargin
        // The childCount - 1 bound skips the last attached child, and with zero or one child the
        // range is empty, so nothing is drawn.
        for (i in 0 until parent.childCount - 1) {
            val child = parent.getChildAt(i)
            val top = child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin
            divider.setBounds(left, top, right, top + divider.intrinsicHeight)
            divider.draw(canvas)
        }
    }
}
