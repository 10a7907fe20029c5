/*
 * Maps screen width in pixels to a video size multiplier.
 */
package com.valmerex.utilities.extensions

import android.util.DisplayMetrics

object VideoRecordingUtils {

    @JvmStatic
    fun getVideoSizeMultiplier(displayMetrics: DisplayMetrics): Double {
        // A width of 1080 gives 1.5 and 1081 gives 2.0. A negative width falls to else and gives
        // 1.0.
        return when (displayMetrics.widthPixels) {
            in 0..750 -> 1.0
            in 751..1080 -> 1.5
            in 1081..1440 -> 2.0
            in 1441..Int.MAX_VALUE -> 3.0
            else -> 1.0
        }
    }
}
