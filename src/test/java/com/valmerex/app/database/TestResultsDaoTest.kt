/*
 * Checks the test-results repository from AppGraph against its Room store. It covers how a
 * repeated save merges with the stored upload flag and recording folder, and how
 * RecordingRecoveryUseCaseImpl picks a result by the stored email. It also covers how a result and
 * its folder are removed once both uploads are marked. Data is built from server-shaped JSON
 * through TestData.RoomConverter, and recordings are real folders under filesDir.
 */
package com.valmerex.app.database

import android.app.Application
import com.valmerex.app.database.model.UserEmail
import com.valmerex.app.repositories.AppGraph
import com.valmerex.app.testtasks.TestData
import com.valmerex.app.testtasks.TestTask
import com.valmerex.app.testtasks.TestTaskResult
import com.valmerex.app.usecases.RecordingRecoveryUseCaseImpl
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The saved test results (Room, J17 to J21) as TestResultsRepositoryImpl keeps them for the recovery of
 * interrupted uploads.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TestResultsDaoTest {

    /**
     * JUnit creates a new instance, and so a new graph, for each test method.
     */
    private val graph = AppGraph()
    private val results = graph.testResults

    /** A test as the server answers it, read by the database's own converter. */
    private fun testData(resultId: Int): TestData = TestData.RoomConverter(graph.gson).convertToTestData(
        """{"status":true,"responded_in":"0","data":{"result_id":$resultId,"test_id":101,"device":"mobile",""" +
            """"moderated_test":0,"subject":"web","url":"https://shop.example.org/","scenario":"Buy","tasks":[""" +
            """{"id":1,"type":"task","text":"Find a gift"}],"duration":20,"questions":[],"sus_questions":[],""" +
            """"language":"en","language_name":"English","type":"paying"}}"""
    )

    /**
     * Creates the folder "Test #7" with one small video file, so a test can see whether the folder
     * is kept or deleted.
     */
    private fun recording() = File(graph.context.filesDir, "Test #7").apply { mkdirs(); File(this, "video_1.mp4").writeText("v") }

    @Test
    fun `saving again replaces the answers but keeps the upload flags and the recording directory`() = runBlocking {
        val directory = recording().path
        results.saveTestResults(testData(7), listOf(TestTaskResult(1, "0")), emptyList(), emptyList(), null, directory)
        // The first save carries the folder path and then gets its results-uploaded flag set,
        // which gives the second save stored values to keep.
        results.updateTestResultsUploadStatus(7, true)

        // The second save passes new task answers and null for the folder. The assertions below
        // expect the answers replaced while the flag and the earlier path remain.
        results.saveTestResults(testData(7), listOf(TestTaskResult(1, "1", 3, 9)), emptyList(), emptyList(), null, null)

        val saved = results.getTestResult(7).data
        assertEquals(listOf(TestTaskResult(1, "1", 3, 9)), saved.tasksResults)
        assertEquals(true to directory, saved.isTestResultUploaded to saved.videoFolderPath)
        assertTrue(saved.testData.tasksList.single() is TestTask.TaskTestTask)
    }

    @Test
    fun `the recovery offers the latest result of the tester logged in, or of anyone when none is`() = runBlocking {
        val recovery = RecordingRecoveryUseCaseImpl(results, graph.tests)
        assertFalse(recovery.checkIfRecoveryNeeded())
        graph.users.saveUserEmail("a@example.com")
        results.saveTestResults(testData(7), emptyList(), emptyList(), emptyList(), null, null)
        results.saveTestResults(testData(9), emptyList(), emptyList(), emptyList(), null, null)
        graph.users.saveUserEmail("b@example.com")
        results.saveTestResults(testData(8), emptyList(), emptyList(), emptyList(), null, null)

        // With b logged in, only result 8 counts; a's results 7 and 9 are passed over.
        assertEquals(8, recovery.getLatestTestResult().data.testId)
        assertEquals(UserEmail("b@example.com"), recovery.getLatestTestResult().data.userEmail)
        graph.users.saveUserEmail("c@example.com")
        // c has no saved results, so no recovery is offered even though other testers' results
        // exist.
        assertFalse(recovery.checkIfRecoveryNeeded())
        graph.userEmailDao.deleteUserEmail()
        // With no email stored, every result counts. The expected 9, although 8 was saved after
        // it, shows the choice does not follow save order.
        assertEquals(9, recovery.getLatestTestResult().data.testId)
    }

    @Test
    fun `a result goes with its recording once both answers and recording are uploaded`() = runBlocking {
        val directory = recording()
        results.saveTestResults(testData(7), emptyList(), emptyList(), emptyList(), null, directory.path)

        // Marking only the video as uploaded keeps both the row and the folder.
        assertTrue(results.updateVideoUploadStatus(7, true).isSuccessful)
        assertTrue(results.getTestResult(7).isSuccessful && directory.exists())
        assertTrue(results.updateTestResultsUploadStatus(7, true).isSuccessful)

        // Once the results flag is set as well, the row is gone and the folder deleted, so later
        // updates or deletes on result 7 report Failure.
        assertNull(graph.testResultsDao.getTestResult(7))
        assertFalse(directory.exists())
        assertTrue(results.updateVideoUploadStatus(7, true).isFailure)
        assertTrue(results.deleteTestResult(7).isFailure)
    }
}
