/*
 * Turns AdapterView.OnItemSelectedListener into a single lambda that receives each selection with
 * all four arguments, while a cleared selection does nothing.
 */
package com.valmerex.utilities

import android.view.View
import android.widget.AdapterView

class DefaultAdapterViewItemSelectedListener(
    private val onSelected: (AdapterView<*>?, View?, Int, Long) -> Unit
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) =
        onSelected(parent, view, position, id)

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
