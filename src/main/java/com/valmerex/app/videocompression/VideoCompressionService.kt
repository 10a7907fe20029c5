/*
 * Compresses every video in a recordings directory one file at a time with FFmpeg, running as a
 * foreground service that reports progress through a notification and through `callbackFlow`.
 * `startVideoCompression` lists the files that are not yet compressed and builds a list iterator
 * over them. It then emits the first file into `videoCompressionFlow`. The single collector set up
 * by `initializeService` passes each file to `runCompression`. That step either renames the file
 * with a "compressed_output_" prefix or has FFmpeg write a prefixed copy, and when it finishes it
 * emits the iterator's next file back into the same flow. After the last file, `finishCompression`
 * uses `checkFiles` to delete the originals and strip the prefix, then stops the service.
 * `initializeService` must run, via `onStartCommand` or `onBind`, before `startVideoCompression`,
 * because a `MutableSharedFlow` with no subscriber drops what is emitted.
 */
package com.valmerex.app.videocompression

import android.content.Intent
import android.media.MediaMetadataRetriever
import android.os.Binder
import android.os.IBinder
import androidx.lifecycle.lifecycleScope
import com.valmerex.app.R
import com.valmerex.app.model.AudioCodecInfo
import com.valmerex.app.model.VideoCodecInfo
import com.valmerex.app.utils.notificationutils.VideoCompressionNotificationUtils
import com.valmerex.core.ffmpeg.api.domain.FFmpegManager
import com.valmerex.core.ffmpeg.api.domain.entity.FFmpegExecutionStatus
import com.valmerex.utilities.AppDispatchers
import com.valmerex.utilities.Constants.NOTIFICATION_ID.COMPRESSION_PROGRESS_NOTIFICATION_ID
import com.valmerex.utilities.extensions.deleteFile
import com.valmerex.utilities.extensions.find
import com.valmerex.utilities.extensions.getSpecificFilesFromDirectory
import com.valmerex.utilities.model.Result
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.util.regex.Pattern
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

@AndroidEntryPoint
class VideoCompressionService : Hilt_VideoCompressionService() {

    /**
     * Runs the compression command, reports its status as a flow, and cancels running executions.
     */
    @Inject
    lateinit var ffmpegManager: FFmpegManager

    @Inject
    lateinit var appDispatchers: AppDispatchers

    @set:Inject
    var videoCodecInfo: VideoCodecInfo? = null

    @set:Inject
    var audioCodecInfo: AudioCodecInfo? = null

    /**
     * File type used to filter the directory when listing recordings to compress and compressed
     * outputs to check.
     */
    @Inject
    lateinit var videoFileFormat: String

    @Inject
    lateinit var audioFileFormat: String

    /**
     * Has no replay buffer, so a status emitted while nobody collects `callbackFlow` is lost.
     */
    private val _callbackFlow = MutableSharedFlow<VideoCompressionStatus>()
    val callbackFlow: SharedFlow<VideoCompressionStatus> = _callbackFlow.asSharedFlow()

    /**
     * Work queue for the compression loop: each emitted file triggers one `runCompression` call in
     * the collector started by `initializeService`.
     */
    private val videoCompressionFlow = MutableSharedFlow<File>()

    private var resultId = 0
    private lateinit var directory: File
    /**
     * Set only in `startVideoCompression`, so every other member that reads these requires that
     * call first. Progress comes from the iterator's position: once `next()` has returned the
     * current file, `nextIndex()` is that file's 1-based number.
     */
    private lateinit var recordingsList: List<File>
    private lateinit var recordingsIterator: ListIterator<File>
    /**
     * Stops `initializeService` from collecting the queue twice when both `onStartCommand` and
     * `onBind` call it, which would compress each file twice.
     */
    private var isServiceInitialized = false

    /**
     * Set at the start of each `runCompression`. Cleared by `sendError`, by an FFmpeg
     * cancellation, and by `finishCompression`.
     */
    var isCompressionGoing = false
        private set

    /**
     * Lets a bound client get the service instance so it can call `startVideoCompression` and
     * collect `callbackFlow`.
     */
    inner class VideoCompressionServiceBinder : Binder() {
        fun getVideoCompressionService(): VideoCompressionService = this@VideoCompressionService
    }

    override fun onCreate() {
        super.onCreate()

        // Enters the foreground as soon as the service is created, showing the progress
        // notification before any work starts.
        startForeground(
            COMPRESSION_PROGRESS_NOTIFICATION_ID,
            VideoCompressionNotificationUtils.getCompressionProgressNotification(applicationContext)
        )
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (!isCompressionGoing) initializeService() else {
            Timber.w("compression is still going, cannot proceed with another compression")
        }

        return super.onStartCommand(intent, flags, startId)
    }

