package com.valmerex.core.common.utils.android

import androidx.lifecycle.Lifecycle.Event
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.MediaSource
import java.util.concurrent.atomic.AtomicReference
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.isActive

/*
* Extension function that adds a listener to the ExoPlayer that executes an action when the playback state has changed
**/
fun ExoPlayer.addOnPlaybackStateChangedListener(onPlaybackStateChanged: (Int) -> Unit) {
    // The listener is not returned, so the caller has no handle to remove it.
    this.addListener(object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            super.onPlaybackStateChanged(playbackState)
            onPlaybackStateChanged(playbackState)
        }
    })
}

/*
* Extension function that executes an action when the playback has ended
**/
fun ExoPlayer.onPlaybackFinished(action: () -> Unit): Player.Listener {
    val listener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            super.onPlaybackStateChanged(playbackState)
            // With REPEAT_MODE_ONE or REPEAT_MODE_ALL the player loops and never reaches
            // STATE_ENDED, so the action does not run.
            if (playbackState == Player.STATE_ENDED) {
                action()
            }
        }
    }
    addListener(listener)
    // Returned so the caller can remove it later.
    return listener
}

/**
 * Add a listener to the ExoPlayer that executes an action when the player starts or stops playing
 *
 * @param onIsPlayingChanged A function that will be called when the player starts or stops playing
 * @return The [Player.Listener] that was added
 */
fun ExoPlayer.addOnIsPlayingChangedListener(onIsPlayingChanged: (Boolean) -> Unit): Player.Listener {
    val listener = object : Player.Listener {
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            super.onIsPlayingChanged(isPlaying)
            onIsPlayingChanged(isPlaying)
        }
    }
    addListener(listener)
    return listener
}

/**
 * Extension function that adds a listener to the ExoPlayer that executes an action when the first frame is rendered
 *
 * @param action The action to be executed when the first frame of the video is rendered
 */
fun ExoPlayer.addOnRenderedFirstFrameListener(action: () -> Unit) {
    addListener(object : Player.Listener {
        override fun onRenderedFirstFrame() {
            super.onRenderedFirstFrame()
            action()
        }
    })
}

/**
 * Extension function that adds a listener to the ExoPlayer that executes an action when an error occurs
 *
 * @param action The action to be executed when an error occurs, passing the error as a parameter
 */
fun ExoPlayer.addOnErrorListener(action: (PlaybackException) -> Unit) {
    addListener(object : Player.Listener {
        override fun onPlayerError(error: PlaybackException) {
            super.onPlayerError(error)
            action(error)
        }
    })
}

/**
 * Creates a [LifecycleEventObserver] for the player: when the lifecycle reaches the [playWhen] event,
 * the media starts playing if the [shouldStartPlaying] condition is true, and it is paused
 * when the lifecycle reaches the [pauseWhen] event
 */
fun ExoPlayer.createLifecycleObserver(
    shouldStartPlaying: () -> Boolean = { true },
    playWhen: Event = Event.ON_RESUME,
    pauseWhen: Event = Event.ON_STOP
): LifecycleEventObserver {
    return LifecycleEventObserver { _: LifecycleOwner, event: Event ->
        when (event) {
            // If playWhen equals pauseWhen, this branch matches first and pause is never reached.
            playWhen -> if (shouldStartPlaying.invoke()) play()
            pauseWhen -> pause()
            else -> {}
        }
    }
}

/**
 * Applies common configuration to the ExoPlayer instance.
 *
 * This function sets the provided [MediaItem] or [MediaSource] to the player,
 * prepares the player for playback, and configures playback settings such as
 * whether the media should start playing immediately and the repeat mode.
 *
 * @param mediaItem The [MediaItem] to be set as the media source.
 * @param repeatMode The desired repeat mode for the player. Defaults to [Player.REPEAT_MODE_OFF].
 * @param playWhenReady Should playback begin as soon as ExoPlayer is ready
 */
