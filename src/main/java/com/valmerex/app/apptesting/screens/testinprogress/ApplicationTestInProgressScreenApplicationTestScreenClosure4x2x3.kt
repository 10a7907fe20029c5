/*
 * Renders the description under the in-progress test. With a scenario, it shows a bold caption
 * stacked over the scenario text. Without one, it shows a single bold fallback caption. The branch
 * is chosen on each composition from scenarioWithLanguage, so the layout switches whenever the
 * held state has or lacks a scenario.
 */
package com.valmerex.app.apptesting.screens.testinprogress

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.valmerex.app.R
import com.valmerex.app.viewmodels.ApplicationTestingRecordingViewModel
import com.valmerex.core.compose.theme.ValmerexTheme

internal class ApplicationTestInProgressScreenApplicationTestScreenClosure4x2x3(
    private val screenState: ApplicationTestingRecordingViewModel.ApplicationTestRecordingScreenState
) {
    @Composable
    operator fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        // Copied into a local so the null check below smart-casts it to a non-null String for the
        // second Text.
        val scenerioTitle = screenState.scenarioWithLanguage
        if (scenerioTitle != null) {
            // The Column spans the full width inside 16 dp of padding and stacks both lines from
            // the top, against the start edge.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // wrapContentSize makes each Text only as wide as its content, so TextAlign.Center
                // shows only when a line wraps; short lines sit at the Column's start edge.
                Text(
                    modifier = Modifier.wrapContentSize(),
                    text = stringResource(id = R.string.app_testing_screen_test_screen_description_with_scenario_test_in_progress),
                    textAlign = TextAlign.Center,
                    style = ValmerexTheme.typography.body1Bold
                )
                Text(
                    modifier = Modifier.wrapContentSize(),
                    text = scenerioTitle,
                    textAlign = TextAlign.Center,
                    style = ValmerexTheme.typography.body1
                )
            }
        } else {
            // Padding comes after wrapContentSize, so the 16 dp is added around the wrapped text
            // rather than spanning the width.
            Text(
                modifier = Modifier
                    .wrapContentSize()
                    .padding(horizontal = 16.dp),
                text = stringResource(id = R.string.app_testing_screen_test_screen_description_without_scenario_test_in_progress),
                textAlign = TextAlign.Center,
                style = ValmerexTheme.typography.body1Bold
            )
        }
    }
}
