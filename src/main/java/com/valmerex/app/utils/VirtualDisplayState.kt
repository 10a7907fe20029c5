/*
 * States of a virtual display, one per relayed VirtualDisplay.Callback method.
 */
package com.valmerex.app.utils

enum class VirtualDisplayState {
    PAUSED,
    RESUMED,
    STOPPED
}
