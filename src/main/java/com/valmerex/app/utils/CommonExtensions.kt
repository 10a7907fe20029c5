package com.valmerex.app.utils

import android.os.Build

/**
 * Function for quickly and easily getting tags in classes for,e.g., when logging
 */
internal val Any.TAG: String
    get() {
        // Logcat tags were limited to 23 characters on older Android versions. A 30-character
        // class name keeps only its first 23.
        val tag = javaClass.simpleName
        return if (tag.length > 23) tag.substring(0, 23) else tag
    }

fun isAndroidOreoOrHigher() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O


/**
 * Only 0 and 1 map to a value; any other int gives null.
 */
internal fun Int.getAsBoolean(): Boolean? {
    return when (this) {
        0 -> false
        1 -> true
        else -> null
    }
}
internal fun Boolean.getAsInt() = if (this) 1 else 0
