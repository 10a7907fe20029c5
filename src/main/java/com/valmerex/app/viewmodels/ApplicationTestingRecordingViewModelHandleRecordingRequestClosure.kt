package com.valmerex.app.viewmodels

import androidx.lifecycle.asFlow
import com.valmerex.app.apptesting.model.RecordingRequest
import com.valmerex.app.apptesting.model.RecordingRequestResult
import com.valmerex.app.model.user_actions.UserActions
import com.valmerex.app.viewmodels.ApplicationTestingRecordingViewModel.ApplicationTestRecordingSideEffects
import com.valmerex.app.viewmodels.ApplicationTestingRecordingViewModel.RecordingStatus
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import timber.log.Timber

internal class ApplicationTestingRecordingViewModelHandleRecordingRequestClosure(
    private val recordingRequest: RecordingRequest,
    private val viewModel: ApplicationTestingRecordingViewModel
) : suspend (CoroutineScope) -> Unit {

    /**
     * The with block lets each branch read and emit the view model's state and flows directly.
     * Every branch runs to completion inside this single suspending call.
     */
    override suspend fun invoke(scope: CoroutineScope): Unit = with(viewModel) {

        // Pause and resume emit their user action before any state check, so a duplicate request
        // still sends it even when nothing else happens.
        when (recordingRequest) {

            // handle start recording request
            RecordingRequest.StartRecording -> {
                Timber.d("received start recording request")

                // send user action
                _sideEffectsFlow.emit(ApplicationTestRecordingSideEffects.SendUserAction(UserActions.USER_ACTION_RECORDING))

                // A preview test never records, so it reports the start at once with no output
                // path. A real test only prepares here and sends no result from this branch.
                when {

                    // if current test is a preview test
                    isPreview -> {
                        Timber.d("current test is preview test, sending successful screen start event")

                        // send start recording screen action
                        dispatchAppTestingRequestResultToService(RecordingRequestResult.RecordingStarted(recordingOutputPath = null))
                    }

                    else -> {

                        // prepare recording before starting it
                        prepareRecording()
                    }
                }
            }

            // handle pause recording request
            RecordingRequest.PauseRecording -> {
                Timber.d("received pause screen recording event")

                // send user action
                _sideEffectsFlow.emit(ApplicationTestRecordingSideEffects.SendUserAction(UserActions.USER_ACTION_PAUSED))

                // The preview check comes first, so the paused flag is only consulted for a real
                // recording.
                when {

                    // if the current test is NOT a preview
                    !isPreview -> when {

                        // if the recording is already paused
                        isPaused -> {
                            // A duplicate pause sends no result to the service and leaves the
                            // status and progress bar untouched.
                            Timber.wtf("recording is paused already")
                        }

                        else -> {
                            Timber.d("pausing screen recording")

                            // show progress bar
                            Timber.d("showing progress bar")
                            // first() suspends until the returned LiveData holds a value, so the
                            // bar stays visible for the whole pause attempt. It is hidden after
                            // the apply block whatever the outcome.
                            showProgressBar()

                            // pause recording
                            pauseRecording().asFlow().first().peekContent().apply {

                                // handle success
                                onSuccess {

                                    // send pause recording screen action
                                    Timber.d("successfully paused screen recording, sending successful pause event")
                                    // The result is dispatched before the screen status changes,
                                    // and only on success.
                                    dispatchAppTestingRequestResultToService(RecordingRequestResult.RecordingPaused)

                                    // update recording status
                                    _screenStateFlow.update {
                                        it.copy(recordingStatus = RecordingStatus.Paused)
                                    }
                                }

                                // handle error
                                onFailure {
                                    // On failure no result reaches the service and the status
                                    // keeps its previous value.
                                    Timber.w("an error occurred while pausing the recording")
                                }
                            }

                            // hide progress bar
                            hideProgressBar()
                        }
                    }

                    // if current test is a preview test
                    else -> {
                        Timber.d("current test is preview test, sending successful pause event")

                        // short delay before reporting the pause
                        delay(100.milliseconds)

                        // send pause recording screen action
                        dispatchAppTestingRequestResultToService(RecordingRequestResult.RecordingPaused)

                        // update recording status
                        _screenStateFlow.update {
                            it.copy(recordingStatus = RecordingStatus.Paused)
                        }
                    }
                }
            }

            // handle resume recording request
            RecordingRequest.ResumeRecording -> {
                Timber.d("received resume screen recording event")

                // send user action
                _sideEffectsFlow.emit(ApplicationTestRecordingSideEffects.SendUserAction(UserActions.USER_ACTION_RECORDING))

                // Preview is checked before the paused flag, so a preview resume always succeeds.
                // The hideProgressBar call after this when runs for every branch, including the
                // ones that never showed the bar.
                when {

                    // if the current test is a preview
                    isPreview -> {
                        Timber.d("current test is preview test, sending successful resume event")

                        // send resume recording screen action
                        dispatchAppTestingRequestResultToService(RecordingRequestResult.RecordingResumed)

                        // update recording status
                        _screenStateFlow.update {
                            it.copy(recordingStatus = RecordingStatus.Recording)
                        }
                    }

                    // if the current test is NOT a preview
                    !isPaused -> Timber.w("recording is already resumed")

                    else -> {
                        // Unlike pause, the bar here is hidden outside this branch, after the
                        // when.
                        Timber.d("resuming screen recording")

                        // show progress
                        showProgressBar()

                        // resume recording
                        resumeRecording().asFlow().first().peekContent().apply {

                            // handle success
                            onSuccess {

                                // send resume recording screen action
                                Timber.d("successfully resumed screen recording, sending successful resume event")
                                dispatchAppTestingRequestResultToService(RecordingRequestResult.RecordingResumed)

                                // update recording status
                                _screenStateFlow.update {
                                    it.copy(recordingStatus = RecordingStatus.Recording)
                                }
                            }

                            // handle error
                            onFailure {
                                // On failure no result reaches the service and the status stays
                                // Paused.
                                Timber.w("an error occurred while resuming screen recording")
                            }
                        }
                    }
                }

                // hide progress bar
                hideProgressBar()
            }

            // handle finish test request
            is RecordingRequest.FinishTest -> {
                // If the app is in the background, it is brought to the foreground first so the
                // progress bar and any dialog that follow are shown to the tester.
                Timber.d("received finish test event")

                // check if the app is not in the foreground and in background
                if (!appLifecycleObserver.isInForeground()) {

                    // emit a side effect to bring the app to the foreground
                    _sideEffectsFlow.emit(ApplicationTestRecordingSideEffects.BringAppToForeground)
                }

                // show progress bar
                showProgressBar()

                // execute different actions depending on the type of test
                when {

                    // if current test is a preview test
                    isPreview -> {
                        // No recording exists for a preview, so the upload is started with a null
                        // recording directory.
                        Timber.d("current test is preview test, force closing app testing service")

                        // force close testing
                        appTestingService?.forceCloseTesting()

                        // release recording service resources
                        Timber.d("releasing recording service resources")
                        // The order is force close, then release resources, then mark Stopped,
                        // then start uploading. The stop-success branch uses the same order.
                        releaseResources()

                        // update recording service status as stopped
                        _screenStateFlow.update {
                            it.copy(recordingStatus = RecordingStatus.Stopped)
                        }

                        // change test status to uploading
                        changeTestStatusToUploading(
                            deviceInfoPayload = recordingRequest.deviceInfoPayload,
                            taskResultsList = recordingRequest.taskResultsList, recordingDirectory = null, shouldUpdateProgressBar = true
                        )
                    }

                    // if there is no recording going on, neither running nor paused
                    !isRecording && !isPaused -> {}

                    else -> {
                        // When neither recording nor paused, the branch above does nothing, and
                        // the progress bar shown above stays visible.
                        Timber.d("stopping screen recording")

                        // stop the recording process
                        stopRecording().asFlow().first().peekContent().apply {

                            // handle success
                            onSuccess { recordingDir ->
                                Timber.d("successfully stopped screen recording, force closing app testing service")

                                // force close testing
                                appTestingService?.forceCloseTesting()

                                // release recording service resources
                                Timber.d("releasing recording service resources")
                                // On success the bar is not hidden here.
                                // changeTestStatusToUploading receives shouldUpdateProgressBar =
                                // true and takes it over.
                                releaseResources()

                                // update recording service status as stopped
                                _screenStateFlow.update {
                                    it.copy(recordingStatus = RecordingStatus.Stopped)
                                }

                                // change test status to uploading
                                changeTestStatusToUploading(
                                    deviceInfoPayload = recordingRequest.deviceInfoPayload,
                                    taskResultsList = recordingRequest.taskResultsList, recordingDirectory = recordingDirectory,
                                    shouldUpdateProgressBar = true
                                )
                            }

                            // handle error
                            onFailure { exception ->
                                Timber.w(exception, "an error occurred while stopping screen recording")

                                // hide progress bar
                                hideProgressBar()

                                // the test can't go on without its recording: the tester is offered to release it
                                _sideEffectsFlow.emit(ApplicationTestRecordingSideEffects.ShowRecordingFailedToStartDialog)
                            }
                        }
                    }
                }
            }

            // handle release test request
            is RecordingRequest.ReleaseTest -> {
                // As with finish, the app is brought to the foreground before the test is
                // released.
                Timber.d("received test release event")

                // check if the app is not in the foreground and in background
                if (!appLifecycleObserver.isInForeground()) {

                    // emit a side effect to bring the app to the foreground
                    _sideEffectsFlow.emit(ApplicationTestRecordingSideEffects.BringAppToForeground)
                }

                // release test
                releaseTest(recordingRequest.releaseTestReason)
            }
        }
    }
}
