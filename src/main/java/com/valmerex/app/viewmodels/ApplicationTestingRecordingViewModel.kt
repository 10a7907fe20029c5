package com.valmerex.app.viewmodels

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.valmerex.app.TickerState
import com.valmerex.app.TimerUseCase
import com.valmerex.app.remainingTimeString
import com.valmerex.app.timeLeftString
import com.valmerex.app.apptesting.AppTestingService
import com.valmerex.app.apptesting.ApplicationTestingAction
import com.valmerex.app.apptesting.getAppTestingServiceOrNull
import com.valmerex.app.apptesting.model.RecordingRequest
import com.valmerex.app.apptesting.model.RecordingRequestResult
import com.valmerex.app.compose.toAnnotatedString
import com.valmerex.app.model.ScreenCaptureRequest
import com.valmerex.app.model.TestStatus
import com.valmerex.app.testtasks.TestData
import com.valmerex.app.testtasks.TestTaskResult
import com.valmerex.app.usecases.LogoutUseCase
import com.valmerex.app.usecases.RecordingFilesUseCase
import com.valmerex.app.usecases.RunningTestDataUseCase
import com.valmerex.app.usecases.TestStatusChangeUseCase
import com.valmerex.app.usecases.UserTokenUseCase
import com.valmerex.app.utils.AppLifecycleObserver
import com.valmerex.core.test.api.domain.entity.ReleaseTestReason
import com.valmerex.core.test.api.domain.usecase.TestReleaseUseCase
import com.valmerex.utilities.DefaultServiceConnection
import com.valmerex.utilities.model.Result
import com.valmerex.utilities.model.exceptionOrNull
import com.valmerex.utilities.model.ifFailure
import com.valmerex.utilities.model.ifSuccess
import com.valmerex.utilities.model.valueOrNull
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import timber.log.Timber

