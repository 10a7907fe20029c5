/*
 * Holds the instruction video screen's state, which is whether the start-test button is enabled,
 * plus two event streams for player commands and navigation. The button starts enabled only if the
 * use case reports the video was already shown today. Finishing playback enables the button and
 * records the current time as the last viewing. Replay and start-test presses are emitted from
 * viewModelScope coroutines, so they end when the view model is cleared.
 */
package com.valmerex.feature.instructions.impl.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.valmerex.core.time.api.CurrentTimeFactory
import com.valmerex.feature.instructions.api.domain.usecase.IsVideoHasBeenShownTodayUseCase
import com.valmerex.feature.instructions.api.domain.usecase.UpdateLastInstructionVideoSeenUseCase
import com.valmerex.feature.instructions.impl.domain.PlayerAction
import com.valmerex.feature.instructions.impl.domain.VideoInstructionsViewState

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

internal class VideoInstructionsViewModel @Inject constructor(
    private val isVideoHasBeenShownTodayUseCase: IsVideoHasBeenShownTodayUseCase,
    private val updateLastInstructionVideoSeenUseCase: UpdateLastInstructionVideoSeenUseCase,
    private val currentTimeFactory: CurrentTimeFactory
) : ViewModel() {

    /**
     * With no replay or buffer, an emission made while no collector is active is dropped.
     */
    private val _playerActionFlow = MutableSharedFlow<PlayerAction>()
    val playerActionFlow: SharedFlow<PlayerAction> = _playerActionFlow.asSharedFlow()

    /**
     * The use case is called once, at construction; the flag is not re-read afterward.
     */
    private val _viewStateFlow = MutableStateFlow(
        VideoInstructionsViewState(
            isStartTestBtnEnabled = isVideoHasBeenShownTodayUseCase.invoke()
        )
    )
    val viewStateFlow: StateFlow<VideoInstructionsViewState> = _viewStateFlow.asStateFlow()

    private val _sideEffectsFlow = MutableSharedFlow<SideEffects>()
    val sideEffectsFlow: SharedFlow<SideEffects> = _sideEffectsFlow.asSharedFlow()

    fun onReplayBtnPressed() {
        viewModelScope.launch {
            _playerActionFlow.emit(PlayerAction.Replay())
        }
    }

    fun onVideoPlaybackFinished() {
        _viewStateFlow.update {
            it.copy(
                isStartTestBtnEnabled = true
            )
        }

        // Runs synchronously on the caller's thread, unlike the other two handlers, which launch
        // coroutines.
        updateLastInstructionVideoSeenUseCase.invoke(currentTimeFactory.invoke())
    }

    fun onStartTestBtnPressed() {
        viewModelScope.launch {
            _sideEffectsFlow.emit(NavigationEvents.StartTest)
        }
    }
}
