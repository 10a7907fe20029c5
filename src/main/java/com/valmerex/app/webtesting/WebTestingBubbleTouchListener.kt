/*
 * Makes a view draggable. attachTo records screen metrics and window insets, then installs the
 * listener. onTouch turns finger movement into clamped positions passed to onIconMove and treats a
 * near-stationary release as a click. ACTION_DOWN stores the view's position and the raw touch
 * point, and MOVE and UP measure against them, so a down event must come first. The listener never
 * moves the view itself; the onIconMove callback applies the coordinates.
 */
package com.valmerex.app.webtesting

import android.annotation.SuppressLint
import android.content.Context
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import com.valmerex.utilities.extensions.doOnApplyWindowInsets

/**
 * Pixel distance a release may stray from the down point and still count as a click.
 */
private const val MOVEMENT_THRESHOLD = 5

class WebTestingBubbleTouchListener(
        private var displayMetrics: DisplayMetrics? = null,
        private val onIconMove: (x: Int, y: Int) -> Unit
) : View.OnTouchListener {

    private var initialX: Int = 0
    private var initialY: Int = 0
    private var initialTouchX: Float = 0f
    private var initialTouchY: Float = 0f
    /**
     * Null until the insets callback in attachTo runs, so the inset getters read 0 until then.
     */
    private var systemWindowInsets: SystemWindowInsets? = null

    /**
     * Until displayMetrics is set, screen dimensions read as 0.
     */
    private val screenHeight: Int
        get() = displayMetrics?.heightPixels ?: 0

    private val screenWidth: Int
        get() = displayMetrics?.widthPixels ?: 0

    private val bottomInsets: Int
        get() = systemWindowInsets?.bottom ?: 0

    private val topInsets: Int
        get() = systemWindowInsets?.top ?: 0

    fun attachTo(view: View) {
        view.doOnApplyWindowInsets { _, windowInsetsCompat, _ ->
            systemWindowInsets = windowInsetsCompat.toSystemWindowInsets()
        }

        // Real display metrics are measured only when none were passed to the constructor;
        // getRealMetrics reports the full display, including system bar areas.
        displayMetrics = displayMetrics ?: run {
            DisplayMetrics().also {
                val windowService = view.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                @Suppress("DEPRECATION")
                windowService.defaultDisplay.getRealMetrics(it)
            }
        }
        view.setOnTouchListener(this)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View?, motionEvent: MotionEvent?): Boolean {
        val viewWidth = view?.width ?: 0
        val viewHeight = view?.height ?: 0
        when (motionEvent?.action) {
            // Returning true claims the gesture so that later MOVE and UP events reach this
            // listener.
            MotionEvent.ACTION_DOWN -> {
                initialX = view?.x?.toInt() ?: 0
                initialY = view?.y?.toInt() ?: 0
                initialTouchX = motionEvent.rawX
                initialTouchY = motionEvent.rawY
                return true
            }
            MotionEvent.ACTION_UP -> {
                val xDiff = (motionEvent.rawX - initialTouchX).toInt()
                // A release counts as a click only when both offsets lie within -4..5 px, so 3 px
                // right and 2 px up clicks, while 6 px right does not.
                val xDiffChanged = xDiff > MOVEMENT_THRESHOLD || xDiff <= -MOVEMENT_THRESHOLD
                val yDiff = (motionEvent.rawY - initialTouchY).toInt()
                val yDiffChanged = yDiff > MOVEMENT_THRESHOLD || yDiff <= -MOVEMENT_THRESHOLD
                if (!xDiffChanged && !yDiffChanged && view != null) {
                    view.performClick()
                }
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                // The new position is the start position plus the finger's raw displacement: a
                // start x of 100 and a 40 px drag give 140.
                var newX = initialX + (motionEvent.rawX - initialTouchX).toInt()
                var newY = initialY + (motionEvent.rawY - initialTouchY).toInt()
                // Clamped so the whole view stays on screen: with a 1080 px screen and a 100 px
                // view, newX 1000 becomes 980.
                if (newX < 0) {
                    newX = 0
                } else if (newX + viewWidth > screenWidth) {
                    newX = screenWidth - viewWidth
                }
                if (newY < 0) {
                    newY = 0
                } else if (newY + viewHeight + bottomInsets + topInsets >= screenHeight) {
                    newY = screenHeight - viewHeight - bottomInsets - topInsets
                }
                onIconMove(newX, newY)
                return true
            }
        }
        // Other actions, such as ACTION_CANCEL, return false and are left unconsumed.
        return false
    }
}
