/*
 * These Robolectric tests cover the end of a test run and the recovery of results left behind. The
 * first test records test 101, answers its tasks and post-test questions, and passes through the
 * uploading and finished screens. It then reads the stored result back with standInResult to check
 * the status, the answers and the uploaded file sizes. The second test plants an un-uploaded
 * result with leftUnUploaded and drives the recovery dialog. The third saves a result whose folder
 * is empty and expects the row to be removed. The helpers answerQuestions and drag do the
 * questionnaire taps and the seek-bar gesture.
 */
package com.valmerex.app.jobs

import android.app.Activity
import android.os.Environment
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import androidx.activity.ComponentActivity
import com.google.gson.Gson
import com.valmerex.app.AppRunner
import com.valmerex.app.R
import com.valmerex.app.answerScreener
import com.valmerex.app.awaitScreen
import com.valmerex.app.database.model.UserEmail
import com.valmerex.app.di.modules.DbModule
import com.valmerex.app.dialogTexts
import com.valmerex.app.dialogView
import com.valmerex.app.logIn
import com.valmerex.app.model.TestResultData
import com.valmerex.app.posttests.PostTestFragmentArgs
import com.valmerex.app.repositories.AppGraph
import com.valmerex.app.screenArguments
import com.valmerex.app.screenTexts
import com.valmerex.app.standInResult
import com.valmerex.app.startApp
import com.valmerex.app.startTest
import com.valmerex.app.tap
import com.valmerex.app.testcompatibilitycheck.TestCompatibilityCheckFragmentArgs
import com.valmerex.app.testtasks.TestData
import com.valmerex.app.testtasks.TestTaskResult
import com.warkiz.widget.IndicatorSeekBar
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/**
 * J17 post-test questions, J18 compression and upload, J19 the upload screen, J20 test finished, J21 recovery.
 * Each test completes test 101 for its own tester: the stand-in offers a completed test no more.
 */
@RunWith(AppRunner::class)
class UploadJobsTest {
    @Test
    fun `the answers are stored, the recording compressed and uploaded, and the finished screen leads to the list`() {
        val activity = webTest("finisher@example.com", "finish")
        startRecording(activity)
        // The raw recording's byte length is read before the tasks are answered, and it becomes
        // the baseline that the uploaded video_1.webm must undercut.
        val recorded = File(recordService().temporaryVideoFilePath).length()
        answerTasks(activity)
        awaitScreen(activity) { it == R.id.postTestFragment }
        // The result id comes from the post-test screen's navigation arguments and is used later
        // to fetch what was stored for this run.
        val resultId = PostTestFragmentArgs.fromBundle(screenArguments(activity)).testData.resultId
        assertEquals("I think that I would like to use this system frequently.", activity.findViewById<TextView>(R.id.questionTitle)!!.text)
        // The slider's value depends on the drag and the bar's width, so it is taken from the
        // screen and spliced into the expected answers rather than hard-coded.
        val seekBarValue = answerQuestions(activity)
        // At this point the written question shows an empty field and a disabled next button, so
        // the run is ended with the finish button after the text is set.
        assertFalse(activity.findViewById<View>(R.id.nextQuestionBtn)!!.isEnabled)
        activity.findViewById<EditText>(R.id.inputEditText)!!.setText("A gift wrap option")
        tap(activity.window.decorView, activity.getString(R.string.post_test_questions_screen_finish_test_btn_title))

        // The first screen after the questions must be the uploading one; the finished screen is
        // then awaited separately.
        assertEquals(R.id.testUploadingFragment, awaitScreen(activity) { it != R.id.postTestFragment })
        assertEquals(R.id.testFinishedFragment, awaitScreen(activity) { it == R.id.testFinishedFragment })
        val result = standInResult(resultId)
        assertEquals("completed", result["status"].asString)
        // The keys are the question ids: the rating "5", the slider value, the option stored as
        // "2" and the written text.
        assertEquals("""{"21":"5","22":"$seekBarValue","23":"2","24":"A gift wrap option"}""", result["questions"].toString())
        // These are the five SUS answers, each tapped as "4" in answerQuestions.
        assertEquals("""["4","4","4","4","4"]""", result["sus"].toString())
        // Each uploaded file name is mapped to its size; only names and sizes are compared, not
        // contents.
        val files = result.getAsJsonArray("files").associate { it.asJsonObject["name"].asString to it.asJsonObject["size"].asLong }
        assertEquals(setOf("audio_1.aac", "video_1.webm"), files.keys)
        // Compression is checked only by size, against the recorded length taken earlier.
        assertTrue("the video is compressed: $files, recorded $recorded", files.getValue("video_1.webm") < recorded)
        tap(activity.window.decorView, activity.getString(R.string.test_finished_screen_finish_btn_title))
        assertEquals(R.id.availableTestsFragment, awaitScreen(activity) { it == R.id.availableTestsFragment })
    }

