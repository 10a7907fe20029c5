package com.valmerex.app.viewmodels

import com.valmerex.app.model.TestResultData

/**
 * Sealed Class to represent
 * various type of upload on the app.
 */

sealed class RecoveryType {

    /**
     * This is used when the test results
     * are only for test questions asked
     * through the app.
     */
    data class UploadAnswers(val testResultData: TestResultData) : RecoveryType()

    /**
     * This is used when the test results
     * are for the test recording.
     */
    data class UploadRecordingFiles(val testResultData: TestResultData) : RecoveryType()

    /**
     * This is used when the test results
     * are for both test questions and
     * test recordings.
     */
    data class UploadAnswersAndFiles(val testResultData: TestResultData) : RecoveryType()

    /**
     * This is used to indicate when no action
     * i.e. neither questions nor files upload
     * is required
     */
    object NoActionNeeded : RecoveryType()
}
