/*
 * Runs one app-test session by exposing events on two shared flows: one flow for the recording
 * service and one for the test and navigation UI. provideWith must be called first because
 * appPackageName and testData are lateinit. After that, the sequence is:
 * initiateRecordServiceStart, then onServiceCreated, which emits StartTest, then the status moves
 * to Recording and later to Uploading. Both status changes go through one private helper. That
 * helper skips the use case for preview tests. Test release is handed off to a closure object that
 * is launched in viewModelScope and receives this view model.
 */
package com.valmerex.app.apptesting.screens.testinprogress

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.JsonObject
import com.valmerex.app.model.TestStatus
import com.valmerex.app.model.user_actions.UserActionsCode
import com.valmerex.app.testtasks.TestData
import com.valmerex.app.testtasks.TestTaskResult
import com.valmerex.app.usecases.LogoutUseCase
import com.valmerex.app.usecases.TestStatusChangeUseCase
import com.valmerex.app.usecases.UserTokenUseCase
import com.valmerex.core.test.api.domain.entity.ReleaseTestReason
import com.valmerex.core.test.api.domain.usecase.TestReleaseUseCase
import com.valmerex.utilities.model.Result
import com.valmerex.utilities.model.exceptionOrNull

import javax.inject.Inject

import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

import timber.log.Timber

