package com.valmerex.core.compose.utils

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.valmerex.core.common.utils.android.applyCommonConfig
import com.valmerex.core.common.utils.android.createLifecycleObserver

/**
 * Sets up video state with exoPlayer for given [fileUri].
 *
 * @param fileUri [Uri] of the local video asset.
 * @param onPlayerReady callback called when video is ready for playback.
 * @param shouldStartPlaying callback returning true if video should start playing automatically.
 */
@Composable
public fun ExoPlayer.setupWith(
    fileUri: Uri,
    onPlayerReady: () -> Unit,
    shouldStartPlaying: () -> Boolean,
): MediaSource {
    val lifecycleOwner = LocalLifecycleOwner.current
    val context = LocalContext.current
    val mediaSource = ProgressiveMediaSource.Factory(
        DefaultDataSource.Factory(context),
    ).createMediaSource(MediaItem.fromUri(fileUri))

    // The key is constant, so this runs once when the call enters composition and not again on
    // recomposition; a later fileUri is never applied to the player.
    DisposableEffect(true) {
        this@setupWith.applyCommonConfig(mediaSource)

        this@setupWith.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)
                // This fires on every transition into STATE_READY, for example after each
                // rebuffer, not only the first time.
                if (playbackState == Player.STATE_READY) {
                    // Ready -> callback
                    onPlayerReady()
                }
            }
        })

        val observer = this@setupWith.createLifecycleObserver({ shouldStartPlaying() })
        lifecycleOwner.lifecycle.addObserver(observer)

        // The observer is removed on dispose so lifecycle events no longer reach the player once
        // it is released. The caller's player is released here too, so it cannot be reused
        // afterwards.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
            // free all resources occupied by the Player
            release()
        }
    }
    return mediaSource
}

/**
 * Sets up video state with exoPlayer for given [cdnUrl].
 *
 * @param cdnUrl url of the CDN compatible video asset.
 * @param onPlayerReady callback called when video is ready for playback.
 * @param shouldStartPlaying callback returning true if video should start playing automatically.
 */
@Composable
public fun ExoPlayer.setupWith(
    cdnUrl: String,
    onPlayerReady: () -> Unit,
    shouldStartPlaying: () -> Boolean,
): MediaItem {
    val lifecycleOwner = LocalLifecycleOwner.current
    // The same MediaItem is kept across recompositions until cdnUrl changes, but the effect below
    // applies only the first one.
    val mediaItem = remember(cdnUrl) { MediaItem.fromUri(cdnUrl) }

    DisposableEffect(true) {
        this@setupWith.applyCommonConfig(mediaItem)

        addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)
                if (playbackState == Player.STATE_READY) {
                    // Ready -> callback
                    onPlayerReady()
                }
            }
        })

        val observer = this@setupWith.createLifecycleObserver({ shouldStartPlaying() })
        lifecycleOwner.lifecycle.addObserver(observer)

        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
            // free all resources occupied by the Player
            release()
        }
    }
    return mediaItem
}
