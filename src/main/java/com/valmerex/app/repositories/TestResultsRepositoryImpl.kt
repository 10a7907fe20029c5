/*
 * Stores, reads and deletes finished test results and the in-progress data of a running test,
 * moving database and file work onto the IO dispatcher. Finished results go through testResultsDao
 * and return the app's own Result type, while running-test data goes through runningTestDataDao
 * and returns kotlin.Result. The latest result is looked up for the stored user email when one
 * exists, and across all results otherwise. A result row is removed only after it is marked
 * uploaded, and its recording directory is deleted only after the row is gone.
 */
package com.valmerex.app.repositories

import com.google.gson.JsonObject
import com.valmerex.app.database.dao.TestResultsDao
import com.valmerex.app.database.dao.UserEmailDao
import com.valmerex.app.database.inmemory.RunningTestDataDao
import com.valmerex.app.database.model.RunningTestData
import com.valmerex.app.model.TestResultData
import com.valmerex.app.testtasks.TestData
import com.valmerex.app.testtasks.TestTaskResult
import com.valmerex.core.io.api.domain.repository.FileManager
import com.valmerex.utilities.AppDispatchers
import com.valmerex.utilities.extensions.withCatchingContext
import com.valmerex.utilities.model.Result
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * userEmailDao and testResultsDao are internal rather than private, so other code in the same
 * module can reach them.
 */
class TestResultsRepositoryImpl @Inject constructor(
    private val runningTestDataDao: RunningTestDataDao,
    internal val userEmailDao: UserEmailDao,
    private val appDispatchers: AppDispatchers,
    internal val testResultsDao: TestResultsDao,
    private val fileManager: FileManager
) : TestResultsRepository {

    override suspend fun saveTestResults(
        testData: TestData,
        tasksResults: List<TestTaskResult>,
        questionsResults: List<TestTaskResult>,
        susQuestionsResults: List<TestTaskResult>,
        appData: JsonObject?,
        videoFolderPath: String?
    ): Result<Unit> {

        // All arguments and this repository go into one block object, which withContext runs on
        // the IO dispatcher; its result becomes the return value.
        return withContext(
            appDispatchers.io,
            TestResultsRepositoryImplSaveTestResultsClosure2(
                testData,
                this,
                tasksResults,
                questionsResults,
                susQuestionsResults,
                appData,
                videoFolderPath
            )
        )
    }

    override suspend fun getTestResult(testId: Int): Result<TestResultData> {
        return withContext(appDispatchers.io, TestResultsRepositoryImplGetTestResultClosure2(testId, this))
    }

    override suspend fun getLatestTestResult(): Result<TestResultData> {
        return withContext(appDispatchers.io) {
            Timber.d("getting latest test result")
            val userEmail = userEmailDao.getUserEmail()

            // With no stored email, the query is not limited to one user and returns the newest
            // result of any tester.
            val testResultData = if (userEmail == null) {
                Timber.wtf("user email is empty, getting latest test result")
                testResultsDao.getLatestTestResult()
                    ?.also { Timber.d("successfully found latest test result") }
            } else {
                Timber.d("user email is not empty, getting test results for: ${userEmail.userEmail}")
                testResultsDao.getLatestTestResultForUser(userEmail.userEmail)
                    ?.also { Timber.d("successfully found test result for tester: ${userEmail.userEmail}") }
            }

            // A null from either query becomes a failure, so callers never receive a null result.
            if (testResultData != null) {
                Timber.d("successfully received latest test result")
                return@withContext Result.success(testResultData)
            }

            Timber.w("cannot find latest test result")
            return@withContext Result.failure(IllegalArgumentException("test result does not exist"))
        }
    }

    override suspend fun deleteTestResult(testId: Int): Result<Unit> {
        return withContext(appDispatchers.io, TestResultsRepositoryImplDeleteTestResultClosure2(testId, this))
    }

    override suspend fun updateVideoUploadStatus(
        testId: Int,
        isVideoFileUploaded: Boolean,
    ): Result<Unit> {
        return withContext(
            appDispatchers.io,
            TestResultsRepositoryImplUpdateVideoUploadStatusClosure2(testId, isVideoFileUploaded, this)
        )
    }

    override suspend fun updateTestResultsUploadStatus(
        testId: Int,
        isTestResultUploaded: Boolean,
    ): Result<Unit> {
        return withContext(
            appDispatchers.io,
            TestResultsRepositoryImplUpdateTestResultsUploadStatusClosure2(testId, isTestResultUploaded, this)
        )
    }

    override suspend fun deleteAllTestResults(): Result<Unit> {

        return withContext(appDispatchers.io) {
            Timber.d("deleting all test results")
            // The DAO returns a row count, so an empty table (0 rows) still counts as success;
            // only a negative value is treated as an error.
            if (testResultsDao.deleteAllTestResults() >= 0) {
                Timber.d("successfully deleted all test result entities")
                Result.success(Unit)
            } else {
                Timber.w("an error occurred while deleting all test results")
                Result.failure(IllegalStateException("an error occurred while deleting all test results"))
            }

        }
    }

    /**
     * Returns true only when the row was actually deleted; every other path returns false and
     * leaves the data in place.
     */
    internal suspend fun deleteTestIfNeeded(testId: Int): Boolean {

        return withContext(appDispatchers.io) {
            Timber.d("checking if test is fully uploaded")
            // A missing row returns false, the same as a row that is not yet uploaded, so callers
            // cannot tell the two cases apart.
            val testResultsEntity = testResultsDao.getTestResult(testId) ?: return@withContext false

            if (!testResultsEntity.isTestUploaded) {
                Timber.d("test is not fully uploaded")
                return@withContext false
            }

            Timber.d("test is fully uploaded, deleting database entity")
            // Exactly one deleted row is expected for an id; any other count returns false before
            // the recording directory is touched.
            if (testResultsDao.deleteTestResult(testId) == 1) {
                Timber.d("successfully deleted test result with id: $testId")
            } else {
                Timber.w("an error occurred while deleting test result with id: $testId")
                return@withContext false
            }

            // The path is read from the entity fetched before the delete, so it is still available
            // after the row is gone.
            val recordingDirectoryPathToDelete = testResultsEntity.videoFolderPath
            if (recordingDirectoryPathToDelete == null) {
                return@withContext true
            }

            Timber.d("recording directory is not null, deleting it")
            // A failed directory delete is only logged, and the method still returns true because
            // the database row is already removed.
            if (fileManager.deleteRecordingDirectory(recordingDirectoryPathToDelete)) {
                Timber.d("successfully deleted recording directory under: $recordingDirectoryPathToDelete")
            } else {
                Timber.w("an error occurred while deleting recording directory under: $recordingDirectoryPathToDelete")
            }

            return@withContext true
        }

    }


    override suspend fun saveTestData(runningTestData: RunningTestData): kotlin.Result<Unit> {

        return withCatchingContext(appDispatchers.io) {
            runningTestDataDao.saveTestData(runningTestData)
        }
    }

    /**
     * A successful null means no running-test data is stored under this resultId.
     */
    override suspend fun getTestData(resultId: Int): kotlin.Result<RunningTestData?> {

        return withCatchingContext(appDispatchers.io) {
            runningTestDataDao.getTestData(resultId)
        }
    }
    /**
     * runCatching wraps only the call that creates the Flow; errors raised later while the Flow is
     * collected are not captured in this Result.
     */
    override fun observeTestData(resultId: Int): kotlin.Result<Flow<RunningTestData?>> {

        return runCatching {
            runningTestDataDao.observeTestData(resultId)
        }
    }
}