class ApplicationTestingRecordingViewModel @Inject constructor(
    application: Application,
    recordingFilesUseCase: RecordingFilesUseCase,
    private val testStatusChangeUseCase: TestStatusChangeUseCase,
    internal val testReleaseUseCase: TestReleaseUseCase,
    internal val userTokenUseCase: UserTokenUseCase,
    internal val logoutUseCase: LogoutUseCase,
    internal val appLifecycleObserver: AppLifecycleObserver,
    private val runningTestDataUseCase: RunningTestDataUseCase,
    private val testRunningTimer: TimerUseCase,
    private val testPauseTimer: TimerUseCase,
) : RecordingViewModel(application, recordingFilesUseCase) {
    /**
     * There is no replay and no buffer. emit suspends until every current collector has received
     * the value, and values emitted while nothing collects are lost.
     */
    internal val _sideEffectsFlow = MutableSharedFlow<SideEffects>()

    /**
     * A shared flow that emits the screen's [side effects][SideEffects].
     */
    val sideEffectsFlow: SharedFlow<SideEffects> = _sideEffectsFlow.asSharedFlow()
    /**
     * As a StateFlow, this keeps only the latest state. Rapid timer updates may be conflated for
     * slow collectors.
     */
    internal val _screenStateFlow = MutableStateFlow(ApplicationTestRecordingScreenState())

    /**
     * A state flow used for representing the current value of [ApplicationTestRecordingScreenState].
     */
    val screenStateFlow = _screenStateFlow.asStateFlow()
    /**
     * This stays null until the bound service connects, and every use goes through a safe call.
     */
    internal var appTestingService: AppTestingService? = null
    internal var isPreview = false
    /**
     * Reading this before provideWith throws UninitializedPropertyAccessException.
     */
    internal lateinit var testData: TestData
    private lateinit var appPackageName: String

    init {
        // Finished forces zero so the display ends at zero whatever the last Running value was.
        // Any other ticker state leaves the shown time unchanged.
        testRunningTimer.timerStateFlow.onEach { tickerState ->
            if (tickerState == TickerState.Finished) {
                _screenStateFlow.update {
                    it.copy(
                        testTimeLeft = Duration.ZERO,
                        testTimeLeftText = Duration.ZERO.timeLeftString(applicationContext)
                    )
                }
            } else if (tickerState is TickerState.Running) {
                _screenStateFlow.update {
                    it.copy(
                        testTimeLeft = tickerState.remainingTime,
                        testTimeLeftText = tickerState.remainingTimeString(applicationContext)
                    )
                }
            }
        }.launchIn(viewModelScope)

        // This mirrors the running timer, but it fills the pause fields of the state.
        testPauseTimer.timerStateFlow.onEach { tickerState ->
            if (tickerState == TickerState.Finished) {
                _screenStateFlow.update {
                    it.copy(
                        testPauseTimeLeft = Duration.ZERO,
                        testPauseTimeLeftText = Duration.ZERO.timeLeftString(applicationContext)
                    )
                }
            } else if (tickerState is TickerState.Running) {
                _screenStateFlow.update {
                    it.copy(
                        testPauseTimeLeft = tickerState.remainingTime,
                        testPauseTimeLeftText = tickerState.remainingTimeString(applicationContext)
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

    override fun onCleared() {
        // The service is told to close testing whenever the view model is cleared, whatever state
        // the test is in.
        appTestingService?.forceCloseTesting()
        super.onCleared()
    }

    /**
     * Used for providing the [ApplicationTestingRecordingViewModel] with all the data needed for running the test:
     * screen recording, logging the device's activities, etc.
     *
     * @param testData The test data needed for performing the current test.
     * @param isPreview Used for determining whether the current test is a preview test or a real test.
     * @param appPackageName The package name of the app under test.
     */
    fun provideWith(
        testData: TestData,
        isPreview: Boolean,
        appPackageName: String
    ) {
        this.testData = testData
        this.isPreview = isPreview
        this.appPackageName = appPackageName
        // When no parsed scenario is available, the field is set to null.
        _screenStateFlow.update {
            it.copy(scenarioWithLanguage = testData.scenarioWithLanguageParsed?.toAnnotatedString())
        }

        // If observing fails, getOrNull yields null and task progress is never updated. Each call
        // to provideWith starts another collector in viewModelScope.
        val runningTestDataFlow = runningTestDataUseCase.observeTestData(testData.resultId).getOrNull()
        // Null emissions are skipped, so the task counters keep their last values until real data
        // arrives.
        runningTestDataFlow?.filterNotNull()?.onEach { runningTestData ->
            _screenStateFlow.update {
                it.copy(
                    currentTaskIndex = runningTestData.currentTaskNumber,
                    overallTasksQuantity = runningTestData.overallTasksQuantity
                )
            }
        }?.launchIn(viewModelScope)
    }

    /**
     * Binds the app testing service, tells it to start the test for the app package and subscribes to the
     * recording events.
     */
    fun initializeRecording() {
        viewModelScope.launch {
            // The check runs inside the launched coroutine, so a second call fails there rather
            // than at the call site. Call this once per view model, and only after provideWith,
            // because the service callback reads testData and appPackageName.
            check(appTestingService == null) { "AppTestingService already initialized" }
            // This suspends until the binding's connection callback runs. If the service never
            // connects, the steps below never run.
            startApplicationTestingService()
            // The service is bound at this point, so the start action reaches it. If
            // getAppTestingServiceOrNull returned null, the safe call drops the action without any
            // error.
            appTestingService?.testAction = ApplicationTestingAction.StartTest(appPackageName = appPackageName)
            subscribeToRecordingEvents()
        }
    }

    /**
     * Used for indicating that the user has agreed to capture the screen.
     *
     * Prepares the recording, or resumes it when it is paused. Emits a side effect to the UI when resuming fails.
     */
    fun userAgreedToCaptureScreen() {
        viewModelScope.launch {
            Timber.d("user agreed to capture screen")
            // isPaused comes from RecordingViewModel. When it is false, a full preparation runs,
            // and its completion is handled in subscribeToRecordingEvents, which then changes the
            // status and starts recording.
            if (!isPaused) {
                Timber.d("recording was not running, starting the test")
                prepareRecording()
            } else {
                Timber.d("recording was paused, requesting to resume recording")
                resumeRecording().asFlow().first().let { result ->
                    result.peekContent().let {
                        // These two checks are independent. A result that is either a success or a
                        // failure triggers at most one of them.
                        if (it.isSuccess) {
                            Timber.d("received successful screen recording resume event, sending recording resumed event")
                            dispatchAppTestingRequestResultToService(
                                RecordingRequestResult.RecordingResumed
                            )
                        }
                        if (it.exceptionOrNull() != null) {
                            Timber.d("an error occurred while starting the recording")
                            _sideEffectsFlow.emit(ApplicationTestRecordingSideEffects.ShowRecordingFailedToStartDialog)
                        }
                    }
                }
            }
        }
    }

    /**
     * Used for changing the test status to [TestStatus.Recording] and starting the recording once the change succeeded.
     *
     * Emits [ApplicationTestRecordingSideEffects.ShowTestStatusChangeError] when the status change fails.
     */
    fun changeTestStatusToRecording() {
        viewModelScope.launch {
            Timber.d("changing test status, test id: ${testData.resultId}, test status: ${TestStatus.Recording}")

            // The recording starts only after the status change succeeds. If the change fails, no
            // capture begins and only the error side effect is emitted.
            changeTestStatus(
                testStatus = TestStatus.Recording
            ).ifSuccess {
                Timber.i("received start recording side effect")
                // first() takes the single earliest value of the LiveData and then stops
                // collecting.
                startRecording().asFlow().first().let { result ->
                    result.peekContent().let {
                        if (it.isSuccess) {
                            // getOrThrow cannot throw here, because isSuccess was checked just
                            // above.
                            val recordingDirectory = it.getOrThrow()
                            Timber.d("received successful screen recording start event")
                            dispatchAppTestingRequestResultToService(
                                RecordingRequestResult.RecordingStarted(
                                    recordingOutputPath = recordingDirectory
                                )
                            )
                            // The state changes to Recording only after the service has been given
                            // the output path.
                            _screenStateFlow.update { state ->
                                state.copy(recordingStatus = RecordingStatus.Recording)
                            }
                        }
                        it.exceptionOrNull()?.let { exception ->
                            Timber.w(exception, "received failed screen recording start event")
                            _sideEffectsFlow.emit(ApplicationTestRecordingSideEffects.ShowRecordingFailedToStartDialog)
                        }
                    }
                }
            }.ifFailure {
                _sideEffectsFlow.emit(
                    ApplicationTestRecordingSideEffects.ShowTestStatusChangeError(
                        testStatus = TestStatus.Recording,
                        testData = testData,
                        isPreview = isPreview
                    )
                )
            }
        }
    }

    /**
     * Used for changing the test status to `uploading`.
     *
     * Redirects to the post-test screen when the change succeeds and shows an error when it fails.
     *
     * @param deviceInfoPayload Used for providing already generated device info data to the post-test screen so the device info payload will not
     * have to be generated again.
     * @param taskResultsList Used for providing already performed tasks results to the post-test screen.
     * @param recordingDirectory The directory where the recording data has been saved.
     * @param shouldUpdateProgressBar Whether the progress bar should be hidden once the status change has finished.
     */
    fun changeTestStatusToUploading(
        deviceInfoPayload: JsonObject,
        taskResultsList: List<TestTaskResult>,
        recordingDirectory: String? = null,
        shouldUpdateProgressBar: Boolean = false
    ) {
        viewModelScope.launch {
            changeTestStatus(
                testStatus = TestStatus.Uploading,
                tasksResults = taskResultsList
            ).ifSuccess {
                // changeTestStatus has already set isLoading to false in both outcomes before
                // returning, so this call sets it to false again.
                if (shouldUpdateProgressBar) {
                    hideProgressBar()
                }

                _sideEffectsFlow.emit(
                    ApplicationTestRecordingSideEffects.RedirectToPostTestScreen(
                        testData = testData,
                        isPreview = isPreview,
                        deviceInfoPayload = deviceInfoPayload,
                        taskResultsList = taskResultsList,
                        recordingDirectory = recordingDirectory
                    )
                )
            }.ifFailure {
                if (shouldUpdateProgressBar) {
                    hideProgressBar()
                }

                // The error carries every input of this call, so the same upload status change can
                // be issued again from it.
                _sideEffectsFlow.emit(
                    ApplicationTestRecordingSideEffects.ShowTestStatusChangeError(
                        testStatus = TestStatus.Uploading,
                        testData = testData,
                        isPreview = isPreview,
                        tasksResults = taskResultsList,
                        deviceInfoPayload = deviceInfoPayload,
                        recordingDirectory = recordingDirectory
                    )
                )
            }
        }
    }

    /**
     * Used for releasing the test.
     *
     * @param releaseTestReason The reason for releasing the test.
     */
    fun releaseTest(releaseTestReason: ReleaseTestReason) {
        // This runs in viewModelScope, so the release is cancelled if the view model is cleared
        // first.
        viewModelScope.launch(block = ApplicationTestingRecordingViewModelReleaseTestClosure(releaseTestReason, this))
    }

    /**
     * The coroutine resumes only from the connection callback, so all service fields are assigned
     * before the caller continues. BIND_AUTO_CREATE creates the service if it is not already
     * running.
     */
    private suspend fun startApplicationTestingService(): Unit = suspendCoroutine { continuation ->
        Timber.d("starting application testing service")
        val startTestingServiceIntent = Intent(applicationContext, AppTestingService::class.java)
        applicationContext.bindService(
            startTestingServiceIntent,
            DefaultServiceConnection { name, serviceBinder ->
                Timber.d("successfully started application service")
                // testData and appPackageName are lateinit and are read here. provideWith must
                // have run first, or the callback throws.
                appTestingService = getAppTestingServiceOrNull(serviceBinder)
                appTestingService?.testData = testData
                appTestingService?.appPackageName = appPackageName
                Timber.d("subscribing to app test service's request actions")
                appTestingService?.recordingRequestActions?.onEach(
                    ApplicationTestingRecordingViewModelStartApplicationTestingServiceClosure2x1x2(this)
                )?.launchIn(viewModelScope)
                // Resuming last keeps the service reference, its inputs and the request
                // subscription in place before initializeRecording sends StartTest.
                continuation.resume(Unit)
            },
            Context.BIND_AUTO_CREATE
        )
    }

    /**
     * Subscribes to [RecordingViewModel]'s [recordingSideEffectsFlow] and maps the recording events to this screen's
     * side effects, starting or resuming the recording once its preparation has finished.
     */
    private fun subscribeToRecordingEvents() {
        // Only the four cases below are mapped. Every other recording side effect is ignored.
        recordingSideEffectsFlow.onEach { recordingSideEffect ->
            when (recordingSideEffect) {
                RecordingSideEffects.DirectoryCreationFailed -> {
                    _sideEffectsFlow.emit(ApplicationTestRecordingSideEffects.ShowRecordingFailedToStartDialog)
                }

                is RecordingSideEffects.RequestRecordingPermission -> {
                    _sideEffectsFlow.emit(ApplicationTestRecordingSideEffects.RequestRecordingPermission(recordingSideEffect.request))
                }

                RecordingSideEffects.RecordPreparationFinished -> {
                    Timber.d("received preparation finished event, starting the recording")
                    // The same preparation-finished event serves both a fresh start and a resume,
                    // depending on the paused flag at the time it arrives.
                    if (!isPaused) {
                        Timber.d("test recording was not paused, starting recording")
                        Timber.d("changing test status")
                        changeTestStatusToRecording()
                    } else {
                        Timber.d("test recording is currently paused, resuming it")
                        resumeRecording().asFlow().first().let { result ->
                            result.peekContent().let {
                                // Besides notifying the service, this path also marks the screen
                                // state as Recording.
                                if (it.isSuccess) {
                                    Timber.d("received successful screen recording resume event")
                                    dispatchAppTestingRequestResultToService(RecordingRequestResult.RecordingResumed)
                                    _screenStateFlow.update { state ->
                                        state.copy(recordingStatus = RecordingStatus.Recording)
                                    }
                                }
                                if (it.exceptionOrNull() != null) {
                                    Timber.d("an error occurred while starting the recording")
                                    _sideEffectsFlow.emit(ApplicationTestRecordingSideEffects.ShowRecordingFailedToStartDialog)
                                }
                            }
                        }
                    }
                }

                RecordingSideEffects.UserDeniedToCaptureScreen -> {
                    _sideEffectsFlow.emit(ApplicationTestRecordingSideEffects.ShowUserDeniedRecordingPermissionDialog)
                }

                else -> Unit
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Each request is handled in its own coroutine, so concurrent requests are not serialised
     * here.
     */
    internal fun handleRecordingRequest(recordingRequest: RecordingRequest) {
        viewModelScope.launch(block = ApplicationTestingRecordingViewModelHandleRecordingRequestClosure(recordingRequest, this))
    }

    /**
     * Used for changing the test status through [TestStatusChangeUseCase] while showing the progress bar.
     * Preview tests skip the change and succeed after a one second delay.
     *
     * @param testStatus The new test status to be applied.
     * @param tasksResults All performed tasks and the reasons for skipping.
     */
    private suspend fun changeTestStatus(
        testStatus: TestStatus,
        tasksResults: List<TestTaskResult>? = null,
    ): Result<Unit> {
        // isLoading becomes true before either branch runs, and both branches set it to false
        // before returning a result.
        showProgressBar()
        if (!isPreview) {
            return testStatusChangeUseCase.changeTestStatus(
                testData = testData,
                testStatus = testStatus,
                tasksResults = tasksResults
            ).also {
                it.exceptionOrNull()
                it.valueOrNull()
                hideProgressBar()
                it.ifSuccess { Timber.d("successfully changed test status to $testStatus") }
                    .ifFailure { error -> Timber.w("an error occurred while changing test status: $error") }
            }
        } else {
            // A preview test never reaches TestStatusChangeUseCase. The caller still sees
            // isLoading held for one second and then a success.
            Timber.d("current test is preview test, returning success event")
            delay(1.seconds)
            hideProgressBar()
            return Result.Success(Unit)
        }
    }

    internal fun showProgressBar() {
        _screenStateFlow.update { it.copy(isLoading = true) }
    }

    internal fun hideProgressBar() {
        _screenStateFlow.update { it.copy(isLoading = false) }
    }

    /**
     * Used for sending a recording request result to the app testing service.
     *
     * @param recordingRequestResult The result to be sent.
     */
    internal fun dispatchAppTestingRequestResultToService(recordingRequestResult: RecordingRequestResult) {
        Timber.d("dispatching test request result to the app testing service, result: $recordingRequestResult")
        // If the service is not bound, the result is dropped without any error.
        appTestingService?.postRecordingRequestResult(recordingRequestResult)
    }

    /**
     * The UI collects side effects through this type. ApplicationTestRecordingSideEffects is the
     * implementation shown here.
     */
    sealed interface SideEffects

    /**
     * Represents the side effects specific to the application test recording screen.
     */
    sealed class ApplicationTestRecordingSideEffects : SideEffects {
        /**
         * Used to request recording permission.
         *
         * @param request The screen capture request.
         */
        data class RequestRecordingPermission(val request: ScreenCaptureRequest) : ApplicationTestRecordingSideEffects()

        /**
         * Used for notifying the UI that the user denied the process of starting to capture the screen.
         */
        object ShowUserDeniedRecordingPermissionDialog : ApplicationTestRecordingSideEffects()

        /**
         * Used for showing that changing the test status has failed.
         *
         * @param testStatus The test status that could not be applied.
         * @param testData The data of the current test.
         * @param isPreview Used for determining whether the current test is a preview test or a real test.
         * @param tasksResults All performed tasks and the reasons for skipping.
         * @param deviceInfoPayload The already generated device info data.
         * @param recordingDirectory The directory where the recording data has been saved.
         */
        data class ShowTestStatusChangeError(
            val testStatus: TestStatus,
            val testData: TestData,
            val isPreview: Boolean,
            val tasksResults: List<TestTaskResult>? = null,
            val deviceInfoPayload: JsonObject = JsonObject(),
            val recordingDirectory: String? = null
        ) : ApplicationTestRecordingSideEffects()

        /**
         * Used for showing a dialog that notifies the UI that recording could not start.
         */
        object ShowRecordingFailedToStartDialog : ApplicationTestRecordingSideEffects()

        /**
         * Used for redirecting the user to the post-test screen and providing the data needed for the post-test screen functionalities.
         *
         * @param testData The data of the current test.
         * @param isPreview Used for determining whether the current test is a preview test or a real test.
         * @param deviceInfoPayload Used for providing already generated device info data to the post-test screen so the device info payload will not
         * have to be generated again.
         * @param taskResultsList Used for providing already performed tasks results to the post-test screen.
         * @param recordingDirectory The directory where the recording data has been saved.
         */
        data class RedirectToPostTestScreen(
            val testData: TestData,
            val isPreview: Boolean,
            val deviceInfoPayload: JsonObject,
            val taskResultsList: List<TestTaskResult>,
            val recordingDirectory: String? = null
        ) : ApplicationTestRecordingSideEffects()

        /**
         * Used for bringing the app from background to foreground.
         */
        object BringAppToForeground : ApplicationTestRecordingSideEffects()

        /**
         * Used for performing a redirect to the login screen.
         */
        object RedirectToLoginScreen : ApplicationTestRecordingSideEffects()

        /**
         * Used for closing the current test.
         */
        object CloseCurrentTest : ApplicationTestRecordingSideEffects()

        /**
         * Used for sending the code of an action that has been performed by the user.
         *
         * @param actionCode The code of the performed action.
         */
        data class SendUserAction(val actionCode: Int) : ApplicationTestRecordingSideEffects()
    }

    /**
     * Represents the screen state of the application test recording screen.
     */
    data class ApplicationTestRecordingScreenState(
        val recordingStatus: RecordingStatus = RecordingStatus.Unknown,
        val isLoading: Boolean = false,
        val testTimeLeft: Duration = Duration.ZERO,
        val testTimeLeftText: String = "",
        val testPauseTimeLeft: Duration = Duration.ZERO,
        val testPauseTimeLeftText: String = "",
        val currentTaskIndex: Int = 0,
        val overallTasksQuantity: Int = 0,
        val scenarioWithLanguage: AnnotatedString? = null,
    )

    /**
     *  Indicates the current status of the test recording.
     */
    enum class RecordingStatus {
        /**
         * This file itself only ever sets Recording. The initial state is Unknown.
         */
        Recording,
        Paused,
        Stopped,
        Unknown
    }
}
