/*
 * Runs FFmpeg commands through mobile-ffmpeg and exposes each run as a Flow of execution statuses.
 * A string command is split into an argument array, and the array is run asynchronously inside a
 * callbackFlow. That flow emits Started, then one terminal status from the completion callback,
 * and cancels the execution when collection stops. Video compression merges that status flow with
 * a second flow built from the log callback flow, a shared log buffer and a duration holder, and
 * prints the buffer on Finished. extractProgressFromLogs reads the total duration from the logs
 * first, then turns later time= values into a percentage.
 */
package com.valmerex.core.ffmpeg.impl

import com.arthenica.mobileffmpeg.Config
import com.arthenica.mobileffmpeg.FFmpeg
import com.valmerex.core.ffmpeg.api.domain.FFmpegManager
import com.valmerex.core.ffmpeg.api.domain.entity.FFmpegExecutionStatus
import com.valmerex.utilities.AppDispatchers
import java.util.concurrent.atomic.AtomicReference
import java.util.regex.Pattern
import javax.inject.Inject
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flattenMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import timber.log.Timber

class FFmpegManagerImpl @Inject constructor(
    private val appDispatchers: AppDispatchers,
) : FFmpegManager {

    /**
     * The command is split on single spaces, so a quoted argument or a path containing spaces
     * becomes several arguments, and repeated spaces produce empty ones.
     */
    override fun executeAsyncWithFlow(command: String): Flow<FFmpegExecutionStatus> =
        executeAsyncWithFlow(command.split(" ").toTypedArray())

    override fun executeAsyncWithFlow(commandArray: Array<String>): Flow<FFmpegExecutionStatus> {
        return callbackFlow {
            var executionId: Long? = null
            // The id returned by executeAsync, or the one passed back to the callback, is what
            // awaitClose uses to cancel this particular execution.
            executionId = FFmpeg.executeAsync(commandArray) { id, returnCode ->
                executionId = id
                when {
                    returnCode == Config.RETURN_CODE_SUCCESS -> {
                        Timber.d("success")
                        trySend(FFmpegExecutionStatus.Finished)
                    }
                    returnCode == Config.RETURN_CODE_CANCEL -> {
                        Timber.d("cancelled")
                        trySend(FFmpegExecutionStatus.Cancelled)
                    }
                    else -> {
                        Timber.d("failed")
                        trySend(FFmpegExecutionStatus.Error("")) }
                }
                // Closing after the single terminal status completes the flow; without it,
                // awaitClose would suspend forever.
                close()

            }
            // This runs both on normal completion and when the collector cancels, so cancel is
            // also called for an execution that has already ended.
            awaitClose { executionId?.let { FFmpeg.cancel(it) } }
        }
            .onStart {
                // Started is emitted before the producer block runs, so it always precedes the
                // terminal status.
                emit(FFmpegExecutionStatus.Started)
            }
            .flowOn(
                appDispatchers.io
            )
    }

    override fun runVideoCompression(
        commandArray: Array<String>,
    ): Flow<FFmpegExecutionStatus> =
        flow {
            val executionLog = StringBuilder()
            // 0.0 is the value extractProgressFromLogs treats as "duration not yet known".
            val totalDuration = AtomicReference<Double?>(0.0)

            val executionLogFlow =
                enableLogCallbackAsFlow()
                    .onEach(FFmpegManagerImplRunVideoCompressionLogsFlowClosure1x1x1(executionLog))

            // flattenMerge collects the progress flow and the execution flow concurrently,
            // interleaving their emissions.
            val compressionFlow = flowOf(
                ProgressFlow(FFmpegManagerImplRunVideoCompressionClosure1x1(
                    executionLogFlow,
                    this@FFmpegManagerImpl,
                    totalDuration,
                    executionLog,
                ).filterNotNull()),
                executeAsyncWithFlow(commandArray),
            ).flattenMerge()
                .onEach {
                    when (it) {
                        is FFmpegExecutionStatus.Finished -> {
                            Timber.d(executionLog.toString())
                        }
                        else -> {
                        }
                    }
                }
                .flowOn(appDispatchers.io)
            // distinctUntilChanged on the outer flow drops consecutive equal statuses, such as
            // repeated identical progress values.
            emitAll(compressionFlow)
        }.distinctUntilChanged()

    override fun cancelAllExecutions() {
        // Calling cancel with no id stops every running execution, not only those started here.
        FFmpeg.cancel()
    }

    override fun isAnyExecutionRunning(): Boolean =
        FFmpeg.listExecutions().isNotEmpty()

    internal suspend fun extractProgressFromLogs(
        totalSeconds: Double,
        string: String,
    ): Pair<Double, Int> =
        withContext(appDispatchers.default) {
            // With no known total, only the duration is parsed: "Duration: 00:01:30.50," yields
            // 0*3600 + 1*60 + 30.5 = 90.5 seconds, with progress 0.
            if (totalSeconds == 0.0) {
                Pattern.compile("(?<=Duration: )[^,]*").matcher(string).let { matcher ->
                    var totalDuration = totalSeconds
                    if (matcher.find()) {
                        matcher.group(0)?.let { duration ->
                            duration.split(":").takeIf {
                                // Every colon-separated part must be non-empty and numeric, or the
                                // total stays as it was.
                                it.map { part ->
                                    part.isNotEmpty() && part.toDoubleOrNull() != null
                                }.all { it }
                            }?.let { parts ->
                                totalDuration =
                                    (parts[0].toInt() * 3600) + (parts[1].toInt() * 60) + (parts[2].toDouble())
                                Timber.d("total duration: $totalDuration seconds")
                            }
                        }
                    }
                    totalDuration to 0
                }
            } else {
                // Only the last time= match in the chunk counts: with a total of 90.5 seconds,
                // "time=00:00:45.25" gives 45.25 / 90.5 * 100 = 50.
                Regex("(?<=time=)[^ ]*").findAll(
                    string
                )
                    .toList()
                    .takeIf { it.isNotEmpty() }
                    ?.map { it.value }
                    ?.last()
                    ?.split(":")
                    ?.takeIf { it.size == 3 && it.all { part -> part.toDoubleOrNull() != null } }
                    ?.let { parts ->
                        val progress: Int =
                            (((parts[0].toInt() * 3600) + (parts[1].toInt() * 60) + (parts[2].toDouble()))
                                .div(totalSeconds) * 100)
                                .toInt().let{
                                    // Values above 100 are capped at 100; a missing or malformed
                                    // time gives 0.
                                    if (it <= 100) it else 100
                                } // Time Completed Out of total
                        totalSeconds to progress
                    } ?: totalSeconds to 0
            }
        }
}
