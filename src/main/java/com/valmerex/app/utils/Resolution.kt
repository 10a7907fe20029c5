package com.valmerex.app.utils

/**
 * Width and height of a video frame, in pixels
 */
data class Resolution(val width: Int, val height: Int)
