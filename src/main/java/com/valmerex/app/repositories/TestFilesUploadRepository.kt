/*
 * Contract for uploading a test result's audio and video recording files, keyed by resultId.
 */
package com.valmerex.app.repositories

import com.valmerex.utilities.model.Result
import java.io.File

interface TestFilesUploadRepository {
    suspend fun uploadTestRecordingFiles(
        resultId: Int,
        audioFiles: List<File>,
        videoFiles: List<File>
    ): Result<Unit>
}
