/*
 * Records the screen and microphone into numbered segment files inside one directory per session.
 * A client binds through LocalBinder, sets mediaProjection, videoResultId and
 * recordServiceCallback, then calls startRecord. startRecord creates the save directory once, then
 * initRecorder configures a surface video recorder and a voice audio recorder, prepares both,
 * mirrors the projection into the video surface through a virtual display and starts them. A pause
 * is a full stopRecord, and a resume is another startRecord that writes the next numbered segment.
 * Each step records a success or failure custom key whose name is prefixed with the recording
 * type.
 */
package com.valmerex.app.services

import android.content.Intent
import android.hardware.display.DisplayManager
import android.hardware.display.VirtualDisplay
import android.media.MediaRecorder
import android.media.projection.MediaProjection
import android.os.Binder
import android.os.IBinder
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.lifecycleScope
import com.valmerex.app.model.AudioCodecInfo
import com.valmerex.app.model.RecordingType
import com.valmerex.app.model.VideoCodecInfo
import com.valmerex.app.usecases.RecordingDirectoryCreationUseCase
import com.valmerex.app.utils.MediaCodecParser
import com.valmerex.app.utils.VirtualDisplayFlowCallback
import com.valmerex.app.utils.notificationutils.VideoRecordingNotificationUtils
import com.valmerex.core.analytics.api.Analytics
import com.valmerex.core.analytics.api.customkeys.AnalyticsCustomKey
import com.valmerex.core.analytics.api.customkeys.plus
import com.valmerex.utilities.AppDispatchers
import com.valmerex.utilities.Constants.NOTIFICATION_ID.VIDEO_RECORDING_NOTIFICATION_ID
import com.valmerex.utilities.DeviceUtils
import com.valmerex.utilities.TimeUtils
import com.valmerex.utilities.getCurrentTime
import com.valmerex.utilities.model.Result
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

@AndroidEntryPoint
class RecordService : Hilt_RecordService(), RecordServiceContract {
    private var audioRecorder: MediaRecorder? = null
    /**
     * Counts the segments started in this session. initRecorder builds the names from counter + 1
     * and then increments it, so segments come out as _1, _2 and so on. releaseResources resets it
     * to 0.
     */
    private var recordingFilesCounter = 0
    /**
     * Set by initRecorder; reading it through temporaryVideoFilePath before the first initRecorder
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var videoFilePath: String
    private lateinit var audioFilePath: String
    /**
     * Stays null until startRecord creates the directory successfully. Every later startRecord,
     * including a resume, reuses it until releaseResources clears it.
     */
    var saveDirectory: String? = null
        private set

    /**
     * Set by initRecorder to final_video plus the video format inside the save directory.
     * finalVideoFilePath throws until that has happened.
     */
    private lateinit var finalOutputFilePath: String

    /**
     * Injected through the setter. If it is null, initRecorder aborts and onCreate skips starting
     * the display-state collection.
     */
    @set:Inject
    var audioCodecInfo: AudioCodecInfo? = null

    @set:Inject
    var videoCodecInfo: VideoCodecInfo? = null

    private var videoRecorder: MediaRecorder? = null
    var mediaProjection: MediaProjection? = null
    var virtualDisplay: VirtualDisplay? = null
    /**
     * -1 until a client sets it. startRecord puts it after "#" in the session folder name.
     */
    var videoResultId = -1
    var recordingType: RecordingType = RecordingType.UNKNOWN
        set(value) {
            // Writes the shared companion value, which prefixes every analytics key name built by
            // this class.
            RECORDING_TYPE = value
        }

    // dependencies
    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var appDispatchers: AppDispatchers

    // logs errors reported by the recorders
    private val errorInfoListener: MediaRecorder.OnErrorListener by lazy {
        // Compares the reporting recorder with audioRecorder, so any other recorder, including one
        // seen after audioRecorder was nulled, is logged as the video recorder.
        MediaRecorder.OnErrorListener { recorder, what, extra ->
            if(recorder == audioRecorder) Timber.w("Audio Recorder error: what: $what, extra: $extra")
            else Timber.w("Video Recorder error: what: $what, extra: $extra")
        }
    }

    /**
     * Uses the same recorder comparison as errorInfoListener, but logs at debug level because
     * these are informational events.
     */
    private val infoListener: MediaRecorder.OnInfoListener by lazy {
        MediaRecorder.OnInfoListener { recorder, what, extra ->
            if(recorder == audioRecorder) Timber.d("Audio Recorder: what: $what, extra: $extra")
            else Timber.d("Video Recorder: what: $what, extra: $extra")
        }
    }

