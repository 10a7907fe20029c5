/*
 * Walks test 102, and test 103 by preview link, from the tips screen through app testing to the
 * in-progress screen, then exercises recording, pausing, finishing and quitting. The private
 * helpers chain in a fixed order. appTesting reaches the app testing screen, allowOverlay grants
 * the overlay permission, allowStorage answers the storage request and waits for the download, and
 * installAndVerify installs the package and passes both verification pages. inProgress runs them
 * all and waits for the overlays. Overlay windows are told apart by a view id only they carry, and
 * results are read back from the stub server by result id.
 */
package com.valmerex.app.jobs

import android.app.Activity
import android.app.DownloadManager
import android.content.Intent
import android.os.Environment
import android.provider.Settings
import android.view.View
import android.widget.EditText
import androidx.activity.ComponentActivity
import com.valmerex.app.AppRunner
import com.valmerex.app.Phone
import com.valmerex.app.R
import com.valmerex.app.answerScreenCapture
import com.valmerex.app.answerScreener
import com.valmerex.app.apptesting.AppTestingFragmentArgs
import com.valmerex.app.apptesting.screens.testinprogress.ApplicationTestInProgressFragmentArgs
import com.valmerex.app.awaitScreen
import com.valmerex.app.di.modules.KeysModule
import com.valmerex.app.leaveAndReturn
import com.valmerex.app.openTestTips
import com.valmerex.app.overlayWindows
import com.valmerex.app.screenArguments
import com.valmerex.app.screenTexts
import com.valmerex.app.startApp
import com.valmerex.app.startTestFromTips
import com.valmerex.app.standInResult
import com.valmerex.app.tap
import com.valmerex.app.viewTexts
import java.io.File
import java.net.URL
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowSettings

/** J14 prepare an app test, J15/J16 the app test in progress and its recording, J22 quit it: driven through the screens. */
@RunWith(AppRunner::class)
class AppTestJobsTest {

    @Test
    fun `the APK test downloads the app from the stand-in, has it installed and opens the in-progress screen`() {
        val activity = appTesting()
        allowOverlay(activity)

        tap(activity.window.decorView, activity.getString(R.string.app_testing_activity_app_already_installed_dialog_positive_btn_title))
        allowStorage(activity)
        tap(activity.window.decorView, activity.getString(R.string.app_testing_screen_apk_app_installation_screen_install_btn_title), within = installed)
        // The install button starts an activity for result. Its EXTRA_INTENT must be the Downloads
        // view, which the next line checks.
        val install = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(DownloadManager.ACTION_VIEW_DOWNLOADS, install.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.action)
        val apk = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Valmerex/app_to_test.apk")
        // The downloaded file must match, byte for byte, what the server serves at
        // downloads/notes-app.apk, fetched here directly over HTTP.
        assertArrayEquals(URL(KeysModule.provideBaseUrl() + "downloads/notes-app.apk").readBytes(), apk.readBytes())
        installAndVerify(activity, "org.example.notes")

        assertEquals(R.id.applicationTestInProgressFragment, awaitScreen(activity) { it == R.id.applicationTestInProgressFragment })
        assertEquals("org.example.notes", inProgressArgs(activity).packageName)
    }

    @Test
    fun `the Google Play preview test opens the store for its package and then the in-progress screen`() {
        // The preview link carries a mail and test id 103. A screener answer is needed before the
        // tips show.
        val activity = startApp("https://www.valmerex.com/preview?email=mod@example.com&testId=103")
        answerScreener(activity, "Weekly")
        awaitScreen(activity) { it == R.id.testTipsFragment }
        startTestFromTips(activity)
        awaitScreen(activity, 60) { it == R.id.appTestingFragment }
        allowOverlay(activity)

        tap(activity.window.decorView, activity.getString(R.string.app_testing_screen_generic_go_to_gplay_button_title))
        val store = shadowOf(activity).nextStartedActivity
        // Pairing the two values compares the action and the store link's id parameter in a single
        // assert.
        assertEquals(Intent.ACTION_VIEW to "org.example.fittrack", store.action to store.data!!.getQueryParameter("id"))
        installAndVerify(activity, "org.example.fittrack")

        assertEquals(R.id.applicationTestInProgressFragment, awaitScreen(activity) { it == R.id.applicationTestInProgressFragment })
        // Both test id 103 and the preview flag must come through the navigation arguments.
        assertEquals(103 to true, inProgressArgs(activity).testData.testId to inProgressArgs(activity).isPreview)
        assertEquals("org.example.fittrack", inProgressArgs(activity).packageName)
    }

