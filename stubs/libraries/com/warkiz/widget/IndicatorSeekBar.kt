// Stand-in for com.github.warkiz.widget:indicatorseekbar (no registry here serves it), written from the app's calls:
// a SeekBar over the range min..max in steps of 10^-decimalScale, with the current value shown above it.
package com.warkiz.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import kotlin.math.pow
import kotlin.math.roundToInt

/**
 * attrs only reach LinearLayout, so the library's isb_ XML attributes are not read here; set min,
 * max and decimalScale in code.
 */
class IndicatorSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val indicator = TextView(context).apply { gravity = Gravity.CENTER }
    private val seekBar = SeekBar(context)
    private val stepsPerUnit get() = 10f.pow(decimalScale)

    var onSeekChangeListener: OnSeekChangeListener? = null

    var decimalScale = 1
        set(value) {
            val current = progressFloat
            field = value
            updateRange(current)
        }

    var min = 0f
        set(value) {
            val current = progressFloat
            field = value
            if (max < value) max = value
            updateRange(current)
        }

    var max = 100f
        set(value) {
            val current = progressFloat
            field = value.coerceAtLeast(min)
            updateRange(current)
        }

    val progressFloat: Float
        get() = min + seekBar.progress / stepsPerUnit

    var progress: Int
        get() = progressFloat.roundToInt()
        set(value) {
            seekBar.progress = ((value - min) * stepsPerUnit).roundToInt()
        }

    init {
        orientation = VERTICAL
        addView(indicator)
        addView(seekBar)
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar, value: Int, fromUser: Boolean) {
                showValue()
                onSeekChangeListener?.onSeeking(SeekParams(this@IndicatorSeekBar, progress, progressFloat, fromUser))
            }

            override fun onStartTrackingTouch(bar: SeekBar) {
                onSeekChangeListener?.onStartTrackingTouch(this@IndicatorSeekBar)
            }

            override fun onStopTrackingTouch(bar: SeekBar) {
                onSeekChangeListener?.onStopTrackingTouch(this@IndicatorSeekBar)
            }
        })
        updateRange(0f)
    }

    private fun updateRange(current: Float) {
        seekBar.max = ((max - min) * stepsPerUnit).roundToInt()
        seekBar.progress = ((current.coerceIn(min, max) - min) * stepsPerUnit).roundToInt()
        showValue()
    }

    private fun showValue() {
        indicator.text = "%.${decimalScale}f".format(progressFloat)
    }
}
