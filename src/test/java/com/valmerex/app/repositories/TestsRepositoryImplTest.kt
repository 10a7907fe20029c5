/*
 * Drives the tests repository held by AppGraph against a backend whose stored result records the
 * cases read back through standInResult. Each case checks both the values the repository returns
 * and what the server side kept. Most cases log in, take a test and keep the returned result id.
 * Later status changes, uploads, restores and releases all refer to that id. JUnit builds a new
 * instance, and so a new AppGraph, for each case, while the take helper and the fitting screener
 * answers are shared by the cases.
 */
package com.valmerex.app.repositories

import android.app.Application
import android.os.Parcel
import com.google.gson.JsonObject
import com.valmerex.app.api.errors.TestNotRatedError
import com.valmerex.app.model.TestStatus
import com.valmerex.app.standInResult
import com.valmerex.app.testtasks.TestData
import com.valmerex.app.testtasks.TestTask
import com.valmerex.app.testtasks.TestTaskMapper
import com.valmerex.app.testtasks.TestTaskOptionType
import com.valmerex.app.testtasks.TestTaskResult
import com.valmerex.app.usecases.PreviewTestsUseCaseImpl
import com.valmerex.app.usecases.RecordingRecoveryUseCaseImpl
import com.valmerex.core.test.api.domain.entity.ReleaseTestReason
import com.valmerex.utilities.model.Result
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException

