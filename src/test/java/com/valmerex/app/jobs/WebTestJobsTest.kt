package com.valmerex.app.jobs

import android.app.Activity
import android.media.MediaMetadataRetriever
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import androidx.activity.ComponentActivity
import com.valmerex.app.AppRunner
import com.valmerex.app.PhoneContextImpl
import com.valmerex.app.R
import com.valmerex.app.answerScreenCapture
import com.valmerex.app.awaitScreen
import com.valmerex.app.dialogTexts
import com.valmerex.app.dialogView
import com.valmerex.app.openTestTips
import com.valmerex.app.screenArguments
import com.valmerex.app.screenTexts
import com.valmerex.app.services.RecordService
import com.valmerex.app.standInResult
import com.valmerex.app.startTestFromTips
import com.valmerex.app.tap
import com.valmerex.app.viewTexts
import com.valmerex.app.webtesting.WebTestingFragmentArgs
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaMetadataRetriever

/** J13 the web test, J16 its recording paused and resumed, J22 quitting it: driven through the screens. */
@RunWith(AppRunner::class)
class WebTestJobsTest {

    @Test
    fun `the web test loads the site, goes through its tasks with a pause and opens the post-test questions`() {
        val activity = webTest()
        // The web test opens on its scenario dialog before anything is recorded.
        assertEquals("Scenario", dialogTexts().first())
        val resultId = startRecording(activity)
        assertEquals("https://shop.example.org/", shadowOf(activity.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        assertTrue(viewTexts(sheet()).toString(), "Find a gift under 20 EUR and put it in the basket." in viewTexts(sheet()))
        assertEquals("recording", standInResult(resultId)["status"].asString)

        // Pausing offers Resume, and resuming asks for the screen-capture consent again.
        sheet().findViewById<View>(R.id.pauseResumeBtn)!!.performClick()
        awaitScreen(activity) { "Resume" in dialogTexts() }
        tap(dialogView()!!, "Resume")
        // The consent request must have been started for a result before it can be answered.
        awaitScreen(activity, 5) { shadowOf(activity).peekNextStartedActivityForResult() != null }
        answerScreenCapture(activity, allow = true)
        awaitScreen(activity) { "Resume" !in dialogTexts() }
        // A resumed recording writes a new segment, here the second one.
        assertTrue(recordService().temporaryVideoFilePath.endsWith("/video_2.webm"))
        // This gives the second segment real content, as the first segment got.
        recordedSegment(File(recordService().temporaryVideoFilePath))
        answerTasks(activity)

        assertEquals(R.id.postTestFragment, awaitScreen(activity) { it == R.id.postTestFragment })
        val result = standInResult(resultId)
        // After the tasks, the backend marks the result as uploading.
        assertEquals("uploading", result["status"].asString)
        assertEquals(setOf("1", "2", "3", "4"), result.getAsJsonObject("tasks").keySet())
        assertEquals("gift cards", result.getAsJsonObject("tasks").getAsJsonObject("4")["answer"].asString)
    }

    @Test
    fun `back then Leave releases the test and shows the list`() {
        val activity = webTest()
        val resultId = startRecording(activity)

        (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        // Back shows a snackbar, and its positive button leaves the test.
        tap(activity.window.decorView, activity.getString(R.string.web_view_activity_exit_snackbar_positive_btn_title))

        assertEquals(R.id.availableTestsFragment, awaitScreen(activity) { it == R.id.availableTestsFragment })
        assertEquals("released", standInResult(resultId)["status"].asString)
        awaitScreen(activity) { "Checkout flow" in screenTexts(activity) }
        assertTrue(screenTexts(activity).toString(), "Checkout flow" in screenTexts(activity))
    }
}

/** Takes test 101 through its tips, the training video and the sample validation, up to its web test's scenario. */
internal fun webTest(mail: String = "tester@example.com", password: String = "secret"): Activity {
    val activity = openTestTips("Checkout flow", "Yes", "18-40", mail = mail, password = password)
    startTestFromTips(activity)
    // This waits for both the screen and its scenario dialog. The 60 limit covers sample
    // validation.
    awaitScreen(activity, 60) { it == R.id.webTestingFragment && "Scenario" in dialogTexts() }
    return activity
}

/** Starts the test from its scenario, gives the screen-capture consent and waits for the tasks sheet; returns the result id. */
internal fun startRecording(activity: Activity): Int {
    tap(dialogView()!!, activity.getString(R.string.app_testing_screen_start_test_start_test_btb_title))
    awaitScreen(activity, 5) { shadowOf(activity).peekNextStartedActivityForResult() != null }
    answerScreenCapture(activity, allow = true)
    // "Task 1 of 4" means that the tasks sheet shows.
    awaitScreen(activity) { "Task 1 of 4" in dialogTexts() }
    // This gives the first segment real content at the path the service chose.
    recordedSegment(File(recordService().temporaryVideoFilePath))
    return WebTestingFragmentArgs.fromBundle(screenArguments(activity)).testData.resultId
}

/** Answers the four tasks of test 101 in the tasks sheet (yes/no, verbal, open the URL, written) and finishes. */
internal fun answerTasks(activity: Activity) {
    tap(sheet(), "Yes")
    tap(sheet(), "Next task")
    tap(sheet(), "Yes")
    tap(sheet(), "Next task")
    tap(sheet(), activity.getString(R.string.url_redirect_task_proceed_btn_title))
    // The URL task loads its address in the same WebView.
    assertEquals("https://shop.example.org/basket", shadowOf(activity.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    // The written task appears only after the URL task, so wait for it before typing.
    awaitScreen(activity) { "What would you search for first?" in viewTexts(sheet()) }
    sheet().findViewById<EditText>(R.id.inputEditText)!!.setText("gift cards")
    tap(sheet(), "Finish")
}

/** The tasks sheet of the web test, while it shows. */
internal fun sheet(): View = ShadowDialog.getShownDialogs().last { it.isShowing && it.findViewById<View>(R.id.nextTaskBtn) != null }.window!!.decorView

/** The recording service the app bound. */
internal fun recordService() = PhoneContextImpl.services[RecordService::class.java.name] as RecordService

/**
 * What a phone's MediaRecorders write for a segment of the recording at [video] (and its audio beside it): 3 s of
 * real video (about 4 Mbit/s, as MediaMetadataRetriever reads it) and audio, made with Debian's ffmpeg.
 */
internal fun recordedSegment(video: File) {
    // Noise frames make the encoder spend near the 4M rate, leaving room for compression to shrink
    // the file.
    ffmpeg("-f", "lavfi", "-i", "nullsrc=s=480x360:r=10,geq=random(1)*255:128:128", "-t", "3", "-c:v", "libvpx", "-b:v", "4M", video.path)
    // The audio file takes the video's name with "audio_" and ".aac", so video_2.webm becomes
    // audio_2.aac.
    ffmpeg("-f", "lavfi", "-i", "sine=d=3", "-c:a", "aac", File(video.parent, video.name.replace("video_", "audio_").replace(".webm", ".aac")).path)
    // The bitrate is bytes × 8 / 3 s. For example, 1,500,000 bytes gives 4,000,000 bit/s.
    ShadowMediaMetadataRetriever.addMetadata(video.path, MediaMetadataRetriever.METADATA_KEY_BITRATE, (video.length() * 8 / 3).toString())
}

/**
 * "-y" overwrites existing files. A non-zero exit, or ffmpeg missing from PATH, fails the test.
 */
private fun ffmpeg(vararg arguments: String) =
    check(ProcessBuilder(listOf("ffmpeg", "-v", "error", "-y") + arguments).inheritIO().start().waitFor() == 0) { "ffmpeg failed" }
