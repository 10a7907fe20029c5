package com.valmerex.app.jobs

import com.google.gson.Gson
import com.valmerex.app.AppRunner
import com.valmerex.app.R
import com.valmerex.app.awaitScreen
import com.valmerex.app.database.ValmerexDatabase
import com.valmerex.app.di.modules.DbModule
import com.valmerex.app.screenTexts
import com.valmerex.app.testtasks.TestData
import com.valmerex.app.testtasks.TestTaskResult
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** J4 log in, J6 list available tests, J23 log out: driven through the app's screens. */
@RunWith(AppRunner::class)
class AccountJobsTest {

    @Test
    fun `logging in with mail and password opens the available tests`() {
        val activity = logIn("tester@example.com", "secret")

        assertEquals(R.id.availableTestsFragment, awaitScreen(activity) { it != R.id.loginFragment })
    }

    @Test
    fun `logging in with a wrong password shows the error and stays on the login screen`() {
        val activity = logIn("tester@example.com", "wrong")

        awaitScreen(activity) { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(activity.getString(R.string.login_activity_error_logging_in_toast_message), ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.loginFragment, awaitScreen(activity, 1) { false })
    }

    @Test
    fun `the available tests show the user's mail and the server's test cards`() {
        val activity = logIn("tester@example.com", "secret")

        val titles = listOf("Checkout flow", "Notes app first run")
        awaitScreen(activity) { screenTexts(activity).containsAll(titles + "tester@example.com") }
        assertTrue(screenTexts(activity).toString(), screenTexts(activity).containsAll(titles + "tester@example.com"))
    }

    @Test
    fun `logging out returns to the login screen and clears the stored token`() {
        val activity = logIn("tester@example.com", "secret")
        awaitScreen(activity) { it == R.id.availableTestsFragment }

        activity.findViewById<android.view.View>(R.id.settingsButton)!!.performClick()

        assertEquals(R.id.loginFragment, awaitScreen(activity) { it == R.id.loginFragment })
        withDatabase { assertNull(runBlocking { it.userTokenDao().getUserToken() }) }
    }

    private fun withDatabase(block: (ValmerexDatabase) -> Unit) {
        val database = DbModule.provideValmerexDatabase(
            RuntimeEnvironment.getApplication(), setOf(TestData.RoomConverter(Gson()), TestTaskResult.RoomConverter(Gson()))
        )
        try { block(database) } finally { database.close() }
    }
}
