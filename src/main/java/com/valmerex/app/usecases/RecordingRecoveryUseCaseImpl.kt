/*
 * Handles recovery of a stored test result by passing work to TestResultsRepository and
 * TestsRepository and logging each step with Timber. updateTestId moves a result to a new id in a
 * fixed order: read the old result, save a copy under the new id, delete the old entry, then read
 * the new one back. If any step fails, it returns a Failure at once and skips the remaining steps.
 */
package com.valmerex.app.usecases

import com.google.gson.JsonObject
import com.valmerex.app.model.TestResultData
import com.valmerex.app.repositories.TestResultsRepository
import com.valmerex.app.repositories.TestsRepository
import com.valmerex.utilities.extensions.asJsonObject
import com.valmerex.utilities.model.Result
import javax.inject.Inject
import timber.log.Timber

class RecordingRecoveryUseCaseImpl @Inject constructor(
    private val testResultsRepository: TestResultsRepository,
    private val testsRepository: TestsRepository,
) : BaseUseCase(), RecordingRecoveryUseCase {

    override suspend fun getLatestTestResult(): Result<TestResultData> {
        Timber.d("getting latest test result")
        return testResultsRepository.getLatestTestResult()
    }

    override suspend fun checkIfRecoveryNeeded(): Boolean {
        Timber.d("checking if recovery is needed")
        // Recovery counts as needed exactly when the latest-result lookup returns a success; any
        // Failure yields false.
        return getLatestTestResult().isSuccessful.also { isNeeded ->
            Timber.d("is recovery needed: $isNeeded")
        }
    }

    override suspend fun restoreTest(testId: Int): Result<Int> {
        Timber.d("restoring test")
        return testsRepository.restoreTest(testId)
    }

    override suspend fun deleteTestResult(testId: Int): Result<Unit> {
        Timber.d("deleting test result")
        return testResultsRepository.deleteTestResult(testId)
    }

    override suspend fun updateTestId(
        oldTestId: Int,
        newTestId: Int,
    ): Result<TestResultData> {
        Timber.d("updating test id for test with id: $oldTestId, new test id: $newTestId")
        return if (oldTestId != newTestId) {
            Timber.d("old test id and new test id are different, updating test id")
            val legacyTestResult = when (val result = testResultsRepository.getTestResult(oldTestId)) {
                is Result.Success -> result.data
                is Result.Failure -> {
                    Timber.w(result.exception, "an error occurred while receiving legacy test data")
                    // Returns from updateTestId directly. The caller receives a new
                    // IllegalStateException, and the repository's exception is only logged.
                    return Result.failure(IllegalStateException("an error occurred while receiving legacy test data"))
                }
            }
            Timber.d("successfully received old test result")

            Timber.d("updating test result")
            // apply changes resultId on the loaded testData object itself, and that same object is
            // then saved under the new id.
            val updatedTestData = legacyTestResult.testData.apply { resultId = newTestId }
            val newTestResult = testResultsRepository.saveTestResults(
                testData = updatedTestData,
                tasksResults = legacyTestResult.tasksResults,
                questionsResults = legacyTestResult.questionsResults,
                susQuestionsResults = legacyTestResult.susQuestionsResults,
                appData = legacyTestResult.appData.asJsonObject ?: JsonObject(),
                videoFolderPath = legacyTestResult.videoFolderPath,
            )
            when (newTestResult) {
                is Result.Success -> Timber.d("successfully updated test results")
                is Result.Failure -> {
                    Timber.w(newTestResult.exception, "an error occurred while receiving updated test data")
                    return Result.failure(IllegalStateException("an error occurred while receiving updated test data"))
                }
            }

            Timber.d("deleting old test result")
            // The delete runs only after the save succeeded, so the old entry is never removed
            // before a copy exists under the new id. If this delete fails, the repository's own
            // exception is returned, and the copy already saved under newTestId is not removed.
            when (val deleteResult = testResultsRepository.deleteTestResult(oldTestId)) {
                is Result.Success -> Timber.d("successfully deleted old test result")
                is Result.Failure -> {
                    Timber.w("an error occurred while updating test result")
                    return Result.failure(deleteResult.exception)
                }
            }
            Timber.d("getting updated test result")
            // The result is a fresh read, so a failure here is returned unchanged even though the
            // move itself succeeded.
            testResultsRepository.getTestResult(newTestId)
        } else {
            Timber.d("old test id and new test id are the same, not updating test result, returning old test result")
            // For example, updateTestId(5, 5) just returns getTestResult(5).
            testResultsRepository.getTestResult(oldTestId)
        }
    }
}
