/*
 * Renders the screen shown while an app test is being recorded. The public composable collects the
 * view model's screen state, shows or hides a progress HUD as the loading flag changes, and passes
 * the state to a private composable. It also passes a callback that releases the test with reason
 * TesterQuitTest. The private composable draws a title picked from the recording status and
 * several AnimatedVisibility blocks, each tied to one status, so a status change animates sections
 * in and out. A preview feeds the same private composable with states from a parameter provider.
 */
package com.valmerex.app.apptesting.screens.testinprogress

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.kaopiz.kprogresshud.KProgressHUD
import com.valmerex.app.R
import com.valmerex.app.viewmodels.ApplicationTestingRecordingViewModel
import com.valmerex.app.viewmodels.ApplicationTestingRecordingViewModel.RecordingStatus
import com.valmerex.core.compose.theme.ValmerexTheme
import com.valmerex.core.test.api.domain.entity.ReleaseTestReason

@Composable
fun ApplicationTestScreen(viewModel: ApplicationTestingRecordingViewModel, progressDialog: KProgressHUD) {
    // collectAsState makes this composable recompose each time the flow emits a new screen state.
    val screenState by viewModel.screenStateFlow.collectAsState()

    // The effect is keyed on isLoading, so it reruns only when that flag flips. For example, false
    // to true shows the HUD and true to false dismisses it, while changes to other state fields
    // leave the dialog alone.
    DisposableEffect(screenState.isLoading) {
        if (screenState.isLoading) {
            progressDialog.show()
        } else {
            progressDialog.dismiss()
        }
        // As the block's last expression, this is the effect's onDispose result, run before each
        // rerun and when the composable leaves composition.
        ApplicationTestInProgressScreenApplicationTestScreenInvokeInlinedOnDisposeClosure1x1(progressDialog)
    }

    // The view model stays out of the private overload, and releaseTest is reached from the UI
    // only through this lambda.
    ApplicationTestScreen(
        screenState,
        onUserAgreedToReleaseTheTest = { viewModel.releaseTest(ReleaseTestReason.TesterQuitTest) }
    )
}

@Composable
private fun ApplicationTestScreen(
    state: ApplicationTestingRecordingViewModel.ApplicationTestRecordingScreenState,
    onUserAgreedToReleaseTheTest: () -> Unit
) {
    // Both are remembered, so the back handler receives the same instances on every recomposition.
    // The scope is cancelled when this composition leaves.
    val scaffoldState = rememberScaffoldState()
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        scaffoldState = scaffoldState
    ) { paddings ->
        BackHandler(
            onBack = ApplicationTestInProgressScreenApplicationTestScreenClosure4x1(
                coroutineScope,
                scaffoldState,
                context,
                onUserAgreedToReleaseTheTest
            )
        )

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddings),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The title resource follows currentScreenTitle, so the heading changes whenever
            // recording status changes.
            Text(
                text = stringResource(state.currentScreenTitle),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 56.dp)
                    .padding(horizontal = 16.dp),
                textAlign = TextAlign.Start,
                style = ValmerexTheme.typography.h1Bold,
            )

            // Recording and Paused each have one block above the divider and one below. Status
            // holds a single value, so at most one block of each pair is visible at a time.
            AnimatedVisibility(
                visible = state.recordingStatus == RecordingStatus.Recording,
                content = { ApplicationTestInProgressScreenApplicationTestScreenClosure4x2x1(state)(this) }
            )
            AnimatedVisibility(
                visible = state.recordingStatus == RecordingStatus.Paused,
                content = { ApplicationTestInProgressScreenApplicationTestScreenClosure4x2x2(state)(this) }
            )


            Divider(modifier = Modifier.padding(top = 8.dp, bottom = 16.dp))


            // The spinner shows only while the status is Unknown, which is also the status whose
            // title is the start-test text.
            AnimatedVisibility(visible = state.recordingStatus == RecordingStatus.Unknown) {
                ArcProgressIndicator(
                    modifier = Modifier
                        .padding(0.dp, 30.dp, 0.dp, 0.dp)
                        .size(48.dp),
                    foregroundColor = ValmerexTheme.colors.primary600,
                    backgroundColor = ValmerexTheme.colors.primary100,
                    strokeWidth = 4.dp,
                )
            }

            AnimatedVisibility(
                visible = state.recordingStatus == RecordingStatus.Recording,
                content = { ApplicationTestInProgressScreenApplicationTestScreenClosure4x2x3(state)(this) }
            )
            AnimatedVisibility(
                visible = state.recordingStatus == RecordingStatus.Paused,
                content = { ApplicationTestInProgressScreenApplicationTestScreenClosure4x2x4(state)(this) }
            )
            // This button is visible only once the status is Stopped.
            AnimatedVisibility(visible = state.recordingStatus == RecordingStatus.Stopped) {
                Button(
                    onClick = { },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 16.dp),
                ) {
                    Text(text = stringResource(R.string.app_testing_screen_test_screen_add_feedback_cta))
                }
            }
        }
    }
}

@Composable
private fun PreviewApplicationTestScreen(
    @PreviewParameter(provider = ApplicationTestRecordingScreenStateParameterProvider::class)
    state: ApplicationTestingRecordingViewModel.ApplicationTestRecordingScreenState,
) {
    // Uses the same private composable as the real screen, so previews exercise each status branch
    // without a view model.
    ApplicationTestScreen(state, ApplicationTestInProgressScreenPreviewApplicationTestScreenClosure)
}

/**
 * This maps each status to its title string resource. The when has no else branch, so it must
 * cover every status as an expression, and any new status needs a title here before the code
 * compiles.
 */
private val ApplicationTestingRecordingViewModel.ApplicationTestRecordingScreenState.currentScreenTitle: Int
    get() = when (recordingStatus) {
        RecordingStatus.Stopped -> R.string.app_testing_screen_test_screen_title_test_stopped
        RecordingStatus.Recording -> R.string.app_testing_screen_test_screen_title_test_in_progress
        RecordingStatus.Paused -> R.string.app_testing_screen_test_screen_title_test_paused
        RecordingStatus.Unknown -> R.string.app_testing_screen_test_screen_title_start_test
    }
