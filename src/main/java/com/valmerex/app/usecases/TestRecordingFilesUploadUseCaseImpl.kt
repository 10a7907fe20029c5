/*
 * Uploads the recordings of a test result. It lists the audio and video files in a folder through
 * FileManager, then passes both lists and the numeric result id to TestFilesUploadRepository.
 * Unlike the other implementations here, it does not extend BaseUseCase.
 */
package com.valmerex.app.usecases

import com.valmerex.app.repositories.TestFilesUploadRepository
import com.valmerex.core.common.entities.ResultId
import com.valmerex.core.io.api.domain.repository.FileManager
import com.valmerex.utilities.model.Result
import javax.inject.Inject
import timber.log.Timber

/**
 * Default implementation of the [TestRecordingFilesUploadUseCase].
 *
 * @param testFilesUploadRepository an instance of [TestFilesUploadRepository].
 * @param fileManager an instance of [FileManager].
 */
internal class TestRecordingFilesUploadUseCaseImpl @Inject constructor(
    private val testFilesUploadRepository: TestFilesUploadRepository,
    private val fileManager: FileManager
) : TestRecordingFilesUploadUseCase {

    override suspend fun uploadTestRecordingFiles(
        testId: ResultId,
        videoFolderPath: String
    ): Result<Unit> {
        Timber.d("uploading test recording files")
        // Files are only listed here: this method neither checks them with isFileValid nor deletes
        // the folder.
        val (audioFiles, videoFiles) = fileManager.getRecordingFilesFromDirectory(
            directory = videoFolderPath
        )
        // The plain id is taken out of the ResultId wrapper, and the repository's Result is
        // returned as is.
        return testFilesUploadRepository.uploadTestRecordingFiles(
            resultId = testId.resultId,
            audioFiles = audioFiles,
            videoFiles = videoFiles
        )
    }
}
