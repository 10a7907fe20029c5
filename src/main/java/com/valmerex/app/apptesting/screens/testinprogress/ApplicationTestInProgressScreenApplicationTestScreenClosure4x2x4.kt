/*
 * Shows the paused-test description on the test screen, reading the recording view model's screen
 * state. If a scenario-with-language value is present, it shows a bold pause message with the
 * time-left text, followed by the scenario text, in a full-width column padded at the sides.
 * Otherwise it shows a single bold pause message from a different string resource. The class is
 * called like a function from a composable context, with an animated visibility scope.
 */
package com.valmerex.app.apptesting.screens.testinprogress

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.valmerex.app.R
import com.valmerex.app.viewmodels.ApplicationTestingRecordingViewModel
import com.valmerex.core.compose.theme.ValmerexTheme

/**
 * The screen state is fixed when the object is built, and every recomposition of invoke reads
 * scenarioWithLanguage and testPauseTimeLeftText from that same object.
 */
internal class ApplicationTestInProgressScreenApplicationTestScreenClosure4x2x4(
    private val screenState: ApplicationTestingRecordingViewModel.ApplicationTestRecordingScreenState
) {

    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope
    ) {
        // A null scenarioWithLanguage falls through to the run block below, and any non-null value
        // takes the column branch, even an empty one.
        screenState.scenarioWithLanguage?.let { scenarioWithLanguage ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
            ) {
                // testPauseTimeLeftText is passed as the format argument of the with-scenario
                // resource.
                Text(
                    text = stringResource(
                        id = R.string.app_testing_screen_test_screen_description_test_paused_with_scenario,
                        screenState.testPauseTimeLeftText
                    ),
                    modifier = Modifier
                        .wrapContentSize(),
                    textAlign = TextAlign.Center,
                    style = ValmerexTheme.typography.body1Bold,
                )
                Text(
                    text = scenarioWithLanguage,
                    modifier = Modifier
                        .wrapContentSize(),
                    textAlign = TextAlign.Center,
                    style = ValmerexTheme.typography.body1,
                )
            }
        } ?: kotlin.run {
            // When there is no scenario, the without-scenario resource is used with the same
            // time-left argument, and the horizontal padding sits on the Text itself because no
            // Column wraps it.
            Text(
                text = stringResource(
                    id = R.string.app_testing_screen_test_screen_description_test_paused_without_scenario,
                    screenState.testPauseTimeLeftText
                ),
                modifier = Modifier
                    .wrapContentSize()
                    .padding(horizontal = 16.dp),
                textAlign = TextAlign.Center,
                style = ValmerexTheme.typography.body1Bold,
            )
        }
    }
}
