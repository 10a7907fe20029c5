/*
 * Saves test results under testData.resultId. It inserts a new TestResultData when the DAO has
 * none for that id and otherwise rewrites the existing record. The stored record is read first
 * because the update path merges: empty lists and a null appData or videoFolderPath fall back to
 * the cached values. The user email is read from userEmailDao on both paths, so the saved row
 * takes the currently stored email rather than the cached one. The return type admits only
 * success, and no exception is caught here, so DAO errors reach the caller.
 */
package com.valmerex.app.repositories

import com.google.gson.JsonObject
import com.valmerex.app.model.TestResultData
import com.valmerex.app.testtasks.TestData
import com.valmerex.app.testtasks.TestTaskResult
import com.valmerex.utilities.model.Result
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

internal class TestResultsRepositoryImplSaveTestResultsClosure2(
    private val testData: TestData,
    private val repository: TestResultsRepositoryImpl,
    private val tasksResults: List<TestTaskResult>,
    private val questionsResults: List<TestTaskResult>,
    private val susQuestionsResults: List<TestTaskResult>,
    private val appData: JsonObject?,
    private val videoFolderPath: String?,
) : suspend (CoroutineScope) -> Result.Success<Unit> {

    override suspend fun invoke(scope: CoroutineScope): Result.Success<Unit> {
        Timber.d("saving test results, test id: ${testData.resultId}")
        // resultId is both the lookup key and the testId of the row written on either path, so a
        // later save with the same resultId always takes the update branch.
        val cachedTestResult = repository.testResultsDao.getTestResult(testData.resultId)
        if (cachedTestResult == null) {
            Timber.d("this test result doesn't exist in the database, saving it")
            repository.testResultsDao.saveTestResults(
                TestResultData(
                    testId = testData.resultId,
                    testData = testData,
                    tasksResults = tasksResults,
                    questionsResults = questionsResults,
                    susQuestionsResults = susQuestionsResults,
                    appData = appData?.toString() ?: "",
                    videoFolderPath = videoFolderPath,
                    userEmail = repository.userEmailDao.getUserEmail()
                )
            )
            Timber.d("successfully saved test results")
            return Result.success(Unit)
        } else {
            // keep the stored values where no new ones were given, upload flags are preserved
            Timber.d("such test result exist in database, updating test result")
            repository.testResultsDao.updateTestResult(
                TestResultData(
                    testId = testData.resultId,
                    testData = testData,
                    tasksResults = tasksResults.ifEmpty { cachedTestResult.tasksResults },
                    questionsResults = questionsResults.ifEmpty { cachedTestResult.questionsResults },
                    susQuestionsResults = susQuestionsResults.ifEmpty { cachedTestResult.susQuestionsResults },
                    appData = appData?.toString() ?: cachedTestResult.appData,
                    videoFolderPath = videoFolderPath ?: cachedTestResult.videoFolderPath,
                    isVideoFileUploaded = cachedTestResult.isVideoFileUploaded,
                    isTestResultUploaded = cachedTestResult.isTestResultUploaded,
                    userEmail = repository.userEmailDao.getUserEmail()
                )
            )
            Timber.d("updated test result")
            return Result.success(Unit)
        }
    }
}