    @Test
    fun `a result left un-uploaded is restored, answered and uploaded from the recovery dialog`() {
        val activity = logIn("restorer@example.com", "restore")
        awaitScreen(activity) { "Checkout flow" in screenTexts(activity) }
        startTest(activity, "Checkout flow")
        answerScreener(activity, "Yes", "18-40")
        awaitScreen(activity) { it == R.id.testCompatibilityCheckFragment }
        val testData = TestCompatibilityCheckFragmentArgs.fromBundle(screenArguments(activity)).testData
        // The planted result shares the id of the test just started, so the back press is followed
        // by the recovery dialog for it.
        leftUnUploaded(testData, "restorer@example.com")

        (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        awaitScreen(activity) { "Recording not uploaded" in dialogTexts() }
        tap(dialogView()!!, activity.getString(R.string.test_cards_activity_video_reupload_dialog_positive_btn_title))

        awaitScreen(activity) { "Upload complete" in dialogTexts() }
        assertTrue(dialogTexts().toString(), "Upload complete" in dialogTexts())
        val old = standInResult(testData.resultId)
        // The old row is kept and marked restored, and restored_to gives the id of the new result
        // that holds the uploaded answers.
        assertEquals("restored", old["status"].asString)
        val restored = standInResult(old["restored_to"].asInt)
        assertEquals("completed", restored["status"].asString)
        // Only the two question answers planted by leftUnUploaded appear here; the five SUS
        // answers are not checked.
        assertEquals("""{"21":"4","24":"Free delivery"}""", restored["questions"].toString())
        // This compares a list, so the order is checked as well, unlike the set in the first test.
        assertEquals(listOf("audio_1.aac", "video_1.webm"), restored.getAsJsonArray("files").map { it.asJsonObject["name"].asString })
    }

    @Test
    fun `a result whose recording folder was emptied is dropped without a recovery dialog`() {
        val graph = AppGraph().apply { logIn("tester@example.com", "secret") }
        // The folder is created but left empty, and it is named as leftUnUploaded names it, with
        // "/" appended to its path.
        val folder = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Samplehub/Tests/Test #9001 10.00 AM")
        folder.mkdirs()
        runBlocking {
            graph.testResultsDao.saveTestResults(
                TestResultData(9001, TestData.EMPTY, emptyList(), emptyList(), emptyList(), "{}", folder.path + "/", userEmail = UserEmail("tester@example.com"))
            )
        }

        val activity = startApp()
        // The wait ignores the screen and polls the DAO until the row for 9001 is gone.
        awaitScreen(activity) { runBlocking { graph.testResultsDao.getTestResult(9001) } == null }
        assertNull(runBlocking { graph.testResultsDao.getTestResult(9001) })
        assertFalse(dialogTexts().toString(), "Recording not uploaded" in dialogTexts())
    }
}

/**
 * Answers the post-test questions of test 101 up to the written one: five SUS statements, a rating, a seek bar
 * and an option; returns the value the seek bar shows.
 */
private fun answerQuestions(activity: Activity): Int {
    val root = activity.window.decorView
    val next = activity.getString(R.string.post_test_questions_screen_next_btn_title)
    // The first five questions are the SUS statements, each answered "4" and followed by next.
    repeat(5) { tap(root, "4"); tap(root, next) }
    tap(root, "5")
    tap(root, next)
    val slider = activity.findViewById<IndicatorSeekBar>(R.id.slider)!!
    // The IndicatorSeekBar's child at index 1 is used as the platform SeekBar that takes the touch
    // events.
    drag(slider.getChildAt(1) as SeekBar, 0.75f)
    tap(root, next)
    tap(root, "PayPal")
    tap(root, next)
    // The progress is read after the slider question is left, and it is the value expected under
    // key 22.
    return slider.progress
}

/** Drags the seek bar's thumb from its start to [fraction] of its width, as a finger does. */
private fun drag(bar: SeekBar, fraction: Float) {
    val time = SystemClock.uptimeMillis()
    // All events share one down time, and x goes from 0 to the fraction of the width; for a
    // 400-pixel bar and 0.75 the move and up land at x 300.
    for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to bar.width * fraction, MotionEvent.ACTION_UP to bar.width * fraction)) {
        // The y coordinate is the bar's vertical middle and the meta state is 0.
        bar.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, bar.height / 2f, 0))
    }
}

/** What a test the app was closed during leaves: its answers in Room and its recording in its folder, not uploaded. */
private fun leftUnUploaded(testData: TestData, mail: String) {
    val folder = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Samplehub/Tests/Test #${testData.resultId} 10.00 AM")
    // A recorded segment is written as video_1.webm in the folder, which is created first.
    recordedSegment(File(folder.apply { mkdirs() }, "video_1.webm"))
    // This database instance uses the same two Gson-backed Room converters as the app's data
    // classes need.
    val database = DbModule.provideValmerexDatabase(
        RuntimeEnvironment.getApplication(), setOf(TestData.RoomConverter(Gson()), TestTaskResult.RoomConverter(Gson()))
    )
    runBlocking {
        database.testResultsDao().saveTestResults(
            TestResultData(
                testData.resultId, testData, listOf(TestTaskResult(1, "0")),
                listOf(TestTaskResult(21, "4"), TestTaskResult(24, "Free delivery")), List(5) { TestTaskResult(-2 - it, "3") },
                "{}", folder.path + "/", userEmail = UserEmail(mail)
            )
        )
    }
    // The database is closed after the write, which runBlocking has already completed.
    database.close()
}