class ApplicationTestInProgressViewModel @Inject constructor(
    private val testStatusChangeUseCase: TestStatusChangeUseCase,
    internal val testReleaseUseCase: TestReleaseUseCase,
    internal val userTokenUseCase: UserTokenUseCase,
    internal val logoutUseCase: LogoutUseCase
) : ViewModel() {
    /**
     * This is lateinit, so calling onServiceCreated before provideWith throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var appPackageName: String
    internal var isPreview: Boolean = false
    internal lateinit var testData: TestData
    /**
     * Created with no replay and no buffer, so emit suspends until every current subscriber has
     * received the value, and an event emitted while nothing is collecting is lost.
     */
    internal val _appTestingSideEffectsFlow: MutableSharedFlow<AppTestingSideEffects> = MutableSharedFlow()
    val appTestingSideEffectsFlow: SharedFlow<AppTestingSideEffects> = _appTestingSideEffectsFlow.asSharedFlow()

    /**
     * This flow is kept apart from the UI flow and only carries the two recording-service events.
     */
    private val _sideEffectsFlow: MutableSharedFlow<RecordingSideEffects> = MutableSharedFlow()
    val sideEffectsFlow: SharedFlow<RecordingSideEffects> = _sideEffectsFlow.asSharedFlow()

    /**
     * Copies the three navigation arguments into state that every later method reads, so it must
     * run before any of them.
     */
    fun provideWith(applicationTestFragmentArgs: ApplicationTestInProgressFragmentArgs) {
        appPackageName = applicationTestFragmentArgs.packageName
        isPreview = applicationTestFragmentArgs.isPreview
        testData = applicationTestFragmentArgs.testData
    }

    fun initiateRecordServiceStart() {
        viewModelScope.launch {
            _sideEffectsFlow.emit(RecordingSideEffects.CreateRecordService)
        }
    }

    /**
     * Emits the package name stored by provideWith so the collector knows which app to test.
     */
    fun onServiceCreated() {
        viewModelScope.launch {
            _sideEffectsFlow.emit(
                RecordingSideEffects.StartTest(appPackageName)
            )
        }
    }

    /**
     * On success it emits StartRecording. On failure it emits an error tagged with
     * TestStatus.Recording. That error has no task results, so it gets the default empty
     * JsonObject payload and a null directory.
     */
    fun changeTestStatusToRecording() {
        viewModelScope.launch {
            Timber.d("changing test status, test id: ${testData.resultId}, test status: ${TestStatus.Recording}")
            val result = changeTestStatus(TestStatus.Recording)
            when {
                result.isSuccessful -> {
                    _appTestingSideEffectsFlow.emit(AppTestingSideEffects.StartRecording)
                }
                result.isFailure -> {
                    _appTestingSideEffectsFlow.emit(
                        AppTestingSideEffects.ShowTestStatusChangeError(
                            TestStatus.Recording,
                            testData,
                            isPreview
                        )
                    )
                }
            }
        }
    }

    /**
     * Both outcomes carry the same deviceInfoPayload, taskResultsList and recordingDirectory. This
     * means the error event holds everything the redirect would have passed on.
     */
    fun changeTestStatusToUploading(
        deviceInfoPayload: JsonObject,
        taskResultsList: List<TestTaskResult>,
        recordingDirectory: String? = null
    ) {
        viewModelScope.launch {
            val result = changeTestStatus(TestStatus.Uploading, taskResultsList)
            when {
                result.isSuccessful -> {
                    _appTestingSideEffectsFlow.emit(
                        AppTestingSideEffects.RedirectToPostTestScreen(
                            testData,
                            isPreview,
                            deviceInfoPayload,
                            taskResultsList,
                            recordingDirectory
                        )
                    )
                }
                result.isFailure -> {
                    _appTestingSideEffectsFlow.emit(
                        AppTestingSideEffects.ShowTestStatusChangeError(
                            TestStatus.Uploading,
                            testData,
                            isPreview,
                            taskResultsList,
                            deviceInfoPayload,
                            recordingDirectory
                        )
                    )
                }
            }
        }
    }

    /**
     * tasksResults is only supplied for the Uploading transition and stays null for Recording.
     */
    private suspend fun changeTestStatus(
        testStatus: TestStatus,
        tasksResults: List<TestTaskResult>? = null
    ): Result<Unit> {
        // A preview test never calls testStatusChangeUseCase. It waits one second and then reports
        // Success, so previews still go through the same side-effect path.
        if (isPreview) {
            Timber.d("current test is preview test, returning success event")
            delay(1.seconds)
            return Result.Success(Unit)
        }
        // The also block only logs the outcome and returns the use case's Result unchanged.
        return testStatusChangeUseCase.changeTestStatus(testData, testStatus, tasksResults).also {
            when {
                it.isSuccessful -> {
                    Timber.d("successfully changed test status to $testStatus")
                }
                it.isFailure -> {
                    Timber.w("an error occurred while changing test status: ${it.exceptionOrNull()}")
                }
            }
        }
    }

    fun releaseTest(
        releaseTestReason: ReleaseTestReason
    ) {
        // The work runs inside a closure object built from the reason and this view model, rather
        // than in an inline lambda.
        viewModelScope.launch(
            block = ApplicationTestInProgressViewModelReleaseTestClosure(
                releaseTestReason,
                this
            )
        )
    }

    /**
     * Only RecordingSideEffects implements this marker here; AppTestingSideEffects does not.
     */
    sealed interface SideEffects

    sealed class RecordingSideEffects : SideEffects {
        object CreateRecordService : RecordingSideEffects()

        data class StartTest(
            val appPackageName: String
        ) : RecordingSideEffects()
    }


    sealed class AppTestingSideEffects {
        /**
         * Defaults let the Recording failure leave out tasksResults, deviceInfoPayload and
         * recordingDirectory, while the Uploading failure fills all three.
         */
        data class ShowTestStatusChangeError(
            val testStatus: TestStatus,
            val testData: TestData,
            val isPreview: Boolean,
            val tasksResults: List<TestTaskResult>? = null,
            val deviceInfoPayload: JsonObject = JsonObject(),
            val recordingDirectory: String? = null
        ) : AppTestingSideEffects()

        object StartRecording : AppTestingSideEffects()

        /**
         * recordingDirectory defaults to null, matching the optional parameter of
         * changeTestStatusToUploading.
         */
        data class RedirectToPostTestScreen(
            val testData: TestData,
            val isPreview: Boolean,
            val deviceInfoPayload: JsonObject,
            val taskResultsList: List<TestTaskResult>,
            val recordingDirectory: String? = null
        ) : AppTestingSideEffects()

        object RedirectToLoginScreen : AppTestingSideEffects()

        data class StopRecordingAndReleaseTest(val isUserEnrolled: Boolean) : AppTestingSideEffects()

        object RemoveTestingUi : AppTestingSideEffects()

        object NavigateBack : AppTestingSideEffects()

        data class SendUserAction(@UserActionsCode val userAction: Int) : AppTestingSideEffects()
    }
}