fun ExoPlayer.applyCommonConfig(mediaItem: MediaItem, repeatMode: Int = Player.REPEAT_MODE_OFF, playWhenReady: Boolean = true) {
    setMediaItem(mediaItem)
    // Prepare needs media set first.
    prepare()
    // When true, playback starts as soon as preparation reaches READY.
    setPlayWhenReady(playWhenReady)
    setRepeatMode(repeatMode)
}

/**
 * Applies common configuration to the ExoPlayer instance.
 *
 * This function sets the provided [MediaItem] or [MediaSource] to the player,
 * prepares the player for playback, and configures playback settings such as
 * whether the media should start playing immediately and the repeat mode.
 *
 * @param mediaSource The [MediaSource] to be set as the media source.
 * @param repeatMode The desired repeat mode for the player. Defaults to [Player.REPEAT_MODE_OFF].
 * @param playWhenReady Should playback begin as soon as ExoPlayer is ready
 */
fun ExoPlayer.applyCommonConfig(mediaSource: MediaSource, repeatMode: Int = Player.REPEAT_MODE_OFF, playWhenReady: Boolean = true) {
    setMediaSource(mediaSource)
    prepare()
    setPlayWhenReady(playWhenReady)
    setRepeatMode(repeatMode)
}

/**
 * Emits the current playback position every half second, skipping repeated values
 */
val ExoPlayer.positionFlow: Flow<Long>
    get() = flow {
        // Cancellation ends the loop here or inside delay. Each collector runs its own polling
        // loop.
        while(currentCoroutineContext().isActive) {
            // Position is in milliseconds. While paused the same value repeats and
            // distinctUntilChanged drops it, so a pause at 1500 ms emits 1500 only once.
            emit(currentPosition)
            delay(0.5.seconds)
        }
    }.distinctUntilChanged()

/**
 * Emits the loop count of the video, skipping repeated values
 */
val ExoPlayer.videoLoopFlow: Flow<Int>
    get() = callbackFlow {
        // The counter starts at 0 and is shared between the listener and the channel it sends to.
        val loopFlowCount = AtomicReference<Int?>(0)
        val listener = ExoPlayerExtensionsVideoLoopFlowListenerClosure1x1(this, loopFlowCount)
        addListener(listener)
        // Runs when the collector cancels or the channel closes, with the listener that was added
        // above.
        awaitClose(ExoPlayerExtensionsVideoLoopFlowClosure1x1(this@videoLoopFlow, listener))
    }
        .distinctUntilChanged()

/**
 * Suspends until the media counts as viewed once: for media with a known duration shorter than
 * one second, until the first loop; otherwise until the position reaches one second
 */
suspend fun ExoPlayer.waitForFirstViewCount() {
    val duration = this.duration
    // Unknown durations (C.TIME_UNSET) fall back to the position check. A 600 ms clip never
    // reaches 1000 ms of position, so it waits for its first loop instead.
    if (duration == C.TIME_UNSET || duration >= 1000L)
        positionFlow.first { it >= 1000L }
    else videoLoopFlow.first()
}

val ExoPlayer.isPlayingFlow: Flow<Boolean>
    get() = callbackFlow {
        // Sends each isPlaying change to this flow's channel.
        val listener = ExoPlayerExtensionsIsPlayingFlowInvokeSuspendInlinedAddOnIsPlayingChangedListenerClosure1x1(this)
        addListener(listener)
        // Removing the listener on close keeps the player from holding on to finished collectors.
        awaitClose { removeListener(listener) }
    }.onStart { emit(isPlaying) }

fun ExoPlayer.replay() {
    // Setting playWhenReady after the seek restarts from zero even if playback was paused.
    seekTo(0)
    playWhenReady = true
}

fun ExoPlayer.doWhenPlayerReady(action: () -> Unit) {
    addListener(object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            super.onPlaybackStateChanged(playbackState)
            // Runs every time the state becomes READY, for example again after each rebuffer, not
            // only the first time.
            if (playbackState == Player.STATE_READY) {
                action()
            }
        }
    })
}
