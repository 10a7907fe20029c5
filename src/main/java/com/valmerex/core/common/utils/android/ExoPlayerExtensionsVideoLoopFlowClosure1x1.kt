/*
 * Calling this no-argument function removes the stored listener from the stored player, and that
 * listener gets no further events.
 */
package com.valmerex.core.common.utils.android

import com.google.android.exoplayer2.ExoPlayer

internal class ExoPlayerExtensionsVideoLoopFlowClosure1x1(
    private val player: ExoPlayer,
    private val listener: ExoPlayerExtensionsVideoLoopFlowListenerClosure1x1
) : () -> Unit {
    override fun invoke() {
        player.removeListener(listener)
    }
}
