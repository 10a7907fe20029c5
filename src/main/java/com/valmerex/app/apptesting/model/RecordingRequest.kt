package com.valmerex.app.apptesting.model

import com.google.gson.JsonObject
import com.valmerex.app.testtasks.TestTaskResult
import com.valmerex.core.test.api.domain.entity.ReleaseTestReason

/**
 * Requests for the video recorder
 */
sealed class RecordingRequest {

    /** Start video recording */
    object StartRecording : RecordingRequest()

    /** Pause video recording */
    object PauseRecording : RecordingRequest()

    /** Resume video recording */
    object ResumeRecording : RecordingRequest()

    /**
     * Finish the test with the device info payload and task results; as a data class, requests
     * with equal contents compare equal.
     */
    data class FinishTest(
        val deviceInfoPayload: JsonObject,
        val taskResultsList: List<TestTaskResult>
    ) : RecordingRequest()

    /**
     * Release the test, carrying the reason for the release.
     */
    data class ReleaseTest(
        val releaseTestReason: ReleaseTestReason
    ) : RecordingRequest()
}
