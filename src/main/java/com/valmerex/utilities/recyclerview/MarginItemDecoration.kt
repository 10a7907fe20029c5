package com.valmerex.utilities.recyclerview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Gives every item [horizontalMargin] on both sides and [verticalMargin] above it; the first item
 * gets the top margin only when [applyMarginsToFirstItem] is set.
 */
class MarginItemDecoration(
    private val horizontalMargin: Int,
    private val verticalMargin: Int,
    private val applyMarginsToFirstItem: Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = horizontalMargin
        outRect.right = horizontalMargin
        // getChildAdapterPosition returns NO_POSITION (-1) for a view without a position, and such
        // a view also gets the top margin.
        if (applyMarginsToFirstItem || parent.getChildAdapterPosition(view) != 0) {
            outRect.top = verticalMargin
        }
    }
}
