/*
 * Adapts the IndicatorSeekBar listener interface to three optional lambdas. Each callback forwards
 * its argument to the matching lambda if one was supplied and otherwise does nothing, so callers
 * pass only the events they care about.
 */
package com.valmerex.app.utils

import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams

class DefaultOnSeekChangeListener(private val onSeeking: ((SeekParams) -> Unit)? = null,
                                  private val onStartTrackingTouch: ((IndicatorSeekBar) -> Unit)? = null,
                                  private val onStopTrackingTouch: ((IndicatorSeekBar) -> Unit)? = null) : OnSeekChangeListener {
    override fun onSeeking(seekParams: SeekParams) {
        onSeeking?.invoke(seekParams)
    }

    override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
        onStartTrackingTouch?.invoke(seekBar)
    }

    override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
        onStopTrackingTouch?.invoke(seekBar)
    }
}
