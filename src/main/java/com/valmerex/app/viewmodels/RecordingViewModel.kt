/*
 * Drives a screen-recording session from a view model: it asks the user for capture permission,
 * turns the granted result into a MediaProjection, starts and binds a RecordService, and forwards
 * start, pause, resume and stop requests to that service. Outcomes reach the UI through two
 * channels, one-shot LiveData events and RecordingSideEffects emitted on a shared flow. The
 * recordService and mediaProjection fields are the shared state, and destroyRecordService resets
 * recordService to null. The expected order is prepareRecording, then handleActivityResult with
 * the permission result, then startRecording; onCleared tears the service down.
 */
package com.valmerex.app.viewmodels

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.media.projection.MediaProjection
import android.media.projection.MediaProjectionManager
import android.os.Build
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.valmerex.app.exceptions.GenericException
import com.valmerex.app.model.RecordingType
import com.valmerex.app.model.ScreenCaptureRequest
import com.valmerex.app.services.RecordService
import com.valmerex.app.usecases.RecordingFilesUseCase
import com.valmerex.core.common.entities.EmptyEvent
import com.valmerex.core.common.entities.Event
import com.valmerex.core.common.entities.NO_RESULT_ID
import com.valmerex.core.common.entities.asEvent
import com.valmerex.utilities.DefaultServiceConnection
import com.valmerex.utilities.extensions.safeUnbindService
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import timber.log.Timber

/**
 * Attached to every ScreenCaptureRequest; handleActivityResult returns false for any other code,
 * so results meant for other callers are left unhandled.
 */
private const val REQUEST_CODE = 1004