    // emits the virtual display state changes as a flow
    private val virtualDisplayCallback: VirtualDisplayFlowCallback by lazy { VirtualDisplayFlowCallback(lifecycleScope) }

    // whether the recording is running
    var running = false

    // whether the recording is paused
    var paused = false

    // whether the recording was finished
    var finished = false

    /**
     * Returns the save directory, which is null before the directory is created and after
     * releaseResources.
     */
    override fun getFolderPath(): String? = saveDirectory

    override val isRunning: Boolean
        get() = running
    override val isPaused: Boolean
        get() = paused
    /**
     * The path of the segment currently being written, not the merged output file.
     */
    override val temporaryVideoFilePath: String
        get() = videoFilePath
    override val finalVideoFilePath: String
        get() = finalOutputFilePath

    // callbacks notified about the recording state
    var directoryCallback: RecordServiceDirectoryCallback? = null
    /**
     * Must be set before startRecord, which fails its requireNotNull check without it.
     */
    var recordServiceCallback: RecordServiceCallback? = null
    /**
     * Relative session folder passed to the directory use case, for example "/Test #7 03.45/" when
     * videoResultId is 7 and the time text is 03:45.
     */
    private lateinit var folderPath: String

    @Inject
    lateinit var recordingDirectoryCreationUseCase: RecordingDirectoryCreationUseCase

    /**
     * Runs on the main dispatcher and returns the new running flag. require and requireNotNull
     * throw IllegalArgumentException before any side effect when mediaProjection or the callback
     * is missing.
     */
    override suspend fun startRecord(): Boolean = withContext(appDispatchers.main) {
        Timber.d("starting the recording")
        require(mediaProjection != null) { "media projection is missing" }
        requireNotNull(recordServiceCallback) { "record service callback is missing" }
        VideoRecordingNotificationUtils.showVideoRecordingInProgressNotification(applicationContext)

        // build folder path
        folderPath = "/Test #$videoResultId ${getCurrentTime(TimeUtils.TimeFormat.HOURS_AND_MINUTES_12H).replace(":", ".")}/"
        // The colons in the time are replaced with dots before use, so the time never puts a colon
        // into the folder name.
        Timber.d("built record folder path: $folderPath")

        // if the save directory wasn't initialised yet, create it
        if (saveDirectory != null) {
            // On a resume the existing directory is kept, so the next segment lands beside the
            // earlier ones.
            Timber.d("save directory was initialised before: $saveDirectory")
        } else {
            Timber.d("initialising screen recording directory")
            // A failed result leaves saveDirectory null through getOrNull below. initRecorder then
            // returns false, so a directory error ends as startRecord returning false rather than
            // an exception.
            val saveDirectoryBuildResult = recordingDirectoryCreationUseCase
                .createRecordingDirectory(folderPath)

            saveDirectoryBuildResult
                .onSuccess {
                    Timber.d("successfully initialised screen recording directory:  $it")
                    analytics.setCustomKey(SAVE_DIRECTORY_CREATION_STATUS_ANALYTICS_KEY.successState())
                }
                .onFailure {
                    Timber.w("an error occurred while creating screen recording directory: $it")
                    analytics.trackException(it)
                    // directoryCallback is optional, so the failure is only reported to a client
                    // that registered one.
                    directoryCallback?.onCreatingDirectoryFailed()
                    analytics.setCustomKey(SAVE_DIRECTORY_CREATION_STATUS_ANALYTICS_KEY.failureState())
                }

            saveDirectory = saveDirectoryBuildResult.getOrNull()
        }

        // init and start the recorder
        running = initRecorder()
        // running comes only from initRecorder, so stopRecord will act only after a full
        // successful start.
        if (running) Timber.d("successfully started the recording") else Timber.w("error starting the recording")
        running
    }

    /**
     * Pausing is implemented as a full stopRecord. paused becomes true only when that stop
     * succeeds, and the next startRecord sees it and reports a resume.
     */
    override fun pauseRecording(): Boolean {
        Timber.d("pausing the recording")
        VideoRecordingNotificationUtils.showVideoRecordingPausedNotification(applicationContext)
        val pauseCall = stopRecord()
        if (pauseCall) Timber.d("successfully paused the recording") else Timber.w("an error occurred while pausing the app")
        paused = pauseCall
        analytics.setCustomKey(
            if (paused) RECORDING_PAUSE_STATE_ANALYTICS_KEY.successState()
            else RECORDING_PAUSE_STATE_ANALYTICS_KEY.failureState()
        )
        return paused
    }

