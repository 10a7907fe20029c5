package com.valmerex.app.jobs

import android.Manifest
import android.app.Activity
import android.os.Environment
import android.view.View
import com.valmerex.app.AppRunner
import com.valmerex.app.Phone
import com.valmerex.app.R
import com.valmerex.app.answerScreenCapture
import com.valmerex.app.awaitScreen
import com.valmerex.app.dialogTexts
import com.valmerex.app.dialogView
import com.valmerex.app.logIn
import com.valmerex.app.screenArguments
import com.valmerex.app.screenTexts
import com.valmerex.app.standInResult
import com.valmerex.app.tap
import com.valmerex.app.testcompatibilitycheck.TestCompatibilityCheckFragmentArgs
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J8 start a test, J9 screener questions, J10 device check and J16 its sample recording: driven through the screens. */
@RunWith(AppRunner::class)
class StartTestJobsTest {

    @Test
    fun `with a low unplugged battery Start shows the low-battery dialog and the list stays`() {
        val activity = testList()
        Phone.setBattery(10, plugged = false)

        start(activity, "Notes app first run")

        val message = activity.getString(R.string.test_cards_activity_low_battery_level_message)
        awaitScreen(activity) { message in dialogTexts() }
        assertTrue(dialogTexts().toString(), message in dialogTexts())
        assertEquals(R.id.availableTestsFragment, awaitScreen(activity, 1) { false })
    }

    @Test
    fun `Start on a test without screener takes it and opens the device check`() {
        val activity = testList()

        start(activity, "Notes app first run")

        assertEquals(R.id.testCompatibilityCheckFragment, awaitScreen(activity) { it == R.id.testCompatibilityCheckFragment })
        val result = standInResult(resultId(activity))
        assertEquals(102, result["test_id"].asInt)
        assertEquals("taken", result["status"].asString)
    }

    @Test
    fun `fitting screener answers lead to the device check and the stand-in holds them`() {
        val activity = testList()
        start(activity, "Checkout flow")
        awaitScreen(activity) { it == R.id.preTestQuestionFragment }

        answer(activity, "Yes")
        answer(activity, "18-40", R.string.pre_test_questions_screen_start_test_btn_title)

        assertEquals(R.id.testCompatibilityCheckFragment, awaitScreen(activity) { it == R.id.testCompatibilityCheckFragment })
        assertEquals("""{"11":"1","12":"2"}""", standInResult(resultId(activity))["screener"].toString())
    }

    @Test
    fun `an answer that does not fit shows the not-a-match dialog and returns to the list`() {
        val activity = testList()
        start(activity, "Checkout flow")
        awaitScreen(activity) { it == R.id.preTestQuestionFragment }

        answer(activity, "No")

        val title = activity.getString(R.string.tips_activity_user_does_not_fit_dialog_title)
        awaitScreen(activity) { title in dialogTexts() }
        tap(dialogView()!!, activity.getString(android.R.string.ok))
        assertEquals(R.id.availableTestsFragment, awaitScreen(activity) { it == R.id.availableTestsFragment })
    }

    @Test
    fun `the device check records a sample once the consent is given and opens the tips`() {
        val activity = deviceCheck()

        answerScreenCapture(activity, allow = true)

        assertEquals(R.id.testTipsFragment, awaitScreen(activity) { it == R.id.testTipsFragment })
        val tests = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Samplehub/Tests")
        assertTrue(tests.list().orEmpty().any { it.startsWith("Test #${resultId(activity)} ") })
    }

    @Test
    fun `a refused consent shows its dialog`() {
        val activity = deviceCheck()

        answerScreenCapture(activity, allow = false)

        val title = activity.getString(R.string.screen_capture_permission_dialog_title)
        awaitScreen(activity) { title in dialogTexts() }
        assertTrue(dialogTexts().toString(), title in dialogTexts())
        assertEquals(R.id.testCompatibilityCheckFragment, awaitScreen(activity, 1) { false })
    }

    /** Logs the tester in and waits for the test cards. */
    private fun testList(): Activity {
        val activity = logIn("tester@example.com", "secret")
        awaitScreen(activity) { "Notes app first run" in screenTexts(activity) }
        return activity
    }

    /** Taps Start on the card of the test titled [title]. */
    private fun start(activity: Activity, title: String) =
        tap(activity.window.decorView, activity.getString(R.string.available_test_screen_test_start), within = title)

    /** Chooses [option] on the screener's question and taps Next (on the last question, Start test). */
    private fun answer(activity: Activity, option: String, button: Int = R.string.pre_test_questions_screen_next_btn_title) {
        tap(activity.window.decorView, option)
        tap(activity.window.decorView, activity.getString(button))
    }

    /** Takes test 102 up to its device check, grants the audio permission and taps its start button. */
    private fun deviceCheck(): Activity {
        val activity = testList()
        start(activity, "Notes app first run")
        awaitScreen(activity) { it == R.id.testCompatibilityCheckFragment }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        activity.findViewById<View>(R.id.startRecordingBtn)!!.performClick()
        awaitScreen(activity, 5) { shadowOf(activity).peekNextStartedActivityForResult() != null }
        return activity
    }

    private fun resultId(activity: Activity) =
        TestCompatibilityCheckFragmentArgs.fromBundle(screenArguments(activity)).testData.resultId
}
