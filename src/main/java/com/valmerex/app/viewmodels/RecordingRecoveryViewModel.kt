/*
 * Decides whether a locally stored test result left by an earlier recording needs recovery, and
 * exposes the resulting action through recoveryAction for the view to observe.
 * checkIfRecoveryNeeded asks the recovery use case, loads the latest stored test result, and then
 * either deletes it and checks again, or posts one of three upload actions based on its upload
 * flags. The view then calls the matching upload method. Each upload method first runs
 * restoreTestId, which obtains a new test ID and writes it into the stored model, and only then
 * sends answers, recording files, or both. Each reports its outcome as a Result emitted through a
 * LiveData.
 */
package com.valmerex.app.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.valmerex.app.usecases.RecordingRecoveryUseCase
import com.valmerex.app.usecases.TestRecordingFilesUploadUseCase
import com.valmerex.app.usecases.TestResultsUploadUseCase
import com.valmerex.core.architecture.android.BaseViewModel
import com.valmerex.core.common.entities.Event
import com.valmerex.core.common.entities.ResultId
import com.valmerex.core.common.entities.asEvent
import com.valmerex.app.model.TestResultData
import com.valmerex.utilities.extensions.getAsJsonObject
import com.valmerex.utilities.model.Result
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * All three use cases are injected; recoveryUseCase drives the decision and ID restoration, while
 * the two upload use cases perform the sends.
 */