    /**
     * Returns false at once when nothing is running. Otherwise it stops and resets each recorder,
     * releases the virtual display and both recorders, drops the recorder references and stops the
     * media projection. The result is true only when both recorders existed and stopped cleanly,
     * and the display and projection steps never affect it.
     */
    override fun stopRecord(): Boolean {
        Timber.d("stopping the recording")
        if (!running) {
            Timber.w("cannot stop the recording as the recording is not running")
            return false
        }

        // MediaRecorder.stop throws a RuntimeException when no valid data was recorded. Catching
        // it into a Result lets the rest of the teardown run.
        val videoRecordStopResult = videoRecorder?.let {
            val videoResetAndStopAttempt: Result<Unit> = try {
                it.stop()
                it.reset()
                Result.success(Unit)
            } catch (exception: Throwable) {
                Result.failure(exception)
            }

            videoResetAndStopAttempt
                .onSuccess {
                    Timber.d("successfully stopped video recording")
                    analytics.setCustomKey(
                        RECORDING_STOP_STATE_ANALYTICS_KEY.successState() +
                            ": video recording (stop & reset)"
                    )
                }
                .onFailure {
                    Timber.w(it, "error stopping video recording")
                    // Reports the failure to analytics and the callback, and also stops the media
                    // projection early.
                    handleRecordStopException(it)
                    analytics.setCustomKey(
                        RECORDING_STOP_STATE_ANALYTICS_KEY.failureState() +
                            ": video recording (stop & reset)"
                    )
                }

            // A missing recorder counts as a failed stop through the elvis branch below.
            return@let videoResetAndStopAttempt.isSuccessful
        } ?: false.also { Timber.w("cannot stop the recording as video recorder is null") }

        val audioRecordStopResult = audioRecorder?.run {
            val audioResetAndStopAttempt: Result<Unit> = try {
                stop()
                reset()
                Result.success(Unit)
            } catch (exception: Throwable) {
                Result.failure(exception)
            }

            audioResetAndStopAttempt
                .onSuccess {
                    Timber.d("successfully stopped audio recording")
                    analytics.setCustomKey(
                        RECORDING_STOP_STATE_ANALYTICS_KEY.successState() +
                            ": audio recording (stop & reset)"
                    )
                }
                .onFailure {
                    Timber.w(it, "error stopping audio recording")
                    handleRecordStopException(it)
                    analytics.setCustomKey(
                        RECORDING_STOP_STATE_ANALYTICS_KEY.failureState() +
                            ": audio recording (stop & reset)"
                    )
                }

            return@run audioResetAndStopAttempt.isSuccessful
        } ?: false.also { Timber.w("cannot stop the recording as audio recorder is null") }

        // Only releases the display; the field keeps the released object until
        // createVirtualDisplay or releaseResources replaces it.
        virtualDisplay?.run {
            release()
            Timber.d("successfully released virtual display")
            analytics.setCustomKey(
                RECORDING_STOP_STATE_ANALYTICS_KEY.successState() +
                    ": virtual display"
            )
        } ?: apply {
            analytics.setCustomKey(
                RECORDING_STOP_STATE_ANALYTICS_KEY.failureState() +
                    ": virtual display"
            )
            Timber.w("cannot release virtual display as it is null")
        }

        videoRecorder?.run {
            // The listeners are cleared after release, so nothing more is dispatched to this
            // service from the released recorder.
            release()
            setOnInfoListener(null)
            setOnErrorListener(null)
            Timber.d("successfully released video recorder")
            analytics.setCustomKey(
                RECORDING_STOP_STATE_ANALYTICS_KEY.successState() +
                    ": video recording (release)"
            )
        } ?: apply {
            Timber.w("video recorder is null, cannot proceed")
            analytics.setCustomKey(
                RECORDING_STOP_STATE_ANALYTICS_KEY.failureState() +
                    ": video recording (release)"
            )
        }

        audioRecorder?.run {
            release()
            setOnInfoListener(null)
            setOnErrorListener(null)
            Timber.d("successfully released audio recorder")
            analytics.setCustomKey(
                RECORDING_STOP_STATE_ANALYTICS_KEY.successState() +
                    ": audio recording (release)"
            )
        } ?: apply {
            Timber.w("audio recorder is null, cannot proceed")
            analytics.setCustomKey(
                RECORDING_STOP_STATE_ANALYTICS_KEY.failureState() +
                    ": audio recording (release)"
            )
        }

        // Both references are dropped so that the next initRecorder always builds fresh recorders
        // instead of reusing released ones.
        videoRecorder = null
        audioRecorder = null

        // The projection is stopped on every stop, including pauses.
        mediaProjection?.run {
            stop()
            Timber.d("successfully stopped media projection")
            analytics.setCustomKey(
                RECORDING_STOP_STATE_ANALYTICS_KEY.successState() +
                    ": media projection"
            )
        } ?: apply {
            Timber.w("cannot stop media projection as media projection is null")
            analytics.setCustomKey(
                RECORDING_STOP_STATE_ANALYTICS_KEY.failureState() +
                    ": media projection"
            )
        }

        // Only the recorder outcomes decide the result. For example, video true and audio false
        // give false.
        val stopResult = videoRecordStopResult && audioRecordStopResult
        // Cleared even when a stop failed, so a second stopRecord returns false immediately.
        running = false
        analytics.setCustomKey(
            if (stopResult) RECORDING_STOP_STATE_ANALYTICS_KEY.successState() +
                ": overall"
            else RECORDING_STOP_STATE_ANALYTICS_KEY.failureState() +
                ": overall"
        )
        return stopResult
    }

