/*
 * Forwards every change in a player's playing state into a producer channel, so a callback-style
 * listener feeds a Boolean flow.
 */
package com.valmerex.core.common.utils.android

import com.google.android.exoplayer2.Player
import kotlinx.coroutines.channels.ProducerScope

class ExoPlayerExtensionsIsPlayingFlowInvokeSuspendInlinedAddOnIsPlayingChangedListenerClosure1x1(private val scope: ProducerScope<Boolean>) :
    Player.Listener {
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        super.onIsPlayingChanged(isPlaying)

        // trySend does not suspend, so the player callback is never blocked; if the channel cannot
        // accept the value, it is dropped.
        scope.trySend(isPlaying)
    }
}