open class RecordingViewModel @Inject constructor(
    application: Application,
    internal val recordingFilesUseCase: RecordingFilesUseCase
) : AndroidViewModel(application) {

    // MARK: - Properties

    var resultId = NO_RESULT_ID
    var recordingType = RecordingType.UNKNOWN
    var recordingDirectory = ""
        internal set

    /**
     * Null means no service is held; isRecording and isPaused then read false, and a granted
     * permission starts a new service instead of updating one.
     */
    internal var recordService: RecordService? = null
    /**
     * Latest projection obtained in handleActivityResult; it is handed to an already running
     * service when permission is granted again.
     */
    internal var mediaProjection: MediaProjection? = null

    protected val applicationContext: Context get() = getApplication<Application>()

    /**
     * Lazy, so a single connection instance is created and the same object is passed to both
     * bindService and safeUnbindService, which an unbind needs to match the earlier bind.
     */
    protected val serviceConnection: ServiceConnection by lazy {
        DefaultServiceConnection(
            RecordingViewModelServiceConnectionClosure2x1(this),
            RecordingViewModelServiceConnectionClosure2x2(this)
        )
    }

    /**
     * Looked up from the application context on first use only.
     */
    protected val mediaProjectionManager by lazy {
        applicationContext.getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
    }

    /**
     * A shared flow with no replay: emit suspends until current collectors take the value, and a
     * value emitted with no collector present is dropped.
     */
    internal val _recordingSideEffectsFlow = MutableSharedFlow<RecordingSideEffects>()
    val recordingSideEffectsFlow = _recordingSideEffectsFlow.asSharedFlow()

    /**
     * Each private MutableLiveData is paired with a public LiveData that exposes the same instance
     * read-only.
     */
    protected val _requestRecordingPermission: MutableLiveData<Event<ScreenCaptureRequest>> by lazy(
        RecordingViewModel_requestRecordingPermissionClosure2
    )
    val requestRecordingPermission: LiveData<Event<ScreenCaptureRequest>> by lazy { _requestRecordingPermission }

    protected val _userDeniedToCaptureScreenEvent: MutableLiveData<EmptyEvent> by lazy(
        RecordingViewModel_userDeniedToCaptureScreenEventClosure2
    )
    val userDeniedToCaptureScreenEvent: LiveData<EmptyEvent> by lazy { _userDeniedToCaptureScreenEvent }

    protected val _onRecordPreparationFinished: MutableLiveData<EmptyEvent> by lazy(
        RecordingViewModel_onRecordPreparationFinishedClosure2
    )
    val onRecordPreparationFinished: LiveData<EmptyEvent> by lazy { _onRecordPreparationFinished }

    /**
     * Has no public counterpart; stopRecording maps it into the LiveData it returns.
     */
    internal val _onRecordingFinished: MutableLiveData<Event<String>> by lazy(
        RecordingViewModel_onRecordingFinishedClosure2
    )

    internal val _onDirectoryCreationFail: MutableLiveData<EmptyEvent> by lazy(
        RecordingViewModel_onDirectoryCreationFailClosure2
    )
    val onDirectoryCreationFail: LiveData<EmptyEvent> by lazy { _onDirectoryCreationFail }

    // This variable will be used to communicate with observers when the user is ready to resume
    // the recording.
    // It should be initialized with a new instance for every request for resuming a recording.
    protected var _onRecordingReadyToResume = SingleLiveData<EmptyEvent>()


    /**
     * Comparing with true turns a null service into false instead of null.
     */
    val isRecording get() = recordService?.isRunning == true
    val isPaused get() = recordService?.isPaused == true

    // MARK: - Destruction

    override fun onCleared() {
        Timber.d("cleaning up the record service")
        // Stops and unbinds the service before the base class finishes clearing.
        releaseResources()
        super.onCleared()
    }

    // MARK: - Public methods

    /**
     * Initiates screen recording.
     *
     * It requests permission from the user to initiate screen capturing. If the permission is granted,
     * it will start [RecordService] to further initialize the process and do the preparations.
     * @see requestRecordingPermission
     */
    fun prepareRecording() {
        viewModelScope.launch {
            Timber.d("creating screen capture intent")
            // The request is sent on both channels: first emitted to flow collectors, then set as
            // a LiveData event, so either kind of observer can launch the permission dialog.
            val captureIntent = mediaProjectionManager.createScreenCaptureIntent()
            val request = ScreenCaptureRequest(captureIntent, REQUEST_CODE)
            _recordingSideEffectsFlow.emit(RecordingSideEffects.RequestRecordingPermission(request))
            _requestRecordingPermission.value = ScreenCaptureRequest(
                intent = mediaProjectionManager.createScreenCaptureIntent(),
                requestCode = REQUEST_CODE
            ).asEvent().also {
                Timber.d("sent screen capture permission request event")
            }
        }
    }

    /**
     * It handles the result of the required permissions.
     * @see prepareRecording
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        Timber.d("handling activity result")
        // With null data mediaProjection keeps whatever value it already had.
        data?.let {
            mediaProjection = mediaProjectionManager.getMediaProjection(resultCode, it).also {
                if (it != null) Timber.d("successfully retrieved media projection")
            }
        } ?: Timber.w("intent data is null, cannot retrieve media projection")

        // Returning false tells the caller this result was not consumed here.
        if (requestCode != REQUEST_CODE) {
            Timber.w("request code is different from ${REQUEST_CODE::class.java.simpleName}")
            return false
        }

        when (resultCode) {
            // Any result other than Activity.RESULT_OK is for denying the permissions.
            Activity.RESULT_OK -> {
                // A service already exists when permission is asked again, for example during
                // resumeRecording: it gets the new projection, and handlePreparationState then
                // picks between the ready-to-resume and preparation-finished events.
                if (recordService != null) {
                    Timber.d("user has allowed to capture the screen")
                    Timber.d("record service is not null, updating media projection")
                    // Update the media projection in the service.
                    recordService?.mediaProjection = this@RecordingViewModel.mediaProjection
                    handlePreparationState()
                } else {
                    // The permission is granted for screen capture, so let's create and initialize the
                    // service.
                    Timber.d("user has allowed to capture the screen ")
                    Timber.d("record service has not been started, starting it")
                    // A new service is started and bound here; handlePreparationState is not
                    // called on this path.
                    startRecordService()
                }
            }
            else -> {
                Timber.w("user has not allowed to capture the screen")
                // A denial is reported on both the LiveData and the side-effect flow.
                _userDeniedToCaptureScreenEvent.value = EmptyEvent()
                viewModelScope.launch {
                    _recordingSideEffectsFlow.emit(RecordingSideEffects.UserDeniedToCaptureScreen)
                }
            }
        }

        // True means the result belonged to this view model, a denial included.
        return true
    }

    /**
     * Starts a screen recording.
     */
    fun startRecording() = liveData {
        Timber.d("starting screen recording")
        // A null service makes the expression null, which falls to the else branch, so a missing
        // service is reported as a failure and teardown runs.
        when (recordService?.startRecord()) {
            true -> {
                Timber.d("successfully started screen recording")
                // orEmpty yields an empty string when the service has no save directory.
                emit(Result.success(recordService?.saveDirectory.orEmpty()).asEvent())
            }
            else -> {
                Timber.w("an error occurred while starting screen recording")
                destroyRecordService()
                emit(Result.failure<String>(GenericException()).asEvent())
            }
        }
    }

    fun pauseRecording() = liveData {
        Timber.d("pausing screen recording")
        when {
            // Unlike a failed start, a failed pause leaves the service running.
            recordService?.pauseRecording() == true -> {
                Timber.d("successfully paused screen recording")
                emit(Result.success<Unit>(Unit).asEvent())
            }
            else -> {
                Timber.w("an error occurred while pausing screen recording")
                emit(Result.failure<Unit>(GenericException()).asEvent())
            }
        }
    }

    fun resumeRecording(): LiveData<Event<Result<Unit>>> = liveData {
        Timber.d("resuming screen recording")
        // Replaced before switchMap so the returned LiveData follows this request's instance;
        // handlePreparationState sets it and then swaps in a new one, so a later request never
        // sees an old event.
        _onRecordingReadyToResume = SingleLiveData()
        emitSource(
            _onRecordingReadyToResume.switchMap(
                RecordingViewModelResumeRecordingInvokeSuspendInlinedSwitchMapClosure1x1(this@RecordingViewModel)::apply
            )
        )
        // Permission is requested again; on RESULT_OK with a paused service,
        // handlePreparationState fires the event this LiveData is waiting for.
        prepareRecording()
    }

    /**
     * Stops screen recording.
     */
    fun stopRecording(): LiveData<Event<com.valmerex.utilities.model.Result<String>>> = liveData {
        Timber.d("stopping screen recording")
        // On success the result arrives only once _onRecordingFinished is posted, mapped into the
        // utilities Result type; on failure an error event is emitted at once.
        when (recordService?.finishRecord()) {
            true -> {
                Timber.d("successfully stopped screen recording")
                emitSource(
                    _onRecordingFinished.map(
                        RecordingViewModelStopRecordingInvokeSuspendInlinedMapClosure1x1()::apply
                    ) as LiveData<Event<com.valmerex.utilities.model.Result<String>>>
                )
            }
            else -> {
                Timber.w("an error occurred while stopping screen recording")
                emit(com.valmerex.utilities.model.Result.failure<String>(GenericException()).asEvent())
            }
        }
    }

    /**
     * Public entry point for teardown, also used by onCleared.
     */
    fun releaseResources() {
        Timber.d("releasing resources allocated to screen capture")
        destroyRecordService()
    }

    fun deleteDirectory(directory: String) {
        // Runs in viewModelScope, so the deletion is cancelled if the view model is cleared first.
        viewModelScope.launch(block = RecordingViewModelDeleteDirectoryClosure(directory, this))
    }

    // MARK: - Protected methods

    /**
     * Starts [RecordService].
     */
    protected open fun startRecordService() {
        val intent = Intent(applicationContext, RecordService::class.java)
        // From API 26 on, a service started in the background must be started with
        // startForegroundService; below that startService is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            applicationContext.startForegroundService(intent)
        } else {
            applicationContext.startService(intent)
        }
        // BIND_AUTO_CREATE creates the service if it is not already running.
        applicationContext.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
    }

    internal open fun destroyRecordService() {
        Timber.d("destroying screen recording service")
        // Callbacks are cleared before destroying the recording so the service cannot call back
        // into this view model during teardown.
        recordService?.apply {
            directoryCallback = null
            recordServiceCallback = null
            destroyRecording()
            releaseResources()
        }
        // Unbinding comes before stopService, and a connection that is not bound is handled by
        // safeUnbindService.
        applicationContext.safeUnbindService(serviceConnection)
        applicationContext.stopService(
            Intent(
                applicationContext,
                RecordService::class.java
            )
        )
        // Clearing the field makes isRecording false and makes the next granted permission start a
        // fresh service.
        recordService = null
    }

    internal open fun handlePreparationState() {
        viewModelScope.launch {
            // A paused service means this preparation is part of a resume; otherwise it is a
            // first-time preparation and is announced on both channels.
            if (recordService?.paused == true) {
                Timber.d("screen recording was paused previously, sending ready to resume state")
                _onRecordingReadyToResume.value = EmptyEvent()
                _onRecordingReadyToResume = SingleLiveData()
            } else {
                Timber.d("screen recording preparation has finished")
                _onRecordPreparationFinished.value = EmptyEvent()
                _recordingSideEffectsFlow.emit(RecordingSideEffects.RecordPreparationFinished)
            }
        }
    }

    interface SideEffects

    /**
     * Sealed, so collectors can handle every side effect in an exhaustive when.
     */
    sealed class RecordingSideEffects : SideEffects {
        data class RequestRecordingPermission(val request: ScreenCaptureRequest) : RecordingSideEffects()
        object UserDeniedToCaptureScreen : RecordingSideEffects()
        object RecordPreparationFinished : RecordingSideEffects()
        object DirectoryCreationFailed : RecordingSideEffects()
    }
}
