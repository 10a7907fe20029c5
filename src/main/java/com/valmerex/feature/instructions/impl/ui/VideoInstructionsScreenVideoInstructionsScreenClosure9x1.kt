/*
 * Turns off artwork display and the built-in playback controller on a given StyledPlayerView; no
 * other settings change.
 */
package com.valmerex.feature.instructions.impl.ui

import com.google.android.exoplayer2.ui.StyledPlayerView

internal object VideoInstructionsScreenVideoInstructionsScreenClosure9x1 : (StyledPlayerView) -> Unit {
    override fun invoke(playerView: StyledPlayerView) {
        playerView.useArtwork = false
        playerView.useController = false
    }
}
