/*
 * Runs recording-file work for a test (renaming, uploading and deleting its recording directory)
 * and returns each result as a LiveData that calls its use case in a coroutine once observed.
 * Renaming and uploading use the directory the caller passes in. Deletion first looks up the
 * stored test result to find the folder path.
 */
package com.valmerex.app.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.valmerex.app.model.TestResultData
import com.valmerex.app.usecases.RecordingFilesUseCase
import com.valmerex.app.usecases.TestRecordingFilesUploadUseCase
import com.valmerex.app.usecases.TestResultsRetrievalUseCase
import com.valmerex.core.architecture.android.BaseViewModel
import com.valmerex.core.common.entities.ResultId
import com.valmerex.utilities.model.Result
import javax.inject.Inject
import timber.log.Timber

class RecordingFilesViewModel @Inject constructor(
    val recordingFilesUseCase: RecordingFilesUseCase,
    val testResultsRetrievalUseCase: TestResultsRetrievalUseCase,
    private val testRecordingFilesUploadUseCase: TestRecordingFilesUploadUseCase,
): BaseViewModel() {
    /**
     * Emits the use case's boolean unchanged, so a failed rename reaches observers only as false.
     */
    fun renameRecordingFiles(recordingDirectory: String): LiveData<Boolean> =
        liveData {
            Timber.d("renaming recording files under: $recordingDirectory directory")
            val result = recordingFilesUseCase.renameFilesToCompressedNames(recordingDirectory)
            emit(result)
        }

    fun uploadRecordingFiles(resultId: Int, recordingDirectory: String): LiveData<Result<Unit>> =
        liveData {
            Timber.d("uploading recording files")

            // The raw Int id is wrapped in ResultId for the use case; the Result is emitted
            // whether it succeeds or fails, and only the log level differs.
            val result = testRecordingFilesUploadUseCase.uploadTestRecordingFiles(ResultId(resultId), recordingDirectory)

            result.onSuccess {
                Timber.d("successfully started test uploading process")
            }

            result.onFailure {
                Timber.w("an error occurred while starting test uploading process")
            }

            emit(result)
        }

    fun deleteRecordingDirectoryForTestWithId(testId: Int): LiveData<Result<Unit>> = liveData {
        Timber.d("deleting recording directory for test with id: $testId")
        val testResultResponse = testResultsRetrievalUseCase.getTestResult(testId)
        // A failed lookup ends the block without emitting, so observers get no value at all rather
        // than a failure.
        if (!testResultResponse.isSuccessful) return@liveData

        val testResult = (testResultResponse as Result.Success<TestResultData>).data
        Timber.d("successfully received test result from db")

        // A null folder path also returns without emitting.
        val videoFolderPath = testResult.videoFolderPath ?: return@liveData
        Timber.d("video folder path is not null, deleting directory under: $videoFolderPath")

        val dirDeleted = recordingFilesUseCase.deleteDirectory(videoFolderPath)

        if (dirDeleted) {
            Timber.d("successfully deleted recording directory under: $videoFolderPath")
            emit(Result.success(Unit))
        }else{
            Timber.w("an error occurred while deleting directory under: $videoFolderPath")
            // A false return from deleteDirectory becomes a failure carrying an
            // IllegalStateException with the path.
            emit(Result.failure(IllegalStateException("an error occurred while deleting directory under: $videoFolderPath")))
        }
    }
}
