/*
 * UI state for the video screen, with replay enabled and start test disabled at first.
 */
package com.valmerex.feature.instructions.impl.domain

data class VideoInstructionsViewState(
    val isReplayBtnEnabled: Boolean = true,
    val isStartTestBtnEnabled: Boolean = false
)
