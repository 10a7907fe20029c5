/*
 * Declares one suspend check of the recording files under a directory path, returning a
 * RecordingValidationResult.
 */
package com.valmerex.app.usecases

import com.valmerex.app.model.RecordingValidationResult

interface SampleScreenRecordingFilesUseCase {
    suspend fun verifyRecordingFiles(directory: String): RecordingValidationResult
}
