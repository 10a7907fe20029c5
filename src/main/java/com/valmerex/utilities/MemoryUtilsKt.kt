@file:JvmName("MemoryUtilsKt")

package com.valmerex.utilities

import java.text.CharacterIterator
import java.text.StringCharacterIterator
import java.util.Locale

private const val MEGABYTE = 1024L * 1024L


/**
 * formats this number of bytes in a human readable format
 */
fun Long.toHumanReadableByteCount() : String {

    val bytes = this
    // Small values are printed raw, e.g. 512 gives "512 B".
    if (bytes in -1000L..1000L) {
        return "$bytes B"
    }

    try {
        var value = bytes
        val ci: CharacterIterator = StringCharacterIterator("kMGTPE")
        // step up one unit per factor of 1000 until the value fits
        while (value <= -999_950L || value >= 999_950L) {
            value /= 1000
            ci.next()
        }
        // The loop leaves value in thousands of the current unit: 1,500,000 steps once to 1500 and
        // prints "1.50 MB".
        return String.format(Locale.ENGLISH, "%.2f %cB", value / 1e3, ci.current())
    } catch (exception: Exception) {
        return "$bytes B"
    }
}

/**
 * converts this amount of megabytes to bytes
 */
fun Long.megabytesToBytes(): Long {
    return this * MEGABYTE
}

/**
 * converts this amount of bytes to megabytes
 */
fun Long.bytesToMegabytes(): Long {
    // Truncates toward zero, so 1,572,864 bytes give 1 MB.
    return this / MEGABYTE
}
