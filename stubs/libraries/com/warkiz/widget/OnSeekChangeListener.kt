// Stand-in for com.github.warkiz.widget:indicatorseekbar (no registry here serves it), written from the app's calls:
// what an IndicatorSeekBar tells its listener.
package com.warkiz.widget

interface OnSeekChangeListener {
    fun onSeeking(seekParams: SeekParams)
    fun onStartTrackingTouch(seekBar: IndicatorSeekBar)
    fun onStopTrackingTouch(seekBar: IndicatorSeekBar)
}