    /**
     * finished is set before the attempt and stays true even if destroying fails. The callback
     * receives saveDirectory only on success.
     */
    override fun finishRecord(): Boolean {
        Timber.d("finishing recording")
        finished = true
        val finishCall = destroyRecording()
        if (!finishCall) {
            Timber.w("finish record failed")
            analytics.setCustomKey(RECORDING_FINISH_ANALYTICS_KEY.failureState())
            return false
        }

        recordServiceCallback?.onRecordingFinished(saveDirectory)
        analytics.setCustomKey(RECORDING_FINISH_ANALYTICS_KEY.successState())
        return true
    }

    override fun destroyRecording(): Boolean {
        Timber.d("destroying record service")
        // When paused, pauseRecording has already stopped everything, so stopRecord is skipped.
        // Otherwise stopRecord decides the result. With running false and paused false, this
        // returns false.
        val recordStopResult = paused || stopRecord()
        if (!recordStopResult) {
            Timber.w("recording stop failed")
            analytics.setCustomKey(RECORDING_DESTROY_ANALYTICS_KEY.failureState())
            return false
        }
        running = false
        analytics.setCustomKey(RECORDING_DESTROY_ANALYTICS_KEY.successState())
        return true
    }

    /**
     * Only drops references and resets counters; it neither stops nor releases anything, so it
     * belongs after a stop. It always returns true.
     */
    override fun releaseResources(): Boolean {
        Timber.d("releasing resources")
        recordingFilesCounter = 0
        videoResultId = -1

        videoRecorder = null
        audioRecorder = null
        saveDirectory = null

        virtualDisplay = null
        mediaProjection = null

        directoryCallback = null
        recordServiceCallback = null
        analytics.setCustomKey(RESOURCES_RELEASE_STATE_ANALYTICS_KEY.successState())
        return true
    }

