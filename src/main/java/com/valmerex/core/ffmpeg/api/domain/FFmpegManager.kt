/*
 * Declares ffmpeg command execution as a cold-or-hot flow of status updates, taking either an
 * argument array or one command string, along with a way to cancel executions and check whether
 * any is running.
 */
package com.valmerex.core.ffmpeg.api.domain

import com.valmerex.core.ffmpeg.api.domain.entity.FFmpegExecutionStatus
import kotlinx.coroutines.flow.Flow

/**
 * A repository for accessing ffmpeg local files handling functionality.
 */
interface FFmpegManager {
    fun executeAsyncWithFlow(commandArray: Array<String>): Flow<FFmpegExecutionStatus>
    fun executeAsyncWithFlow(command:String): Flow<FFmpegExecutionStatus>
    fun runVideoCompression(commandArray:Array<String>): Flow<FFmpegExecutionStatus>
    fun cancelAllExecutions()
    fun isAnyExecutionRunning(): Boolean
}
