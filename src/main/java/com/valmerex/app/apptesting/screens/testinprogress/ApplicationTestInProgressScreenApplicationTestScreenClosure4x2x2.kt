/*
 * Renders the remaining pause time with the same full-width, start-aligned h2Bold layout as the
 * test-time heading, reading testPauseTimeLeftText from the held screen state.
 */
package com.valmerex.app.apptesting.screens.testinprogress

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.valmerex.app.viewmodels.ApplicationTestingRecordingViewModel
import com.valmerex.core.compose.theme.ValmerexTheme

internal class ApplicationTestInProgressScreenApplicationTestScreenClosure4x2x2(
    private val screenState: ApplicationTestingRecordingViewModel.ApplicationTestRecordingScreenState
) {
    /**
     * Takes the AnimatedVisibility content signature so it can sit in an animated slot; the scope
     * is not read.
     */
    @Composable
    operator fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            text = screenState.testPauseTimeLeftText,
            textAlign = TextAlign.Start,
            style = ValmerexTheme.typography.h2Bold
        )
    }
}