    @Test
    fun `the in-progress screen shows the bubble and the start prompt over the launched app under test`() {
        val activity = inProgress()

        // generateSequence stops at the first null, so this drains every activity the application
        // started, in order, consuming them.
        val started = generateSequence { shadowOf(activity.application).nextStartedActivity }.toList()
        // The app under test must be among the started activities. The list is printed if it is
        // not.
        assertTrue(started.toString(), started.any { it.component?.packageName == "org.example.notes" })
        val start = activity.getString(R.string.app_testing_screen_start_test_start_test_btb_title)
        // One overlay must hold the bubble container, and one must show the Start test text.
        assertTrue(overlayWindows().any { it.findViewById<View>(R.id.testingBubbleContainer) != null })
        assertTrue(overlayWindows().any { start in viewTexts(it) })
    }

    @Test
    fun `Start with the consent given records, the stand-in's result is recording and the first task shows`() {
        val activity = inProgress()

        startRecording(activity)

        // The server's record for this result must now have the status recording.
        assertEquals("recording", standInResult(inProgressArgs(activity).testData.resultId)["status"].asString)
        // The tasks window must show the first of the two tasks together with its text.
        assertTrue(viewTexts(tasks()).toString(), viewTexts(tasks()).containsAll(listOf("Task 1 of 2", "Create a note and pin it.")))
        val recording = activity.getString(R.string.app_testing_screen_test_screen_title_test_in_progress)
        awaitScreen(activity, 5) { recording in screenTexts(activity) }
        assertTrue(screenTexts(activity).toString(), recording in screenTexts(activity))
    }

    @Test
    fun `pause shows the pause window, and resume with a new consent records again`() {
        val activity = inProgress()
        startRecording(activity)
        awaitScreen(activity, 5) { "14:59" in viewTexts(tasks()) } // the test's countdown runs

        // The pause button lives in the tasks overlay, not in the activity.
        tasks().findViewById<View>(R.id.pauseResumeBtn)!!.performClick()
        val paused = activity.getString(R.string.app_testing_screen_test_screen_title_test_paused)
        awaitScreen(activity, 5) { pauseWindow() != null && paused in screenTexts(activity) }
        assertTrue(screenTexts(activity).toString(), paused in screenTexts(activity))
        // Resume asks for a new screen-capture consent, which is answered with allow on the next
        // line.
        tap(pauseWindow()!!, activity.getString(R.string.pause_resume_btn_title))
        answerScreenCapture(activity, allow = true)

        val recording = activity.getString(R.string.app_testing_screen_test_screen_title_test_in_progress)
        awaitScreen(activity, 5) { recording in screenTexts(activity) }
        assertTrue(screenTexts(activity).toString(), recording in screenTexts(activity))
        // The pause window must be gone once recording resumes.
        assertEquals(null, pauseWindow())
    }

    @Test
    fun `finishing the last task sends the answers with the status uploading and opens the post-test screen`() {
        val activity = inProgress()
        val resultId = inProgressArgs(activity).testData.resultId
        startRecording(activity)

        // Task 1 is answered Yes, and task 2 with free text. Finish on the last task sends the
        // answers.
        tap(tasks(), "Yes")
        tap(tasks(), "Next task")
        awaitScreen(activity, 5) { "Task 2 of 2" in viewTexts(tasks()) }
        tasks().findViewById<EditText>(R.id.inputEditText)!!.setText("Behind the menu.")
        tap(tasks(), "Finish")

        assertEquals(R.id.postTestFragment, awaitScreen(activity) { it == R.id.postTestFragment })
        val result = standInResult(resultId)
        assertEquals("uploading", result["status"].asString)
        // The free-text answer is stored under task key 32 in the result's tasks object.
        assertEquals("Behind the menu.", result.getAsJsonObject("tasks").getAsJsonObject("32")["answer"].asString)
    }