class RecordingRecoveryViewModel @Inject constructor(
    private val recoveryUseCase: RecordingRecoveryUseCase,
    private val testResultsUploadUseCase: TestResultsUploadUseCase,
    private val testRecordingFilesUploadUseCase: TestRecordingFilesUploadUseCase,
) : BaseViewModel() {

    /**
     * Only this class writes this mutable backing field; observers see it through the read-only
     * recoveryAction below, with each value wrapped by asEvent.
     */
    private val _recoveryAction = SingleLiveData<Event<RecoveryType>>()
    val recoveryAction: LiveData<Event<RecoveryType>> = _recoveryAction

    /**
     * Check if recording recovery is needed and start the recovery process if needed
     */
    fun checkIfRecoveryNeeded() {
        // Runs in viewModelScope, so the check is cancelled when the view model is cleared; the
        // .value assignments below rely on that scope's main dispatcher.
        viewModelScope.launch {
            if (!recoveryUseCase.checkIfRecoveryNeeded()) {
                Timber.d("recording recovery is not needed")

                _recoveryAction.value = RecoveryType.NoActionNeeded.asEvent()

                return@launch
            }

            Timber.d("recording recovery is needed, starting recovery process")

            val latestRecordingsResult = recoveryUseCase.getLatestTestResult()

            // A failed load returns without posting anything, so observers receive no recovery
            // action at all in that case.
            if (latestRecordingsResult !is Result.Success) return@launch

            val testResultsData = latestRecordingsResult.data

            // The checks run in a fixed order and each returns early. A fully uploaded test is
            // handled first, so the partial-upload branches below only see tests that are not
            // fully uploaded.
            if (testResultsData.isTestUploaded) {
                Timber.d("test is fully uploaded, deleting test result model")

                val deletionResult = recoveryUseCase.deleteTestResult(testResultsData.testId)

                onTestResultDeleted(deletionResult)

                return@launch
            }

            // When the video was not uploaded and its recording directory is gone, there are no
            // files to send, so the model is deleted instead of offered for upload.
            if (!testResultsData.isVideoFileUploaded && !testResultsData.doesRecordingDirectoryExist) {
                Timber.w("video files were not uploaded and recording directory does not exist")

                val deletionResult = recoveryUseCase.deleteTestResult(testResultsData.testId)

                onTestResultDeleted(deletionResult)

                return@launch
            }

            // This combined case must come before the two single-flag checks. For example,
            // isVideoFileUploaded = false and isTestResultUploaded = false yields
            // UploadAnswersAndFiles here; if it came later, the video-only branch would catch it
            // first.
            if (!testResultsData.isVideoFileUploaded && !testResultsData.isTestResultUploaded) {
                Timber.d("test results and test recording were not uploaded")

                _recoveryAction.value = RecoveryType.UploadAnswersAndFiles(testResultsData).asEvent()

                return@launch
            }

            if (!testResultsData.isVideoFileUploaded) {
                Timber.d("video recording was not uploaded, sending recording files recovery event")

                _recoveryAction.value = RecoveryType.UploadRecordingFiles(testResultsData).asEvent()

                return@launch
            }

            if (!testResultsData.isTestResultUploaded) {
                Timber.d("test results were not uploaded, sending test results recovery event")

                _recoveryAction.value = RecoveryType.UploadAnswers(testResultsData).asEvent()

                return@launch
            }

            // Reached only when isTestUploaded is false but both the video and result flags report
            // uploaded.
            Timber.w("unknown recording recovery state")
        }
    }

    /**
     * Log result of the test result model deletion operation and check again on success
     */
    private fun onTestResultDeleted(result: Result<Unit>) {
        // On success, checkIfRecoveryNeeded is called again and launches a new coroutine, so stale
        // models are removed one per pass until a pass posts an action or stops. On failure the
        // check ends here with only a log entry.
        if (result is Result.Success) {
            Timber.d("successfully deleted test result model, checking if recovery needed again")

            checkIfRecoveryNeeded()
        }

        if (result is Result.Failure) {
            Timber.w("an error occurred while deleting test result: ${result.exception}")
        }
    }

    /**
     * Upload test results data to the server with a new unique test ID
     */
    fun uploadTestResults(testResultData: TestResultData): LiveData<Result<Unit>> {
        // The liveData block runs once the returned LiveData is observed, and emits one value on
        // each success or failure path below.
        return liveData {
            Timber.d("starting test results uploading process")
            Timber.d("restoring test id")

            // Everything after this uses the restored data carrying the new test ID, not the
            // testResultData argument.
            val restoreResult = restoreTestId(testResultData)

            if (restoreResult is Result.Success) {
                val data = restoreResult.data

                Timber.d("successfully restored test id, new test id: ${data.testId}")
                Timber.d("uploading restored test results")

                // If appData cannot be read as a JSON object, an empty JsonObject is sent in its
                // place.
                val uploadResult = testResultsUploadUseCase.sendTestResults(
                    testId = data.testId,
                    testData = data.testData,
                    tasksResults = data.tasksResults,
                    questionsResults = data.questionsResults,
                    susQuestionsResults = data.susQuestionsResults,
                    appData = data.appData.getAsJsonObject() ?: JsonObject()
                )

                if (uploadResult is Result.Success) {
                    Timber.d("successfully uploaded restored test results")

                    emit(Result.success(Unit))
                }

                if (uploadResult is Result.Failure) {
                    Timber.w("an error occurred while uploading restored test results: ${uploadResult.exception}")

                    emit(Result.failure(uploadResult.exception))
                }
            }

            if (restoreResult is Result.Failure) {
                Timber.w("an error occurred while restoring test id: ${restoreResult.exception}")

                emit(Result.failure(restoreResult.exception))
            }
        }
    }

    /**
     * Upload test results data and test recording files to the server with a new unique test ID
     */
    fun uploadTestResultsAndRecording(testResultData: TestResultData): LiveData<Result<Unit>> {
        // The recording files are sent only after the answers upload succeeds. A failed answers
        // upload emits its exception and skips the file upload.
        return liveData {
            Timber.d("starting recording and test results upload process")

            val restoreResult = restoreTestId(testResultData)

            if (restoreResult is Result.Success) {
                val data = restoreResult.data

                Timber.d("successfully restored test id")
                Timber.d("uploading restored test results")

                val uploadResult = testResultsUploadUseCase.sendTestResults(
                    testId = data.testId,
                    testData = data.testData,
                    tasksResults = data.tasksResults,
                    questionsResults = data.questionsResults,
                    susQuestionsResults = data.susQuestionsResults,
                    appData = data.appData.getAsJsonObject() ?: JsonObject()
                )

                if (uploadResult is Result.Success) {
                    Timber.d("successfully uploaded restored test results")
                    Timber.d("uploading test results")

                    // A null videoFolderPath is passed as an empty string rather than stopping the
                    // upload.
                    val recordingResult = testRecordingFilesUploadUseCase.uploadTestRecordingFiles(
                        testId = ResultId(data.testId),
                        videoFolderPath = data.videoFolderPath ?: "",
                    )

                    if (recordingResult is Result.Success) {
                        Timber.d("successfully started test recording upload process")

                        emit(Result.success(Unit))
                    }

                    if (recordingResult is Result.Failure) {
                        Timber.w("an error occurred while uploading test recording: ${recordingResult.exception}")

                        emit(Result.failure(recordingResult.exception))
                    }
                }

                if (uploadResult is Result.Failure) {
                    Timber.w("an error occurred while uploading restored test results: ${uploadResult.exception}")

                    emit(Result.failure(uploadResult.exception))
                }
            }

            if (restoreResult is Result.Failure) {
                Timber.w("an error occurred while restoring test id: ${restoreResult.exception}")

                emit(Result.failure(restoreResult.exception))
            }
        }
    }

    /**
     * Upload test recording files to the server with a new unique test ID
     */
    fun uploadTestRecording(testResultData: TestResultData): LiveData<Result<Unit>> {
        // Same restore-then-upload sequence as uploadTestResultsAndRecording, but it sends only
        // the recording files and leaves the answers untouched.
        return liveData {
            Timber.d("starting recording upload process")

            val restoreResult = restoreTestId(testResultData)

            if (restoreResult is Result.Success) {
                val data = restoreResult.data

                Timber.d("successfully restored test id")
                Timber.d("uploading test recording files")

                val uploadResult = testRecordingFilesUploadUseCase.uploadTestRecordingFiles(
                    testId = ResultId(data.testId),
                    videoFolderPath = data.videoFolderPath ?: "",
                )

                if (uploadResult is Result.Success) {
                    Timber.d("successfully started test recording upload process")

                    emit(Result.success(Unit))
                }

                if (uploadResult is Result.Failure) {
                    Timber.w("an error occurred while uploading test recording: ${uploadResult.exception}")

                    emit(Result.failure(uploadResult.exception))
                }
            }

            if (restoreResult is Result.Failure) {
                Timber.w("an error occurred while uploading test recording: ${restoreResult.exception}")

                emit(Result.failure(restoreResult.exception))
            }
        }
    }

    /**
     * Obtain a new test ID and store it in the test result model
     */
    private suspend fun restoreTestId(testResultData: TestResultData): Result<TestResultData> {
        // The process takes two steps. restoreTest turns the old test ID into a new one, then
        // updateTestId(old, new) stores it and returns the updated model. If restoreTest fails,
        // updateTestId is never called, and a failure at either step is returned with its
        // exception unchanged.
        when (val getTestIdResult = recoveryUseCase.restoreTest(testResultData.testId)) {
            is Result.Failure -> {
                Timber.w("an error occurred while restoring test id: ${getTestIdResult.exception}")

                return Result.failure(getTestIdResult.exception)
            }

            is Result.Success -> {
                val newTestId = getTestIdResult.data

                Timber.d("successfully restored test id, new test id: $newTestId")

                when (val updateTestIdResult =
                    recoveryUseCase.updateTestId(testResultData.testId, newTestId)) {
                    is Result.Failure -> {
                        Timber.w("an error occurred while updating test id for test result: ${updateTestIdResult.exception}")

                        return Result.failure(updateTestIdResult.exception)
                    }

                    is Result.Success -> {
                        Timber.d("successfully updated test id for test result")

                        // The returned model comes from updateTestId rather than the caller's
                        // copy, so the upload methods send the new ID.
                        return Result.success(updateTestIdResult.data)
                    }
                }
            }
        }
    }
}
