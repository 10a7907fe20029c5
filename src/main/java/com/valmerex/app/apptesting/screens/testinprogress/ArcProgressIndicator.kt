/*
 * Draws a spinning arc over a full ring on a Canvas. An infinite transition turns the arc's start
 * angle from 0 to 360 degrees every second, and each frame redraws both shapes with the same
 * stroke width.
 */
package com.valmerex.app.apptesting.screens.testinprogress

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

private const val ARC_SWEEP_ANGLE = 90f
/**
 * One full turn takes this long, so the arc moves at 360 degrees per second.
 */
private const val ROTATION_DURATION_MILLIS = 1000

/**
 * An indeterminate progress indicator: an arc of [foregroundColor] spinning over a circle of [backgroundColor].
 */
@Composable
fun ArcProgressIndicator(
    modifier: Modifier = Modifier,
    foregroundColor: Color,
    backgroundColor: Color,
    strokeWidth: Dp,
) {
    val transition = rememberInfiniteTransition()
    // LinearEasing with Restart keeps the speed steady, and because 360 and 0 degrees are the same
    // position, the jump back does not show.
    val startAngle by transition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = ROTATION_DURATION_MILLIS, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        )
    )
    Canvas(modifier = modifier) {
        val stroke = Stroke(width = strokeWidth.toPx(), cap = StrokeCap.Round)
        // Shrinking the radius by half a stroke keeps the ring inside the canvas. For example,
        // with 48 px and a 4 px stroke the radius is 22, so the outer edge reaches 24.
        drawCircle(color = backgroundColor, radius = (size.minDimension - stroke.width) / 2, style = Stroke(width = stroke.width))
        // The arc's box is inset by half a stroke on each side, so on a square canvas the arc lies
        // exactly on the ring.
        drawArc(
            color = foregroundColor,
            startAngle = startAngle,
            sweepAngle = ARC_SWEEP_ANGLE,
            useCenter = false,
            topLeft = Offset(stroke.width / 2, stroke.width / 2),
            size = Size(size.width - stroke.width, size.height - stroke.width),
            style = stroke
        )
    }
}
