// Stand-in for com.github.warkiz.widget:indicatorseekbar (no registry here serves it), written from the app's calls:
// the values passed to OnSeekChangeListener.onSeeking.
package com.warkiz.widget

class SeekParams(
    @JvmField val seekBar: IndicatorSeekBar,
    @JvmField val progress: Int,
    @JvmField val progressFloat: Float,
    @JvmField val fromUser: Boolean,
)