    @Test
    fun `back then Leave on a recording app test releases it, stops the recording and shows the list`() {
        val activity = inProgress()
        val resultId = inProgressArgs(activity).testData.resultId
        startRecording(activity)
        // The recording service must be running before the back press, so that its stop can be
        // observed.
        assertTrue(recordService().isRunning)

        (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        tap(activity.window.decorView, activity.getString(R.string.web_view_activity_exit_snackbar_positive_btn_title))

        assertEquals(R.id.availableTestsFragment, awaitScreen(activity) { it == R.id.availableTestsFragment })
        assertEquals("released", standInResult(resultId)["status"].asString)
        assertFalse(recordService().isRunning)
    }

    @Test
    fun `Not now on the overlay page releases the test and the list shows`() {
        val activity = appTesting()
        // The result id is read from the app testing screen's arguments before leaving that
        // screen.
        val resultId = AppTestingFragmentArgs.fromBundle(screenArguments(activity)).testData.resultId

        // Declining the overlay permission is expected to release the test.
        tap(activity.window.decorView, activity.getString(R.string.draw_over_apps_negative_btn_title))

        assertEquals(R.id.availableTestsFragment, awaitScreen(activity) { it == R.id.availableTestsFragment })
        assertEquals("released", standInResult(resultId)["status"].asString)
    }

    /**
     * As a getter, the text is read from resources on each use.
     */
    private val installed get() = RuntimeEnvironment.getApplication().getString(R.string.app_testing_screen_install_app_page_successfully_installed_btn_title)

    /** Test 102 through the tips and the sample-recording validation up to the app testing screen. */
    private fun appTesting(): Activity {
        val activity = openTestTips("Notes app first run")
        startTestFromTips(activity)
        awaitScreen(activity, 60) { it == R.id.appTestingFragment }
        return activity
    }

    /** Taps Open settings; the user allows the overlay in the system settings and comes back. */
    private fun allowOverlay(activity: Activity) {
        tap(activity.window.decorView, activity.getString(R.string.draw_over_apps_btn_title))
        // Open settings must launch the system overlay settings for a result. Reading
        // nextStartedActivityForResult also consumes that entry.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(activity).nextStartedActivityForResult.intent.action)
        // From here on, Robolectric reports the overlay permission as granted when the app checks
        // on return.
        ShadowSettings.setCanDrawOverlays(true)
        leaveAndReturn()
    }

    /** The user allows the storage permissions the app asked for; waits for the download to end on the install page. */
    private fun allowStorage(activity: Activity) {
        // Grants exactly the permissions of the last request and reports them back. IntArray is
        // all zeros, and each 0 equals PERMISSION_GRANTED.
        val request = shadowOf(activity).lastRequestedPermission
        shadowOf(activity.application).grantPermissions(*request.requestedPermissions)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size))
        // The page shows the installed button text only after the download has finished.
        awaitScreen(activity) { installed in screenTexts(activity) }
    }

    /** The app [packageName] gets installed outside the app; the user says so and that it runs, and taps Next on both pages. */
    private fun installAndVerify(activity: Activity, packageName: String) {
        Phone.installApp(packageName)
        // Mirrors the user switching back to the app after installing the package.
        leaveAndReturn()
        tap(activity.window.decorView, installed)
        tap(activity.window.decorView, activity.getString(R.string.generic_next_button_title))
        tap(activity.window.decorView, activity.getString(R.string.app_testing_screen_installation_verification_page_app_running_btn_title))
        // This must happen before the last Next, because that tap opens the screen with the
        // spinner.
        ShadowChoreographer.setPaused(true) // the in-progress screen's endless spinner
        tap(activity.window.decorView, activity.getString(R.string.generic_next_button_title))
    }

    /** Test 102 up to its in-progress screen, the notes app installed. */
    private fun inProgress(): Activity {
        val activity = appTesting()
        allowOverlay(activity)
        tap(activity.window.decorView, activity.getString(R.string.app_testing_activity_app_already_installed_dialog_positive_btn_title))
        allowStorage(activity)
        installAndVerify(activity, "org.example.notes")
        awaitScreen(activity) { it == R.id.applicationTestInProgressFragment }
        // At least two overlays are needed: the bubble and the start prompt that the tests below
        // look up.
        awaitScreen(activity, 5) { overlayWindows().size >= 2 }
        return activity
    }

    /** Taps Start test on the start prompt and OK on the scenario, and gives the screen-capture consent. */
    private fun startRecording(activity: Activity) {
        val start = activity.getString(R.string.app_testing_screen_start_test_start_test_btb_title)
        // Start test sits in its own overlay. OK is in the scenario overlay, which is found by
        // okBtn.
        tap(overlayWindows().first { start in viewTexts(it) }, start)
        tap(overlayWindows().first { it.findViewById<View>(R.id.okBtn) != null }, activity.getString(R.string.ok_btn_title))
        // Peeking waits for the consent request without consuming it, so answerScreenCapture can
        // still reply to it.
        awaitScreen(activity, 5) { shadowOf(activity).peekNextStartedActivityForResult() != null }
        answerScreenCapture(activity, allow = true)
        // Recording has begun once the tasks window shows task 1.
        awaitScreen(activity) { "Task 1 of 2" in viewTexts(tasks()) }
    }

    /** The tasks window over the app under test. */
    private fun tasks(): View = overlayWindows().first { it.findViewById<View>(R.id.nextTaskBtn) != null }

    /** The pause window with its countdown and Resume, while it shows. */
    private fun pauseWindow(): View? = overlayWindows().firstOrNull { it.findViewById<View>(R.id.appTestingPauseViewResume) != null }

    /**
     * Parses the current screen's arguments as the in-progress screen's arguments, so it is only
     * meaningful while that screen shows.
     */
    private fun inProgressArgs(activity: Activity) = ApplicationTestInProgressFragmentArgs.fromBundle(screenArguments(activity))
}
