package com.valmerex.app.usecases

import com.valmerex.core.common.entities.ResultId
import com.valmerex.utilities.model.Result

/** Facilitates uploading of test recording files. */
interface TestRecordingFilesUploadUseCase {
    /**
     * Uploads test recording files.
     *
     * @param testId an id of the test result.
     * @param videoFolderPath a directory where test recording files are located.
     * @return [Result].
     */
    suspend fun uploadTestRecordingFiles(
        testId: ResultId,
        videoFolderPath: String
    ): Result<Unit>
}
