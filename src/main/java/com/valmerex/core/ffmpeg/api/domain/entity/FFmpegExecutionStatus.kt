/*
 * Models what an ffmpeg run reports through the manager's flows: it started, integer progress, an
 * error with a message, a normal finish, or a cancellation.
 */
package com.valmerex.core.ffmpeg.api.domain.entity

/**
 * Base class for ffmpeg execution states
 */
sealed class FFmpegExecutionStatus{
    data class Progress(val currentProgress: Int) : FFmpegExecutionStatus()
    data class Error(val message: String) : FFmpegExecutionStatus()
    object Started: FFmpegExecutionStatus()
    object Finished: FFmpegExecutionStatus()
    object Cancelled: FFmpegExecutionStatus()
}