    override fun onBind(intent: Intent): IBinder {
        super.onBind(intent)

        if (!isCompressionGoing) initializeService() else {
            Timber.w("compression is still going, cannot proceed with another compression")
        }

        return VideoCompressionServiceBinder()
    }

    /**
     * Starts a new run for `recordingDirectory`. If a run is already active, its FFmpeg executions
     * are cancelled first, and the iterator is then replaced so the old loop does not continue on
     * the new list.
     */
    fun startVideoCompression(videoResultId: Int, recordingDirectory: String) {
        Timber.d("starting video compression...")
        if (isCompressionGoing) {
            Timber.d("compression is already running, killing compression process")
            ffmpegManager.cancelAllExecutions()
        }

        resultId = videoResultId
        directory = File(recordingDirectory)

        // Skips files whose names contain "compressed", so outputs left by an earlier run are not
        // queued again.
        recordingsList = directory.getSpecificFilesFromDirectory(
            fileType = videoFileFormat,
            rejectSpecificFileName = "compressed"
        )
        recordingsIterator = recordingsList.listIterator()

        Timber.d(
            """
            finished video compression preparation stage:
            result id: $resultId,
            directory: $directory,
            recordings list: $recordingsList
            """.trimIndent()
        )

        // The emit happens in a coroutine because it suspends. If the list is empty, nothing is
        // emitted, the running flag stays as it was, and no finished status is sent.
        lifecycleScope.launch {
            if (recordingsIterator.hasNext()) {
                Timber.d("sending initial recording compression event")
                videoCompressionFlow.emit(recordingsIterator.next())
            } else Timber.w("there is no video to compress, cannot proceed with video compression")
        }
    }

    private fun initializeService() {
        if (isServiceInitialized) return
        isServiceInitialized = true
        Timber.d("initializing VideoCompressionService service")

        // `onEach` sits upstream of `flowOn`, so `runCompression` runs on the default dispatcher
        // and not on the main thread. The collector lives as long as the service's lifecycle.
        videoCompressionFlow
            .onEach { videoFile ->
                Timber.d("running video compression for file: ${videoFile.absolutePath}")
                runCompression(videoFile)
            }
            .flowOn(appDispatchers.default)
            .launchIn(lifecycleScope)
    }