    // init and start video recorder, according to user needs
    private fun initRecorder(): Boolean {
        // Each missing input below logs, sets a failure key and returns false before any recorder
        // is created.
        Timber.d("initialising screen recorder")

        // The local copy shadows the field, so the path building below uses one non-null value.
        val saveDirectory = saveDirectory ?: run {
            Timber.w("save directory is null")
            analytics.setCustomKey(
                RECORDING_START_STATE_ANALYTICS_KEY.failureState() +
                    ": save directory"
            )
            return false
        }

        val videoCodecInfo = videoCodecInfo ?: run {
            Timber.w("video codec info is null, aborting...")
            analytics.setCustomKey(
                RECORDING_START_STATE_ANALYTICS_KEY.failureState() +
                    ": video codec"
            )
            return false
        }

        val audioCodecInfo = audioCodecInfo ?: run {
            Timber.w("audio codec info is null, aborting...")
            analytics.setCustomKey(
                RECORDING_START_STATE_ANALYTICS_KEY.failureState() +
                    ": audio codec"
            )
            return false
        }

        // build the output file paths
        videoFilePath = saveDirectory + "video_" + (recordingFilesCounter + 1) +
                        videoCodecInfo.supportedFileFormat
        audioFilePath = saveDirectory + "audio_" + (recordingFilesCounter + 1) +
                        audioCodecInfo.supportedFileFormat
        // Segment names are appended directly after saveDirectory, while the final name gets its
        // own slash. With counter 0, the segments are video_1 and audio_1 followed by their codec
        // file formats.
        finalOutputFilePath =
            saveDirectory + "/final_video" + videoCodecInfo.supportedFileFormat

        // Incremented only after both segment paths are built, so each later start gets the next
        // number.
        recordingFilesCounter++

        // create the video recorder & set all required info
        videoRecorder = MediaRecorder().apply {
            setOnInfoListener(infoListener)
            setOnErrorListener(errorInfoListener)
            // MediaRecorder requires the source before the output format, and the encoder and file
            // after it. Changing this order makes the setters throw IllegalStateException.
            setVideoSource(MediaRecorder.VideoSource.SURFACE)
            setOutputFormat(videoCodecInfo.outputFormat)
            setVideoEncoder(videoCodecInfo.videoEncoder)
            setOutputFile(videoFilePath)
            setVideoSize(videoCodecInfo.recommendedWidth, videoCodecInfo.recommendedHeight)
            setVideoEncodingBitRate(videoCodecInfo.recommendedBitrate)

            analytics.setCustomKey(
                VIDEO_RECORDING_SETTINGS_ANALYTICS_KEY.successState() +
                ": format=${MediaCodecParser.outputFormatToString(videoCodecInfo.outputFormat)}" +
                        "; encoder=${MediaCodecParser.videoEncoderToString(videoCodecInfo.videoEncoder)}" +
                        "; width=${videoCodecInfo.recommendedWidth}" +
                        "; height=${videoCodecInfo.recommendedHeight}" +
                        "; encoding bitrate=${videoCodecInfo.recommendedBitrate}"
            )
        }

        // create the audio recorder & set all required info
        // TODO: add support for receiving the bitrate, sampling rate & channels from shared prefs
        audioRecorder = MediaRecorder().apply {
            // Uses 64000 when the codec range allows it, otherwise the range's upper bound. For
            // example, a range of 8000..48000 gives 48000.
            val bitrate = if (audioCodecInfo.bitrateRange.contains(64000)) 64000 else audioCodecInfo.bitrateRange.upper
            // Uses 48000 Hz when it is supported, otherwise the codec's maximum sample rate.
            val sampleRate = if (audioCodecInfo.isSamplingRateSupported(48000)) 48000 else audioCodecInfo.maxSupportedSampleRate
            // Uses mono whenever the codec allows at least one channel, and falls back to the
            // reported maximum only when that is below 1.
            val channelCount = if (1 <= audioCodecInfo.maxSupportedAudioChannels) 1 else audioCodecInfo.maxSupportedAudioChannels

            setOnInfoListener(infoListener)
            setOnErrorListener(errorInfoListener)

            // Captures the microphone through VOICE_RECOGNITION, not device playback.
            setAudioSource(MediaRecorder.AudioSource.VOICE_RECOGNITION)
            setOutputFormat(audioCodecInfo.outputFormat)
            setAudioEncoder(audioCodecInfo.audioEncoder)

            setOutputFile(audioFilePath)

            setAudioEncodingBitRate(bitrate)
            setAudioSamplingRate(sampleRate)
            setAudioChannels(channelCount)

            analytics.setCustomKey(
                AUDIO_RECORDING_SETTINGS_ANALYTICS_KEY.successState() +
                ": format=${MediaCodecParser.outputFormatToString(audioCodecInfo.outputFormat)}" +
                        "; encoder=${MediaCodecParser.audioEncoderToString(audioCodecInfo.audioEncoder)}" +
                        "; encoding bitrate=${bitrate}" +
                        "; sampling rate=${sampleRate}" +
                        "; channels=${channelCount}"
            )
        }

        // try to allocate the screen recorder & handle the resulting exceptions
        return try {
            // prepare must come before createVirtualDisplay, because MediaRecorder.getSurface is
            // valid only after prepare.
            videoRecorder?.run {
                prepare()
                Timber.d("prepared video recorder")
                analytics.setCustomKey(
                    RECORDING_START_STATE_ANALYTICS_KEY.successState() +
                        ": video recording (prepare)"
                )
            }

            audioRecorder?.run {
                prepare()
                Timber.d("prepared audio recorder")
                analytics.setCustomKey(
                    RECORDING_START_STATE_ANALYTICS_KEY.successState() +
                    ": audio recording (prepare)"
                )
            }

            // The display renders the projection into the prepared video surface, so it must exist
            // before the recorders start for the first frames to reach the file.
            val virtualDisplayCreationResult = createVirtualDisplay()
            virtualDisplayCreationResult
                .onSuccess {
                    analytics.setCustomKey(
                        RECORDING_START_STATE_ANALYTICS_KEY.successState() +
                        ": virtual display (init)"
                    )
                }
                .onFailure {
                    Timber.w(it, "error creating virtual display")
                    analytics.trackException(it)
                    analytics.setCustomKey(
                        RECORDING_START_STATE_ANALYTICS_KEY.failureState() +
                        ": virtual display"
                    )

                    // as the creation of virtual display failed, we don't want to continue
                    stopRecord()
                    // A non-local return, so initRecorder returns false without starting either
                    // recorder.
                    return false
                }

            // Video starts before audio, so the audio segment begins slightly after the video one.
            videoRecorder?.run {
                start()
                Timber.d("started video recorder")
                analytics.setCustomKey(
                    RECORDING_START_STATE_ANALYTICS_KEY.successState() +
                        ": video recording (start)"
                )
            }

            audioRecorder?.run {
                start()
                Timber.d("started audio recorder")
                analytics.setCustomKey(
                    RECORDING_START_STATE_ANALYTICS_KEY.successState() +
                        ": audio recording (start)"
                )
            }

            // if the recording was paused before, inform the callback that it was resumed
            if (paused) {
                // The resume is only reported after both recorders started, and paused is cleared
                // so that destroyRecording calls stopRecord again.
                Timber.d("the recording was paused, resuming")
                recordServiceCallback?.onRecordResumed()
                paused = false
                analytics.setCustomKey(RECORDING_RESUME_STATE_ANALYTICS_KEY.successState())
            }
            true
        } catch (exception: Exception) {
            // Only IOException and RuntimeException are converted into a false result; any other
            // Exception propagates to startRecord's caller.
            when (exception) {
                is IOException,
                is RuntimeException -> {
                    Timber.e(exception, "error initializing video recording")
                    analytics.trackException(exception)
                    if (paused) analytics.setCustomKey(RECORDING_RESUME_STATE_ANALYTICS_KEY.failureState())
                    else analytics.setCustomKey(
                        RECORDING_START_STATE_ANALYTICS_KEY.failureState() +
                            ": unknown"
                    )
                    // The partly set up recorders are released and dropped here, so the following
                    // stopRecord finds no recorders to stop or release.
                    videoRecorder?.release()
                    audioRecorder?.release()
                    videoRecorder = null
                    audioRecorder = null
                    stopRecord()
                    false
                }

                else -> throw exception
            }
        }
    }

