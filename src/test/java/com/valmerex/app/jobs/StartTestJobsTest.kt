/*
 * Five tests drive the app's screens from the test list through starting a test, its screener and
 * the device check, and each test checks the screen the app lands on and the result record kept
 * for the test. Every test begins with testList, which logs in and waits for the cards.
 * deviceCheck goes further and starts test 102's device check, so that the screen-capture consent
 * is pending. The result id comes from the compatibility-check screen's navigation arguments, so
 * resultId can only be read while that screen is current.
 */
package com.valmerex.app.jobs

import android.app.Activity
import android.os.Environment
import com.valmerex.app.AppRunner
import com.valmerex.app.Phone
import com.valmerex.app.R
import com.valmerex.app.answerScreenCapture
import com.valmerex.app.answerScreener
import com.valmerex.app.awaitScreen
import com.valmerex.app.dialogTexts
import com.valmerex.app.dialogView
import com.valmerex.app.logIn
import com.valmerex.app.screenArguments
import com.valmerex.app.screenTexts
import com.valmerex.app.standInResult
import com.valmerex.app.startDeviceCheck
import com.valmerex.app.startTest
import com.valmerex.app.tap
import com.valmerex.app.testcompatibilitycheck.TestCompatibilityCheckFragmentArgs
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** J8 start a test, J9 screener questions, J10 device check and J16 its sample recording: driven through the screens. */
@RunWith(AppRunner::class)
class StartTestJobsTest {

    @Test
    fun `with a low unplugged battery Start shows the low-battery dialog and the list stays`() {
        val activity = testList()
        // The low-battery dialog must come from the battery state alone, so the level is set to 10
        // with no charger, before Start is tapped.
        Phone.setBattery(10, plugged = false)

        startTest(activity, "Notes app first run")

        val message = activity.getString(R.string.test_cards_activity_low_battery_level_message)
        awaitScreen(activity) { message in dialogTexts() }
        // The wait above may end without its condition holding, so this assert checks that the
        // dialog really shows, and on failure it prints the texts that did show.
        assertTrue(dialogTexts().toString(), message in dialogTexts())
        // The condition never holds, so the wait runs out its limit of 1 and returns the screen
        // then current, which must still be the test list.
        assertEquals(R.id.availableTestsFragment, awaitScreen(activity, 1) { false })
    }

    @Test
    fun `Start on a test without screener takes it and opens the device check`() {
        val activity = testList()

        startTest(activity, "Notes app first run")

        assertEquals(R.id.testCompatibilityCheckFragment, awaitScreen(activity) { it == R.id.testCompatibilityCheckFragment })
        // Reads the record for the result id that the compatibility-check screen received, which
        // is the id the take call created.
        val result = standInResult(resultId(activity))
        // This card has no screener, so Start alone takes the test: the record holds test id 102
        // with the status taken.
        assertEquals(102, result["test_id"].asInt)
        assertEquals("taken", result["status"].asString)
    }

    @Test
    fun `fitting screener answers lead to the device check and the stand-in holds them`() {
        val activity = testList()
        startTest(activity, "Checkout flow")

        answerScreener(activity, "Yes", "18-40")

        assertEquals(R.id.testCompatibilityCheckFragment, awaitScreen(activity) { it == R.id.testCompatibilityCheckFragment })
        // The screener answers are compared as JSON text, keyed by question id, so the key order,
        // the quoting and the values must all match exactly.
        assertEquals("""{"11":"1","12":"2"}""", standInResult(resultId(activity))["screener"].toString())
    }

    @Test
    fun `an answer that does not fit shows the not-a-match dialog and returns to the list`() {
        val activity = testList()
        startTest(activity, "Checkout flow")
        // The No and Next taps below need the screener's views on screen, so the wait for the
        // question screen comes first.
        awaitScreen(activity) { it == R.id.preTestQuestionFragment }

        tap(activity.window.decorView, "No")
        tap(activity.window.decorView, activity.getString(R.string.pre_test_questions_screen_next_btn_title))

        val title = activity.getString(R.string.tips_activity_user_does_not_fit_dialog_title)
        awaitScreen(activity) { title in dialogTexts() }
        // dialogView() is null when no dialog shows, and then the !! fails the test here rather
        // than in a tap.
        tap(dialogView()!!, activity.getString(android.R.string.ok))
        assertEquals(R.id.availableTestsFragment, awaitScreen(activity) { it == R.id.availableTestsFragment })
    }

    @Test
    fun `the device check records a sample once the consent is given and opens the tips`() {
        val activity = deviceCheck()

        answerScreenCapture(activity, allow = true)

        assertEquals(R.id.testTipsFragment, awaitScreen(activity) { it == R.id.testTipsFragment })
        val tests = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Samplehub/Tests")
        // Recording folders are named "Test #<id> " followed by more text, and the trailing space
        // keeps result 12 from matching a folder of result 123.
        assertTrue(tests.list().orEmpty().any { it.startsWith("Test #${resultId(activity)} ") })
    }

    @Test
    fun `a refused consent shows its dialog`() {
        val activity = deviceCheck()

        answerScreenCapture(activity, allow = false)

        val title = activity.getString(R.string.screen_capture_permission_dialog_title)
        awaitScreen(activity) { title in dialogTexts() }
        assertTrue(dialogTexts().toString(), title in dialogTexts())
        // A refused consent leaves the app on the device check. The wait runs its full limit of 1
        // and only then reads the screen.
        assertEquals(R.id.testCompatibilityCheckFragment, awaitScreen(activity, 1) { false })
    }

    /** Logs the tester in and waits for the test cards. */
    private fun testList(): Activity {
        val activity = logIn("tester@example.com", "secret")
        // The card title shows only after the cards have loaded, so waiting for it makes Start
        // tappable.
        awaitScreen(activity) { "Notes app first run" in screenTexts(activity) }
        return activity
    }

    /** Takes test 102 up to its device check and starts it: the screen-capture consent is asked. */
    private fun deviceCheck(): Activity {
        val activity = testList()
        startTest(activity, "Notes app first run")
        // Runs after startTest, because the device check only exists once test 102 has been taken
        // and its compatibility screen is showing.
        startDeviceCheck(activity)
        return activity
    }

    private fun resultId(activity: Activity) =
        TestCompatibilityCheckFragmentArgs.fromBundle(screenArguments(activity)).testData.resultId
}
