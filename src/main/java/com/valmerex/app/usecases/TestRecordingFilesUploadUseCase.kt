package com.valmerex.app.usecases

import com.valmerex.utilities.model.Result

/** Facilitates uploading of test recording files. */
interface TestRecordingFilesUploadUseCase {
    /**
     * Uploads test recording files.
     *
     * @param resultId an id of the test result.
     * @param recordingDirectory a directory where test recording files are located.
     * @return [Result].
     */
    suspend fun uploadTestRecordingFiles(
        resultId: Int,
        recordingDirectory: String
    ): Result<Unit>
}
