/*
 * Supplies sample recording-screen states so that Compose previews can render the test-in-progress
 * screen without a running view model. A preview takes this provider through the
 * PreviewParameterProvider contract and draws one rendering for each element of the values
 * sequence. The samples vary the recording status, the loading flag, the pause countdown and
 * whether scenario text is present. The task counter and remaining test time stay the same across
 * all of them, at task 1 of 10 with 5 minutes left.
 */
package com.valmerex.app.apptesting.screens.testinprogress

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.valmerex.app.viewmodels.ApplicationTestingRecordingViewModel
import kotlin.sequences.sequenceOf
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes

/**
 * Each preview that names this class as its parameter provider is drawn once per sample. Adding or
 * removing an element of values therefore adds or removes one preview rendering.
 */
class ApplicationTestRecordingScreenStateParameterProvider :
    PreviewParameterProvider<ApplicationTestingRecordingViewModel.ApplicationTestRecordingScreenState> {

    /**
     * There are six states in this order: Unknown while loading, Recording without and with
     * scenario text, Paused without and with scenario text, then Stopped. Each Duration is set
     * together with a hand-written text, for example 5.minutes with "05:00" and Duration.ZERO with
     * "00:00". Nothing here derives the text from the Duration, so changing one means editing its
     * paired text as well. The pause countdown is nonzero only in the two Paused samples, where it
     * is 5 minutes. The long placeholder paragraph in two of the samples shows how lengthy
     * scenario text lays out.
     */
    override val values = sequenceOf(
        ApplicationTestingRecordingViewModel.ApplicationTestRecordingScreenState(
            recordingStatus = ApplicationTestingRecordingViewModel.RecordingStatus.Unknown,
            isLoading = true,
            testTimeLeft = 5.minutes,
            testTimeLeftText = "05:00",
            testPauseTimeLeft = Duration.ZERO,
            testPauseTimeLeftText = "00:00",
            currentTaskIndex = 1,
            overallTasksQuantity = 10,
            scenarioWithLanguage = null,
        ),
        ApplicationTestingRecordingViewModel.ApplicationTestRecordingScreenState(
            recordingStatus = ApplicationTestingRecordingViewModel.RecordingStatus.Recording,
            isLoading = false,
            testTimeLeft = 5.minutes,
            testTimeLeftText = "05:00",
            testPauseTimeLeft = Duration.ZERO,
            testPauseTimeLeftText = "00:00",
            currentTaskIndex = 1,
            overallTasksQuantity = 10,
            scenarioWithLanguage = null,
        ),
        ApplicationTestingRecordingViewModel.ApplicationTestRecordingScreenState(
            recordingStatus = ApplicationTestingRecordingViewModel.RecordingStatus.Recording,
            isLoading = false,
            testTimeLeft = 5.minutes,
            testTimeLeftText = "05:00",
            testPauseTimeLeft = Duration.ZERO,
            testPauseTimeLeftText = "00:00",
            currentTaskIndex = 1,
            overallTasksQuantity = 10,
            scenarioWithLanguage = AnnotatedString("Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua. Ut enim ad minim veniam, quis nostrud exercitation ullamco laboris nisi ut aliquip ex ea commodo consequat. Duis aute irure dolor in reprehenderit in voluptate velit esse cillum dolore eu fugiat nulla pariatur. Excepteur sint occaecat cupidatat non proident, sunt in culpa qui officia deserunt mollit anim id est laborum."),
        ),
        ApplicationTestingRecordingViewModel.ApplicationTestRecordingScreenState(
            recordingStatus = ApplicationTestingRecordingViewModel.RecordingStatus.Paused,
            isLoading = false,
            testTimeLeft = 5.minutes,
            testTimeLeftText = "05:00",
            testPauseTimeLeft = 5.minutes,
            testPauseTimeLeftText = "05:00",
            currentTaskIndex = 1,
            overallTasksQuantity = 10,
            scenarioWithLanguage = null,
        ),
        ApplicationTestingRecordingViewModel.ApplicationTestRecordingScreenState(
            recordingStatus = ApplicationTestingRecordingViewModel.RecordingStatus.Paused,
            isLoading = false,
            testTimeLeft = 5.minutes,
            testTimeLeftText = "05:00",
            testPauseTimeLeft = 5.minutes,
            testPauseTimeLeftText = "05:00",
            currentTaskIndex = 1,
            overallTasksQuantity = 10,
            scenarioWithLanguage = AnnotatedString("Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua. Ut enim ad minim veniam, quis nostrud exercitation ullamco laboris nisi ut aliquip ex ea commodo consequat. Duis aute irure dolor in reprehenderit in voluptate velit esse cillum dolore eu fugiat nulla pariatur. Excepteur sint occaecat cupidatat non proident, sunt in culpa qui officia deserunt mollit anim id est laborum."),
        ),
        ApplicationTestingRecordingViewModel.ApplicationTestRecordingScreenState(
            recordingStatus = ApplicationTestingRecordingViewModel.RecordingStatus.Stopped,
            isLoading = false,
            testTimeLeft = 5.minutes,
            testTimeLeftText = "05:00",
            testPauseTimeLeft = Duration.ZERO,
            testPauseTimeLeftText = "00:00",
            currentTaskIndex = 1,
            overallTasksQuantity = 10,
            scenarioWithLanguage = null,
        ),
    )
}
