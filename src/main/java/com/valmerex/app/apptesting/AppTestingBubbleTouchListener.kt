/*
 * Turns touches on the floating bubble into drags and taps. ACTION_DOWN records the window's start
 * position and the raw touch point. ACTION_MOVE reports the start position plus the finger's
 * offset through onIconMove, and the callback must apply it, since the listener never writes the
 * params itself. ACTION_UP treats the gesture as a tap when the finger's offset stays within the
 * threshold.
 */
package com.valmerex.app.apptesting

import android.view.MotionEvent
import android.view.View
import android.view.WindowManager

/**
 * Pixel distance from the down point past which a gesture counts as a drag.
 */
private const val MOVEMENT_THRESHOLD = 5

class AppTestingBubbleTouchListener(
    private val bubbleIconLayoutParams: WindowManager.LayoutParams,
    private val onIconClick: () -> Unit,
    private val onIconMove: (newX: Int, newY: Int) -> Unit,
) : View.OnTouchListener {

    private var initialX = 0
    private var initialY = 0
    private var initialTouchX = 0f
    private var initialTouchY = 0f

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                initialX = bubbleIconLayoutParams.x
                initialY = bubbleIconLayoutParams.y
                initialTouchX = event.rawX
                initialTouchY = event.rawY
                return true
            }
            MotionEvent.ACTION_UP -> {
                val xDiff = (event.rawX - initialTouchX).toInt()
                val yDiff = (event.rawY - initialTouchY).toInt()
                // The test is lopsided: an offset of +5 counts as unmoved, but -5 counts as moved.
                // For example, down at rawX 200 and up at 204 gives 4, so the gesture is a tap.
                val xMoved = xDiff > MOVEMENT_THRESHOLD || xDiff <= -MOVEMENT_THRESHOLD
                val yMoved = (yDiff > MOVEMENT_THRESHOLD) || (yDiff <= -MOVEMENT_THRESHOLD)
                if (!xMoved && !yMoved) { onIconClick() }
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                val newX = initialX + (event.rawX - initialTouchX).toInt()
                val newY = initialY + (event.rawY - initialTouchY).toInt()
                onIconMove(newX, newY)
                return true
            }
        }
        // Any other action, such as ACTION_CANCEL or a null event, is not consumed.
        return false
    }

}
