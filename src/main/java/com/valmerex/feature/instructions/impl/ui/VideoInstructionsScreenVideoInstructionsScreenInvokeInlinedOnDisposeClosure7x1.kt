/*
 * Disposal result for a Compose DisposableEffect that detaches the given listener from the given
 * player when disposed.
 */
package com.valmerex.feature.instructions.impl.ui

import androidx.compose.runtime.DisposableEffectResult

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player

class VideoInstructionsScreenVideoInstructionsScreenInvokeInlinedOnDisposeClosure7x1(
    private val listener: Player.Listener?,
    private val exoPlayer: ExoPlayer?,
) : DisposableEffectResult {
    override fun dispose() {
        // If either the listener or the player is null, dispose does nothing.
        listener?.let { exoPlayer?.removeListener(it) }
    }
}