    // create a virtual display base on what we have been defined on recording setup stage
    private fun createVirtualDisplay(): Result<Unit> =
        videoCodecInfo?.let {
            // A callback is registered before createVirtualDisplay because recent Android versions
            // throw IllegalStateException from createVirtualDisplay when none is registered.
            mediaProjection?.registerCallback(object : MediaProjection.Callback() {}, null)
            // The display size matches the recorder's video size, so frames fill the encoder
            // surface without scaling. A time suffix in the name keeps each session's display name
            // distinct.
            virtualDisplay = mediaProjection?.createVirtualDisplay(
                "main_screen" + TimeUtils.getCurrentTime(TimeUtils.TimeFormat.FULL_TIME),
                it.recommendedWidth,
                it.recommendedHeight,
                DeviceUtils.getDisplayDPI(this),
                DisplayManager.VIRTUAL_DISPLAY_FLAG_PUBLIC,
                videoRecorder?.surface,
                virtualDisplayCallback,
                null
            )
            // Fails only when videoCodecInfo is null, which initRecorder has already checked.
            Result.success(Unit)
        } ?: Result.failure(IllegalArgumentException("video codec is null"))

    // -------------------- Binders --------------------
    override fun onBind(intent: Intent): IBinder {
        super.onBind(intent)
        // Each bind returns a new LocalBinder, and clients reach this instance through it.
        return LocalBinder()
    }

