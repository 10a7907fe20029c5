/*
 * Builds translucent overlay window layout params whose window type depends on the API level, and
 * AppTestingUtils exposes the same builder as a static method for Java callers.
 */
package com.valmerex.app.utils

import android.graphics.PixelFormat
import android.os.Build
import android.view.WindowManager

@JvmOverloads
fun buildWindowManager(
    width: Int = WindowManager.LayoutParams.WRAP_CONTENT,
    height: Int = WindowManager.LayoutParams.WRAP_CONTENT,
    flags: Int = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
    dimAmount: Float = 0f
): WindowManager.LayoutParams {
    val windowManager = WindowManager.LayoutParams(
        width,
        height,
        getWindowType(),
        flags,
        PixelFormat.TRANSLUCENT
    )

    // dimAmount only takes effect when dimming is the requested flag
    if (flags == WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        // The check is exact equality, so flags that combine FLAG_DIM_BEHIND with other bits leave
        // dimAmount at its default.
        windowManager.dimAmount = dimAmount

    return windowManager
}

/**
 * API 26 and above use TYPE_APPLICATION_OVERLAY for overlay windows, and older releases fall back
 * to TYPE_PRIORITY_PHONE.
 */
fun getWindowType(): Int =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
    else
        @Suppress("DEPRECATION")
        WindowManager.LayoutParams.TYPE_PRIORITY_PHONE

object AppTestingUtils {

    @JvmStatic
    @JvmOverloads
    fun buildWindowManager(
        width: Int = WindowManager.LayoutParams.WRAP_CONTENT,
        height: Int = WindowManager.LayoutParams.WRAP_CONTENT,
        flags: Int = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
        windowBackgroundAlpha: Float = 0f
    ): WindowManager.LayoutParams =
        com.valmerex.app.utils.buildWindowManager(width, height, flags, dimAmount = windowBackgroundAlpha)
}
