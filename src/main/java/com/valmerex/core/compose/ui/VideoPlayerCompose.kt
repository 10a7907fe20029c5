/*
 * Shows an ExoPlayer's StyledPlayerView, inflated from an XML layout, inside a Material Surface so
 * Compose screens can play video. The view is built once, configured and bound to the given
 * player. A listener, registered per player, passes video size changes to the caller. The caller
 * owns the player; nothing here releases it.
 */
package com.valmerex.core.compose.ui

import android.view.LayoutInflater
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.video.VideoSize
import com.google.android.exoplayer2.ui.StyledPlayerView

@Composable
fun VideoPlayerCompose(
    modifier: Modifier = Modifier,
    shape: Shape = RectangleShape,
    color: Color = MaterialTheme.colors.surface,
    contentColor: Color = contentColorFor(color),
    border: BorderStroke? = null,
    elevation: Dp = 0.dp,
    playerViewConfig: (StyledPlayerView.() -> Unit)? = null,
    placeholderScreenColor: Color = Color.Black,
    onVideoSizeChanged: (VideoSize) -> Unit = {},
    exoPlayer: ExoPlayer
) {
    val context = LocalContext.current

    // remember has no keys, so later values of exoPlayer, placeholderScreenColor or
    // playerViewConfig are not applied to this view.
    val playerView = remember {
        // The !! throws if the layout has no view with id playerView.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_compose_video_player, null, false)
            .findViewById<StyledPlayerView>(R.id.playerView)!!
        // shown until the first frame is rendered
        view.setShutterBackgroundColor(placeholderScreenColor.toArgb())
        // The caller's config runs before the player is attached, so it can override the shutter
        // color set above.
        playerViewConfig?.invoke(view)
        view.player = exoPlayer
        view
    }

    // Lets the listener call the newest callback without being removed and added again on each
    // recomposition.
    val currentOnVideoSizeChanged by rememberUpdatedState(onVideoSizeChanged)
    // Keyed on exoPlayer, so a new player removes the old listener before adding one to the new
    // player.
    DisposableEffect(exoPlayer) {
        val listener = object : Player.Listener {
            override fun onVideoSizeChanged(videoSize: VideoSize) = currentOnVideoSizeChanged(videoSize)
        }
        exoPlayer.addListener(listener)
        onDispose { exoPlayer.removeListener(listener) }
    }
    
    Surface(
        modifier = modifier,
        shape = shape,
        color = color,
        contentColor = contentColor,
        border = border,
        elevation = elevation
    ) {
        val boxModifier = Modifier
            .background(color)
            .clipToBounds()
        // The factory hands back the remembered view, so the same instance is reused.
        AndroidView(
            factory = { playerView },
            modifier = boxModifier
        )
    }
    
}

@Preview
@Composable
private fun PreviewVideoPlayerCompose() {
    // The preview player has no media, so only the black shutter shows.
    VideoPlayerCompose(
        modifier = Modifier.wrapContentSize(),
        exoPlayer = ExoPlayer.Builder(LocalContext.current).build()
    )
}