    // the service is not restarted by the system once it gets killed
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // The system does not recreate the service after it has been killed.
        return START_NOT_STICKY
    }

    /**
     * Enters the foreground right after injection, before any codec check, so the service meets
     * the foreground requirement even when recording is impossible.
     */
    override fun onCreate() {
        super.onCreate()
        startForeground(VIDEO_RECORDING_NOTIFICATION_ID, VideoRecordingNotificationUtils.getVideoRecordingNotification(applicationContext))

        if (videoCodecInfo == null || audioCodecInfo == null) {
            Timber.w("video or audio codec is null, aborting video recording")
            return
        }

        // Collects the display state flow with an empty onEach only to keep it active. Because it
        // is launched in lifecycleScope, it is cancelled when the service is destroyed.
        lifecycleScope.launch {
            virtualDisplayCallback
                .callbackFlow
                .onEach { }
                .launchIn(this)
        }
    }

    /* --------------------------- Helper Functions and Classes --------------------------- */
    inner class LocalBinder : Binder() {
        /**
         * Exposes the outer service instance itself, so the client calls its methods directly in
         * the same process.
         */
        val recordService: RecordService
            get() = this@RecordService
    }

    /**
     * Shared by both recorder stop failures. The projection is stopped here as well as at the end
     * of stopRecord.
     */
    private fun handleRecordStopException(exception: Throwable) {
        analytics.trackException(exception)
        recordServiceCallback?.onRecordStopFailed(exception)
        mediaProjection?.stop()
    }

    private companion object {
        /**
         * Static, so every RecordService instance shares the recording type last set through any
         * of them.
         */
        var RECORDING_TYPE = RecordingType.UNKNOWN

        const val STATE_SUCCESS = "success"
        const val STATE_FAILURE = "failure"

        /**
         * Each key is rebuilt on every read from the current type. With UNKNOWN, this key reads
         * "unknown_recording_state_start".
         */
        val RECORDING_START_STATE_ANALYTICS_KEY get() = "${RECORDING_TYPE.name.lowercase()}_recording_state_start"
        val RECORDING_STOP_STATE_ANALYTICS_KEY get() = "${RECORDING_TYPE.name.lowercase()}_recording_state_stop"
        val RECORDING_RESUME_STATE_ANALYTICS_KEY get() = "${RECORDING_TYPE.name.lowercase()}_recording_state_resume"
        val RECORDING_PAUSE_STATE_ANALYTICS_KEY get() = "${RECORDING_TYPE.name.lowercase()}_recording_state_pause"
        val RECORDING_FINISH_ANALYTICS_KEY get() = "${RECORDING_TYPE.name.lowercase()}_recording_finish"
        val RECORDING_DESTROY_ANALYTICS_KEY get() = "${RECORDING_TYPE.name.lowercase()}_recording_destroy"
        val SAVE_DIRECTORY_CREATION_STATUS_ANALYTICS_KEY get() = "${RECORDING_TYPE.name.lowercase()}_save_directory_creation"
        val RESOURCES_RELEASE_STATE_ANALYTICS_KEY get() = "${RECORDING_TYPE.name.lowercase()}_resources_release_state"

        val AUDIO_RECORDING_SETTINGS_ANALYTICS_KEY get() = "${RECORDING_TYPE.name.lowercase()}_audio_recoding_settings"
        val VIDEO_RECORDING_SETTINGS_ANALYTICS_KEY get() = "${RECORDING_TYPE.name.lowercase()}_video_recoding_settings"

        /**
         * Pairs the key name with the value "success" or "failure", giving the custom key that
         * analytics.setCustomKey records.
         */
        fun String.successState() = AnalyticsCustomKey.StringCustomKey(this, STATE_SUCCESS)
        fun String.failureState() = AnalyticsCustomKey.StringCustomKey(this, STATE_FAILURE)
    }
}

/**
 * Runs the block on the recorder and turns any Throwable into a failed Result, the same outcome as
 * the inline try/catch blocks in stopRecord.
 */
private inline fun MediaRecorder.use(block: (MediaRecorder) -> Unit): Result<Unit> {
    try {
        block(this)
        return Result.success(Unit)
    } catch (t: Throwable) {
        return Result.failure(t)
    }
}
