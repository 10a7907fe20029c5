package com.valmerex.app.apptesting.screens.testinprogress

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.valmerex.app.viewmodels.ApplicationTestingRecordingViewModel
import kotlin.sequences.sequenceOf
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes

class ApplicationTestRecordingScreenStateParameterProvider :
    PreviewParameterProvider<ApplicationTestingRecordingViewModel.ApplicationTestRecordingScreenState> {

    override val values = sequenceOf(
        ApplicationTestingRecordingViewModel.ApplicationTestRecordingScreenState(
            recordingStatus = ApplicationTestingRecordingViewModel.RecordingStatus.Unknown,
            isInitializing = true,
            recordingProgress = 5.minutes,
            formattedRecordingProgress = "05:00",
            pauseProgress = Duration.ZERO,
            formattedPauseProgress = "00:00",
            currentQuestionIndex = 1,
            totalQuestions = 10,
            questionText = null,
            questionAudioFile = null,
        ),
        ApplicationTestingRecordingViewModel.ApplicationTestRecordingScreenState(
            recordingStatus = ApplicationTestingRecordingViewModel.RecordingStatus.Recording,
            isInitializing = false,
            recordingProgress = 5.minutes,
            formattedRecordingProgress = "05:00",
            pauseProgress = Duration.ZERO,
            formattedPauseProgress = "00:00",
            currentQuestionIndex = 1,
            totalQuestions = 10,
            questionText = null,
            questionAudioFile = null,
        ),
        ApplicationTestingRecordingViewModel.ApplicationTestRecordingScreenState(
            recordingStatus = ApplicationTestingRecordingViewModel.RecordingStatus.Recording,
            isInitializing = false,
            recordingProgress = 5.minutes,
            formattedRecordingProgress = "05:00",
            pauseProgress = Duration.ZERO,
            formattedPauseProgress = "00:00",
            currentQuestionIndex = 1,
            totalQuestions = 10,
            questionText = AnnotatedString("Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua. Ut enim ad minim veniam, quis nostrud exercitation ullamco laboris nisi ut aliquip ex ea commodo consequat. Duis aute irure dolor in reprehenderit in voluptate velit esse cillum dolore eu fugiat nulla pariatur. Excepteur sint occaecat cupidatat non proident, sunt in culpa qui officia deserunt mollit anim id est laborum."),
            questionAudioFile = null,
        ),
        ApplicationTestingRecordingViewModel.ApplicationTestRecordingScreenState(
            recordingStatus = ApplicationTestingRecordingViewModel.RecordingStatus.Paused,
            isInitializing = false,
            recordingProgress = 5.minutes,
            formattedRecordingProgress = "05:00",
            pauseProgress = 5.minutes,
            formattedPauseProgress = "05:00",
            currentQuestionIndex = 1,
            totalQuestions = 10,
            questionText = null,
            questionAudioFile = null,
        ),
        ApplicationTestingRecordingViewModel.ApplicationTestRecordingScreenState(
            recordingStatus = ApplicationTestingRecordingViewModel.RecordingStatus.Paused,
            isInitializing = false,
            recordingProgress = 5.minutes,
            formattedRecordingProgress = "05:00",
            pauseProgress = 5.minutes,
            formattedPauseProgress = "05:00",
            currentQuestionIndex = 1,
            totalQuestions = 10,
            questionText = AnnotatedString("Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua. Ut enim ad minim veniam, quis nostrud exercitation ullamco laboris nisi ut aliquip ex ea commodo consequat. Duis aute irure dolor in reprehenderit in voluptate velit esse cillum dolore eu fugiat nulla pariatur. Excepteur sint occaecat cupidatat non proident, sunt in culpa qui officia deserunt mollit anim id est laborum."),
            questionAudioFile = null,
        ),
        ApplicationTestingRecordingViewModel.ApplicationTestRecordingScreenState(
            recordingStatus = ApplicationTestingRecordingViewModel.RecordingStatus.Stopped,
            isInitializing = false,
            recordingProgress = 5.minutes,
            formattedRecordingProgress = "05:00",
            pauseProgress = Duration.ZERO,
            formattedPauseProgress = "00:00",
            currentQuestionIndex = 1,
            totalQuestions = 10,
            questionText = null,
            questionAudioFile = null,
        ),
    )
}
