package com.valmerex.app.apptesting.model

/**
 * Results of recording requests
 */
sealed class RecordingRequestResult {

    /** Video recording started. Contains [recordingOutputPath] to the video file. */
    data class RecordingStarted(val recordingOutputPath: String?) : RecordingRequestResult()

    /** Video recording paused */
    object RecordingPaused : RecordingRequestResult()

    /** Video recording resumed */
    object RecordingResumed: RecordingRequestResult()

    /** Video recording stopped. Contains [recordingOutputPath] to the video file. */
    data class RecordingStopped(val recordingOutputPath: String?) : RecordingRequestResult()
}