    /**
     * Handles one file. It either renames the file when compression is not needed, or starts
     * FFmpeg and advances the queue from the execution's status flow.
     */
    private fun runCompression(videoFile: File) {
        isCompressionGoing = true
        if (isCompressionNeeded(videoFile).not()) {
            Timber.d("video compression is not needed, renaming file...")
            // The prefixed name marks the file as done, so `checkFiles` treats it like an FFmpeg
            // output and later strips the prefix.
            val newCompressedVideoFile = getCompressedVideoFileName(videoFile)

            if (!videoFile.renameTo(newCompressedVideoFile)) {
                Timber.w("error renaming file: ${videoFile.name}")
                sendError()
                stopForeground(false)
                return
            } else Timber.d(
                "successfully renamed file: ${(videoFile.name)} to: ${newCompressedVideoFile.name}"
            )

            if (!recordingsIterator.hasPrevious()) {
                Timber.d("this is the first video in the queue")
                VideoCompressionNotificationUtils.showCompressionProgressNotification(
                    baseContext,
                    progress = 0,
                    title = getString(R.string.video_compressing_notification_title),
                    content = getString(R.string.video_compressing_notification_content)
                )
            }

            if (recordingsIterator.hasNext()) {
                Timber.d("running next recording compression")

                // Progress counts 100 per file. Example: with 3 files and the first one skipped,
                // `nextIndex()` is 1, giving 100 of 300.
                VideoCompressionNotificationUtils.updateCompressionProgressNotification(
                    baseContext,
                    progress = (100 * recordingsIterator.nextIndex()),
                    maxProgress = (100 * recordingsList.size),
                    title = getString(R.string.video_compressing_notification_title),
                    content = getString(
                        R.string.video_compressing_notification_ongoing_progress_content, recordingsIterator.nextIndex(),
                        recordingsList.size
                    )
                )

                sendStatus(
                    VideoCompressionStatus.InProgress(
                        recordingsIterator.nextIndex(), recordingsList.size, 100 * recordingsIterator.nextIndex()
                    )
                )

                // `runCompression` is not suspending, so the next emit gets its own coroutine.
                lifecycleScope.launch {
                    videoCompressionFlow.emit(recordingsIterator.next())
                }
            } else {
                Timber.d("there is no recordings left, finishing compression")
                finishCompression()
            }

            return
        }

        // Returns early when the file is missing; `getCommandArray` has already reported the error
        // in that case.
        val commandArray = getCommandArray(videoFile) ?: return

        Timber.d("command: ${commandArray.contentToString()}")

        ffmpegManager.cancelAllExecutions()
        if (ffmpegManager.isAnyExecutionRunning()) {
            Timber.w("video compression is already running")
        }

        Timber.d("started video compression")

        ffmpegManager
            .runVideoCompression(commandArray)
            .onEach { status ->
                Timber.d("received status: $status")
                // Only `Finished` advances the queue. `Error` and `Cancelled` leave the remaining
                // files unprocessed.
                when (status) {
                    is FFmpegExecutionStatus.Error -> {
                        Timber.w("received video compression error: ${status.message}")
                        sendError()
                    }

                    FFmpegExecutionStatus.Cancelled -> {
                        // Sends no status and does not change the notification; it only clears the
                        // running flag.
                        Timber.w("video compression got cancelled")
                        isCompressionGoing = false
                    }

                    FFmpegExecutionStatus.Finished -> {
                        when {
                            recordingsIterator.hasNext() -> {
                                Timber.d(
                                    "preparing compression of next file (${recordingsIterator.nextIndex()}/${recordingsList.size})"
                                )
                                // The `onEach` block is suspending, so the next file is emitted
                                // directly and handled after this call returns.
                                videoCompressionFlow.emit(recordingsIterator.next())
                            }

                            else -> {
                                Timber.d(
                                    "finished compressing all files (${recordingsList.size}/${recordingsList.size})"
                                )
                                // Runs once, after the last file's execution reports `Finished`.
                                finishCompression()
                            }
                        }
                    }

                    FFmpegExecutionStatus.Started -> {
                        if (!recordingsIterator.hasPrevious()) {
                            VideoCompressionNotificationUtils.showCompressionProgressNotification(
                                baseContext,
                                progress = 0,
                                title = getString(R.string.video_compressing_notification_title),
                                content = getString(R.string.video_compressing_notification_content)
                            )
                        }
                    }

                    is FFmpegExecutionStatus.Progress -> {
                        // Adds the current file's progress to 100 for each earlier file. Example:
                        // second of 3 files with `status.currentProgress` 40 gives (2 - 1) * 100 +
                        // 40 = 140 of 300.
                        val currentProgress =
                            (recordingsIterator.nextIndex() - 1) * 100 +
                                status.currentProgress
                        VideoCompressionNotificationUtils.updateCompressionProgressNotification(
                            baseContext,
                            progress = currentProgress,
                            maxProgress = (100 * recordingsList.size),
                            title = getString(R.string.video_compressing_notification_title),
                            content = getString(
                                R.string.video_compressing_notification_ongoing_progress_content,
                                recordingsIterator.nextIndex(), recordingsList.size
                            )
                        )

                        sendStatus(
                            VideoCompressionStatus.InProgress(
                                recordingsIterator.nextIndex(), recordingsList.size, currentProgress
                            )
                        )
                    }
                }
            }
            .launchIn(lifecycleScope)
    }

    /**
     * Builds the FFmpeg arguments that write to the prefixed output path. It returns null after
     * sending an error and leaving the foreground when the input is missing.
     */
    private fun getCommandArray(videoFile: File): Array<String>? {
        if (!videoFile.exists()) {
            Timber.w("the video file does not exist, cannot proceed further")
            sendError()

            stopForeground(false)

            return null
        }

        // Creates the output file up front; `-y` in the command lets FFmpeg overwrite it.
        val outputPath = getCompressedVideoFileName(videoFile).apply { createNewFile() }

        val inputCommand = "-y -i \"${videoFile.absolutePath}\" " +
                "-preset ultrafast -framerate 10 -r 5 -b:v 2000K -maxrate 27000K -minrate 900K \"${outputPath.absolutePath}\""

        // A token is either a run starting with a non-quote character, or a shortest-match quoted
        // span. Quoted paths containing spaces therefore become single tokens.
        val matcher = Pattern.compile("([^\"]\\S*|\".+?\")\\s*").matcher(inputCommand)
        val commandList = mutableListOf<String>()

        // splits the command on whitespace while keeping quoted parts together
        matcher.find(VideoCompressionServiceGetCommandArrayClosure(commandList))

        return commandList.toTypedArray()
    }

    /**
     * Decides from the container bitrate, in bits per second, whether to compress. Example:
     * 5,000,000 is above 2,000,000, so the file is compressed.
     */
    private fun isCompressionNeeded(videoFile: File): Boolean {
        Timber.d("checking if compression needed, video file path: ${videoFile.absolutePath}")

        val metadataRetriever = MediaMetadataRetriever()

        // Any failure while reading the metadata, or a bitrate that does not parse, yields null so
        // the size fallback applies instead of throwing.
        val bitrate = runCatching {
            metadataRetriever.use {
                it.setDataSource(videoFile.absolutePath)
                it.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)?.toLongOrNull()
            }
        }.getOrNull()

