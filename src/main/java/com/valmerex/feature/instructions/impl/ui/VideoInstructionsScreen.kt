/*
 * Shows a video instruction screen: a player area above Replay and Start Test buttons, driven by a
 * view model. The public composable collects the view model's action and state flows. It passes
 * them, together with the view model's handlers, to a stateless private overload that the preview
 * also calls. That overload builds one ExoPlayer per context and registers a listener built from
 * the playback-finished callback for the effect's lifetime. It also calls replay whenever a Replay
 * action arrives, and the button enablement comes straight from the view state.
 */
package com.valmerex.feature.instructions.impl.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.google.android.exoplayer2.ExoPlayer
import com.valmerex.core.common.utils.android.replay
import com.valmerex.core.compose.ui.ValmerexButton
import com.valmerex.core.compose.ui.VideoPlayerCompose
import com.valmerex.core.compose.utils.setupWith
import com.valmerex.feature.instructions.impl.R
import com.valmerex.feature.instructions.impl.domain.PlayerAction
import com.valmerex.feature.instructions.impl.domain.VideoInstructionsViewState
import com.valmerex.feature.instructions.impl.viewmodel.VideoInstructionsViewModel

@Composable
internal fun VideoInstructionsScreen(
    viewModel: VideoInstructionsViewModel
) {
    // The action flow needs an explicit initial value; null means no player action yet, so nothing
    // is replayed on the first composition.
    val playerAction: PlayerAction? by viewModel.playerActionFlow.collectAsState(initial = null)
    val viewState by viewModel.viewStateFlow.collectAsState()
    // Method references keep the private overload free of the view model, which is what lets the
    // preview call it with plain lambdas.
    VideoInstructionsScreen(playerAction, viewState, viewModel::onReplayBtnPressed, viewModel::onStartTestBtnPressed, viewModel::onVideoPlaybackFinished)
}

@Composable
private fun VideoInstructionsScreen(
    action: PlayerAction? = null,
    state: VideoInstructionsViewState,
    onReplayBtnPressed: () -> Unit,
    onStartBtnPressed: () -> Unit,
    onPlaybackFinished: () -> Unit,
) {
    val context = LocalContext.current
    val isInspectionMode = LocalInspectionMode.current
    // No real player is created while rendering in inspection mode (previews)
    val player = remember(context) {
        if (isInspectionMode) null else {
            ExoPlayer.Builder(context).build()
        }
    }
    // This runs on every recomposition; the source is the valmerex.videoUrl system property,
    // falling back to the built-in address when that property is unset.
    player?.let {
        it.setupWith(System.getProperty("valmerex.videoUrl", "https://cdn2.media-host.example/appassets/AndroidTraining.mp4"), {}, { true })
    }

    // Keyed on Unit, so the listener is created and added once when the screen enters composition;
    // the object returned here handles disposal, and with no player both values passed to it are
    // null.
    DisposableEffect(Unit) {
        val playerListener = player?.let {
            VideoInstructionsScreenVideoInstructionsScreenInvokeInlinedOnPlaybackFinishedClosure7x1(onPlaybackFinished).also(it::addListener)
        }
        VideoInstructionsScreenVideoInstructionsScreenInvokeInlinedOnDisposeClosure7x1(playerListener, player)
    }
    // This restarts only when action changes, so an action equal to the previous one does not
    // trigger a second replay.
    LaunchedEffect(action) {
        if (action is PlayerAction.Replay) {
            player?.replay()
        }
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // In previews player is null, so the elvis branch draws a black placeholder box in the
        // same slot instead.
        player?.run {
            // As the Column's only weighted child, weight 0.5 still takes all height the buttons
            // leave free; for example, 480dp of free height all goes to the video.
            VideoPlayerCompose(
                modifier = Modifier
                    .wrapContentSize()
                    .weight(0.5f),
                shape = RoundedCornerShape(16.dp),
                placeholderScreenColor = Color.Black,
                onVideoSizeChanged = {},
                exoPlayer = this
            )
        } ?: run {
            Box(
                Modifier
                    .fillMaxSize()
                    .weight(0.5f)
                    .background(Color.Black, RoundedCornerShape(16.dp))
            ) {
                Text(
                    modifier = Modifier.align(Alignment.Center),
                    text = "Video",
                    color = Color.White,
                )
            }
        }
        // The buttons only invoke callbacks, and each is enabled or disabled by its own view state
        // flag.
        Column(Modifier.wrapContentSize()) {
            ValmerexButton(
                modifier = Modifier.fillMaxWidth(),
                title = stringResource(R.string.video_instructions_screen_replay_btn_title),
                isEnabled = state.isReplayBtnEnabled,
                onClick = onReplayBtnPressed
            )
            ValmerexButton(
                modifier = Modifier.fillMaxWidth(),
                title = stringResource(R.string.video_instructions_screen_start_test_btn_title),
                isEnabled = state.isStartTestBtnEnabled,
                onClick = onStartBtnPressed
            )
        }
    }
}

@Preview(showSystemUi = true)
@Composable
private fun PreviewVideoInstructionsScreen() {
    // No action is given and the default state is used; inspection mode keeps player null, so the
    // placeholder shows.
    VideoInstructionsScreen(
        state = VideoInstructionsViewState(),
        onReplayBtnPressed = {},
        onStartBtnPressed = {},
        onPlaybackFinished = {}
    )
}
