/*
 * Receives each tick's whole seconds left and the finish event.
 */
package com.valmerex.app

interface SlidingPanelTimerCallback {
    fun onSlidingPanelTimerFinished()
    fun onSlidingPanelTimerTick(secondsLeft: Int)
}
