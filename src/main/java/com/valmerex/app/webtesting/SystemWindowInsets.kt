package com.valmerex.app.webtesting

/**
 * The system window insets (status bar, navigation bar) of the screen, in pixels.
 */
data class SystemWindowInsets(val left: Int, val top: Int, val right: Int, val bottom: Int)