/** The test jobs (J1, J3, J6, J8, J9, J15, J17, J21, J22) through TestsRepositoryImpl against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TestsRepositoryImplTest {

    private val graph = AppGraph()
    /**
     * Screener answers that test 101 accepts; answering question 11 with 2 instead makes the
     * server refuse the take with HTTP 403, as the second case shows.
     */
    private val fitting = listOf(TestTaskResult(11, "1"), TestTaskResult(12, "2"))

    /**
     * Takes a test for the device type the repository reports, blocking until the suspend call
     * returns; screeners stays null for a test taken without answers, as 102 is below.
     */
    private fun take(testId: Int, screeners: List<TestTaskResult>? = null) =
        runBlocking { graph.tests.takeTest(testId, graph.tests.deviceType, screeners) }

    @Test
    fun `the test list reads each card with its screeners, and an unrated tester gets TestNotRatedError`() = runBlocking {
        graph.logIn("tester@example.com", "secret")

        // The logged-in tester is rated, so the call succeeds and its card list is read directly.
        val cards = graph.tests.retrieveTestCards().data.testCardList!!
        // the app asks for the disabled tests too, to show them greyed out
        assertEquals(listOf(101, 102, 103, 104), cards.map { it.id })
        // Only card 104 is disabled, and it still comes back in the list.
        assertEquals(listOf(false, false, false, true), cards.map { it.isDisabled })
        assertEquals(listOf("Yes", "No"), cards[0].screeners!![0].options!!.map { it.label })
        // Card 103 is a moderated test not yet booked, and isAtLeastAnHourTest holds for it.
        assertTrue(cards[2].isModeratedTest && !cards[2].isBooked && cards[2].isAtLeastAnHourTest())
        // the screener screen shows a card's screener as a multiple choice question
        val screener = TestTaskMapper.fromModelScreener(cards[0].screeners!![1]) as TestTask.MultipleTestTask
        // Option ids come through from the model screener in order, 1 to 3, each with its label.
        assertEquals(listOf(1 to "Under 18", 2 to "18-40", 3 to "Over 40"), screener.options.map { it.id to it.label })

        // Logging in as a tester with no rating turns the same request into a Result.Failure
        // carrying TestNotRatedError, not an empty list.
        graph.logIn("newbie@example.com", "start123")
        assertTrue((graph.tests.retrieveTestCards() as Result.Failure).exception is TestNotRatedError)
    }

    @Test
    fun `taking a test gives its result id and reads tasks and questions as their own kinds`() {
        graph.logIn("tester@example.com", "secret")

        val testData = take(101, fitting).data

        assertEquals(101, testData.testId)
        // Tasks keep the server's order, and each kind maps to its own TestTask subclass.
        assertEquals(
            listOf(TestTask.TaskTestTask::class, TestTask.VerbalTestTask::class, TestTask.UrlTestTask::class, TestTask.WrittenTestTask::class),
            testData.tasksList.map { it::class }
        )
        val questions = testData.questionsList
        // The first question is a rating question running from 1 to 5.
        assertEquals(listOf(1, 5), (questions[0] as TestTask.RatingTestTask).let { listOf(it.minRate, it.maxRate) })
        val payment = questions[2] as TestTask.MultipleTestTask
        // The third question is single choice (RADIO) with three payment options.
        assertEquals(TestTaskOptionType.RADIO to listOf("Card", "PayPal", "Invoice"), payment.optionsType to payment.options.map { it.label })
        assertTrue(questions[3] is TestTask.WrittenTestTask)
        // Five SUS questions come with the test, apart from its own questions; the upload case
        // later answers all five.
        assertEquals(5, testData.susQuestionsList.size)
        val kept = standInResult(testData.resultId)
        // The server recorded the take as taken and kept the screener answers as a map from
        // question id to answer.
        assertEquals("taken" to """{"11":"1","12":"2"}""", kept["status"].asString to kept["screener"].toString())
        // the raw answer is what the database keeps of the test
        assertEquals(testData.resultId, graph.gson.fromJson(testData.rawResponse, JsonObject::class.java)["data"].asJsonObject["result_id"].asInt)

        // The failure carries Retrofit's HttpException with the server's 403, not a domain error.
        assertEquals(403, ((take(101, listOf(TestTaskResult(11, "2"))) as Result.Failure).exception as HttpException).code())
    }

    @Test
    fun `a screener answer is checked against its test, for a preview without a login`() = runBlocking {
        // Preview validation needs no login: for test 103, screener 51 accepts 7 and rejects 8.
        assertTrue(graph.tests.validateScreener(103, TestTaskResult(51, "7"), isPreview = true))
        assertFalse(graph.tests.validateScreener(103, TestTaskResult(51, "8"), isPreview = true))

        graph.logIn("tester@example.com", "secret")
        // Once logged in, the same check runs against 101, where question 12 accepts 3 and rejects
        // 1.
        assertTrue(graph.tests.validateScreener(101, TestTaskResult(12, "3"), isPreview = false))
        assertFalse(graph.tests.validateScreener(101, TestTaskResult(12, "1"), isPreview = false))
    }

    @Test
    fun `a preview link takes the preview of the test its end names, without a login`() = runBlocking {
        // The use case reads the link through the deep-linking repository and takes the test
        // through the tests repository.
        val previews = PreviewTestsUseCaseImpl(graph.tests, DeepLinkingRepositoryImpl(graph.dispatchers))
        // Only the path and query are passed; the testId at the end selects test 103.
        val link = "//www.valmerex.com/preview?email=tester@example.com&testId=103"

        assertTrue(previews.isPreviewTest(link))
        val testData = previews.takePreviewTest(link).data

        assertEquals(103 to listOf(51), testData.testId to testData.screeners!!.map { it.id })
        // The server marks this result as a preview.
        assertTrue(standInResult(testData.resultId)["preview"].asBoolean)
        // the screens hand the test on as a navigation argument
        val parcel = Parcel.obtain().apply { writeParcelable(testData, 0); setDataPosition(0) }
        // The parcel is rewound to position 0 before reading, or the read would start after the
        // written data.
        val handedOn = parcel.readParcelable<TestData>(TestData::class.java.classLoader)!!
        // Whole objects are compared with their task and question lists emptied, then the tasks
        // are compared only by class and task id.
        assertEquals(testData.copy(tasksList = emptyList(), questionsList = emptyList()), handedOn.copy(tasksList = emptyList(), questionsList = emptyList()))
        assertEquals(testData.tasksList.map { it::class to it.taskId }, handedOn.tasksList.map { it::class to it.taskId })
    }

    @Test
    fun `a taken test records, uploads its task results, is restored under a new id and completed`() = runBlocking {
        graph.logIn("mod@example.com", "moderate")
        val testData = take(101, fitting).data
        // Each result gives task id, answer, start and finish, so task 1 runs from 0 to 95 and
        // task 4, answered shoes, from 95 to 120.
        val tasks = listOf(TestTaskResult(1, "0", 0, 95), TestTaskResult(4, "shoes", 95, 120))

        // Status changes have an order: Uploading before Recording fails, and Recording then
        // succeeds.
        assertTrue(graph.tests.changeTestStatus(testData, TestStatus.Uploading, null).isFailure)
        assertTrue(graph.tests.changeTestStatus(testData, TestStatus.Recording, null).isSuccessful)
        // The results are saved locally before the Uploading change, which sends the given task
        // results.
        graph.testResults.saveTestResults(testData, tasks, emptyList(), emptyList(), null, null)
        assertTrue(graph.tests.changeTestStatus(testData, TestStatus.Uploading, tasks).isSuccessful)
        // The server keeps each task under its id with start and finish; task 1's answer 0 became
        // completed 1 with answer true, while task 4 keeps its text.
        assertEquals(
            """{"1":{"started_at":"0","finished_at":"95","completed":"1","answer":true},""" +
                """"4":{"started_at":"95","finished_at":"120","answer":"shoes"}}""",
            standInResult(testData.resultId)["tasks"].toString()
        )

        // Restoring creates a new result id on the server; updateTestId moves the saved results to
        // it, after which the old id has no saved results.
        val recovery = RecordingRecoveryUseCaseImpl(graph.testResults, graph.tests)
        val newId = recovery.restoreTest(testData.resultId).data
        assertNotEquals(testData.resultId, newId)
        assertEquals(newId, recovery.updateTestId(testData.resultId, newId).data.testId)
        assertTrue(graph.testResults.getTestResult(testData.resultId).isFailure)

        val questions = listOf(TestTaskResult(21, "4"), TestTaskResult(24, "nothing"))
        // SUS answers get ids 0, -1 … -4 from their index, and the server keeps only the answers,
        // in order, as a list.
        val sus = listOf("4", "2", "5", "1", "3").mapIndexed { i, answer -> TestTaskResult(-i, answer) }
        val appData = JsonObject().apply { addProperty("monitors", 1) }
        // Results are sent under the new id, though testData still carries the old one.
        assertTrue(graph.tests.sendTestResults(newId, testData, tasks, questions, sus, appData).isSuccessful)

        val kept = standInResult(newId)
        assertEquals("completed", kept["status"].asString)
        assertEquals("""{"21":"4","24":"nothing"}""" to """["4","2","5","1","3"]""", kept["questions"].toString() to kept["sus"].toString())
        // Besides the completed status on the server, the local record is flagged as uploaded.
        assertTrue(graph.testResults.getTestResult(newId).data.isTestResultUploaded)
    }

    @Test
    fun `releasing a test frees it on the server and drops its saved results`() = runBlocking {
        graph.logIn("tester@example.com", "secret")
        // Test 102 is taken with no screener answers.
        val testData = take(102).data
        graph.testResults.saveTestResults(testData, emptyList(), emptyList(), emptyList(), null, null)

        assertTrue(graph.tests.releaseTest(testData.resultId, ReleaseTestReason.TesterQuitTest).isSuccessful)

        val kept = standInResult(testData.resultId)
        // The reason is sent as readable text, and the result is marked released.
        assertEquals("released" to "Tester quit the test from Snackbar", kept["status"].asString to kept["release_reason"].asString)
        // Releasing also deletes the saved local results, and a second release of the same result
        // fails.
        assertTrue(graph.testResults.getTestResult(testData.resultId).isFailure)
        assertTrue(graph.tests.releaseTest(testData.resultId, ReleaseTestReason.TesterQuitTest).isFailure)
    }
}
