/*
 * Reports "tablet" when the screen size bucket is large or bigger, and "mobile" otherwise.
 */
package com.valmerex.utilities.extensions

import android.content.Context
import android.content.res.Configuration

val Context.deviceType: String
    get() {
        val xLarge = (resources.configuration.screenLayout
                and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
        return when (xLarge) {
            true -> "tablet"
            false -> "mobile"
        }
    }
