/*
 * Runs the app against a separate stub server, started once for the class from stubs/server with
 * the force-update data, so that the start shows the update dialog. The class setup picks two free
 * ports, launches the server through Maven offline, waits until it answers, and then sets the
 * valmerex.apiUrl system property. Teardown restores the previous value or clears it, and destroys
 * the process with its descendants. The single test taps Update and expects a browser view of the
 * update page and the activity finishing.
 */
package com.valmerex.app.jobs

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import com.valmerex.app.AppRunner
import com.valmerex.app.R
import com.valmerex.app.awaitScreen
import com.valmerex.app.dialogTexts
import com.valmerex.app.startApp
import java.io.File
import java.io.IOException
import java.net.ServerSocket
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** J2 app-update prompt, against a stand-in of its own whose data file asks for a newer app version. */
@RunWith(AppRunner::class)
class AppUpdateJobTest {

    companion object {
        private lateinit var standIn: Process
        private var apiUrl: String? = null

        /**
         * Any I/O failure, such as a refused connection while the server starts, counts as not
         * answering. The use block closes the response.
         */
        private fun answers(url: String) = try {
            OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.isSuccessful }
        } catch (e: IOException) {
            false
        }

        /** Starts stubs/server on two free ports with force-update-data.json and points the app's API setting at it. */
        @BeforeClass
        @JvmStatic
        fun startStandIn() {
            // Binding port 0 lets the system pick a free port. Each socket is closed at once so
            // the server can bind that port.
            val (port, socketPort) = List(2) { ServerSocket(0) }.map { socket -> socket.use { it.localPort } }
            val data = File(AppUpdateJobTest::class.java.getResource("/force-update-data.json")!!.toURI())
            standIn = ProcessBuilder(
                "mvn", "-q", "-B", "-o", "-f", "stubs/server/pom.xml", "compile", "exec:java",
                "-Dvalmerex.port=$port", "-Dvalmerex.socketPort=$socketPort", "-Dvalmerex.data=$data"
            ).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start()
            val url = "http://127.0.0.1:$port/"
            val end = System.currentTimeMillis() + 120_000
            // Polls every 200 ms for up to 120 s. The check throws if the process dies or time
            // runs out, which fails the class setup.
            while (!answers(url + "valmerex_app/android.json")) {
                check(standIn.isAlive && System.currentTimeMillis() < end) { "the second stand-in did not start" }
                Thread.sleep(200)
            }
            // setProperty returns the earlier value, or null when there was none. It is kept for
            // teardown.
            apiUrl = System.setProperty("valmerex.apiUrl", url)
        }

        @AfterClass
        @JvmStatic
        fun stopStandIn() {
            // Puts back the earlier API setting if there was one, and otherwise removes it.
            apiUrl?.let { System.setProperty("valmerex.apiUrl", it) } ?: System.clearProperty("valmerex.apiUrl")
            // Descendants are destroyed before the parent so that none outlive it.
            standIn.descendants().forEach { it.destroy() }
            standIn.destroy()
        }
    }

    @Test
    fun `a newer force-update version shows the update dialog, whose Update opens the update page`() {
        val activity = startApp()
        val title = activity.getString(R.string.test_cards_activity_update_app_dialog_title)
        awaitScreen(activity) { title in dialogTexts() }

        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling the main looper runs any work the click posted before the started activity is
        // read.
        shadowOf(Looper.getMainLooper()).idle()

        val browser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://vendor.example/app", browser.dataString)
        assertTrue(activity.isFinishing)
    }
}
