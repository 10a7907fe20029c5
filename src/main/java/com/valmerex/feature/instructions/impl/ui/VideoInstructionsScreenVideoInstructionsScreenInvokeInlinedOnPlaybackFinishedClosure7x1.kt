/*
 * Player listener that runs the supplied action each time the player reports it reached the end.
 */
package com.valmerex.feature.instructions.impl.ui

import com.google.android.exoplayer2.Player

class VideoInstructionsScreenVideoInstructionsScreenInvokeInlinedOnPlaybackFinishedClosure7x1(
    private val action: () -> Unit,
) : Player.Listener {
    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        // Other states, such as buffering or ready, are ignored.
        if (playbackState == Player.STATE_ENDED) {
            action()
        }
    }
}
