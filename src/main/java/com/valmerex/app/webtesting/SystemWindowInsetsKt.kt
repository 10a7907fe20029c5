package com.valmerex.app.webtesting

import android.view.WindowInsets
import androidx.core.view.WindowInsetsCompat

/**
 * Utility function to convert from WindowInsets to the custom [SystemWindowInsets]
 */
fun WindowInsets.toSystemWindowInsets() =
        SystemWindowInsets(systemWindowInsetLeft, systemWindowInsetTop, systemWindowInsetRight, systemWindowInsetBottom)

/**
 * Utility function to convert from [WindowInsetsCompat] to the custom [SystemWindowInsets]
 */
fun WindowInsetsCompat.toSystemWindowInsets() =
        SystemWindowInsets(systemWindowInsetLeft, systemWindowInsetTop, systemWindowInsetRight, systemWindowInsetBottom)
