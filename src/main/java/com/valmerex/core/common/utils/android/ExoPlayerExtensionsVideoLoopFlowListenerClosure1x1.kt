/*
 * Counts a player's automatic transitions and sends the running total into a channel. The total is
 * kept in an AtomicReference passed in from outside, so it outlives each single callback.
 */
package com.valmerex.core.common.utils.android

import com.google.android.exoplayer2.Player
import kotlinx.coroutines.channels.ProducerScope
import java.util.concurrent.atomic.AtomicReference

class ExoPlayerExtensionsVideoLoopFlowListenerClosure1x1 internal constructor(
    private val scope: ProducerScope<in Int>,
    private val currentLoopCount: AtomicReference<Int?>
) : Player.Listener {
    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {
        super.onPositionDiscontinuity(oldPosition, newPosition, reason)

        // Only automatic transitions are counted. Seeks and every other discontinuity reason leave
        // the count unchanged.
        if (reason == Player.DISCONTINUITY_REASON_AUTO_TRANSITION) {
            // A null count means no transition has happened yet, so the first one gives 1. For
            // example, null becomes 1, and then 1 becomes 2.
            val loopCount = (currentLoopCount.get() ?: 0) + 1
            currentLoopCount.set(loopCount)
            scope.trySend(loopCount)
        }
    }
}