        val isCompressionNeeded = when (bitrate) {
            // Integer division in megabytes: a 300.9 MB file becomes 300, which is not above 300,
            // so it is only renamed.
            null -> videoFile.length() / 1024L / 1024L > 300L
            else -> bitrate > 2_000_000L
        }

        Timber.d(
            "is compression needed for %s: %s, bitrate: %skb/s, size: %.2fmb.",
            videoFile.name,
            isCompressionNeeded,
            (bitrate?.div(8))?.div(1024).toString(),
            videoFile.length() / 1024f / 1024f
        )

        return isCompressionNeeded
    }

    /**
     * Keeps the output next to the input. `checkFiles` relies on this prefix to recognise outputs
     * and to restore the original names.
     */
    private fun getCompressedVideoFileName(videoFile: File) =
        File("${videoFile.parent}/compressed_output_${videoFile.name}")

    /**
     * Clears the running flag and shows the done text right away. The file checks then run in a
     * coroutine, which reports the result before leaving the foreground and stopping the service.
     */
    private fun finishCompression() {
        isCompressionGoing = false

        VideoCompressionNotificationUtils.updateCompressionProgressNotification(
            applicationContext,
            progress = 0,
            maxProgress = 0,
            title = getString(R.string.video_compressing_notification_title),
            content = getString(R.string.video_compressing_notification_compressing_done_content)
        )

        lifecycleScope.launch {
            when (checkFiles()) {
                is Result.Success -> sendStatus(VideoCompressionStatus.Finished(isSuccessful = true))
                is Result.Failure -> sendStatus(VideoCompressionStatus.Finished(isSuccessful = false))
            }

            // `false` leaves the final notification visible after the service leaves the
            // foreground.
            stopForeground(false)
            stopSelf()
        }
    }

    /**
     * The order matters. Outputs are validated first, then originals are deleted, then outputs are
     * renamed, so a renamed output never collides with its original and a bad output leaves every
     * original in place.
     */
    private suspend fun checkFiles(): Result<Unit> = withContext(appDispatchers.io) {
        val compressedVideos = directory.getSpecificFilesFromDirectory(
            fileType = videoFileFormat,
            onlySpecificFileName = "compressed"
        )

        Timber.d("found the following compressed videos: $compressedVideos")

        // Any output under 1 KB fails the whole run. Example: a 512-byte file gives 512 / 1024 =
        // 0, which is below 1.
        compressedVideos.find { it.length() / 1024L < 1L }?.let { invalidVideo ->
            Timber.e("error, ${invalidVideo.name} is invalid")
            return@withContext Result.failure(Throwable())
        }

        Timber.d("starting deleting all uncompressed videos, directory size: ${directory.length() / 1024L}kb")

        val videosToDelete = directory.getSpecificFilesFromDirectory(
            fileType = videoFileFormat,
            rejectSpecificFileName = "compressed"
        ).apply { Timber.d("found following uncompressed files: $this") }

        videosToDelete.forEach { video ->
            deleteFile(file = video, context = baseContext)
        }

        Timber.d("deleted the following files: $videosToDelete")

        Timber.d("starting renaming all compressed videos")
        // `replace` removes the prefix wherever it appears in the name. The result of `renameTo`
        // is not checked.
        compressedVideos.forEach { compressedVideoName ->
            compressedVideoName.renameTo(
                File(
                    "${compressedVideoName.parent}/${compressedVideoName.name.replace("compressed_output_", "")}"
                )
            )
        }

        Timber.d("renamed all compressed videos, directory size: ${directory.length() / 1024L}kb")

        return@withContext Result.success(Unit)
    }

    /**
     * Shows the error text, clears the running flag, and emits `Error`. Callers decide separately
     * whether to leave the foreground.
     */
    private fun sendError() {
        Timber.d("sending error message")

        isCompressionGoing = false
        VideoCompressionNotificationUtils.updateCompressionProgressNotification(
            baseContext,
            progress = 0,
            maxProgress = 0,
            title = getString(R.string.video_compressing_notification_title),
            content = getString(R.string.video_compressing_notification_compressing_error_content)
        )

        sendStatus(VideoCompressionStatus.Error)
    }

    /**
     * Emits in a new coroutine because callers are not suspending. Each status gets its own
     * coroutine.
     */
    private fun sendStatus(videoCompressionStatus: VideoCompressionStatus) {
        lifecycleScope.launch {
            _callbackFlow.emit(videoCompressionStatus)
        }
    }
}
