/*
 * Covers the app language choice, booking a moderated test, a stored token the server does not
 * know, and the status report sent at start. The language test drives an activity controller so it
 * can see the activity replaced by a recreate. The token and status tests prepare state through
 * AppGraph before the app starts, then read it back from the database or the stub server.
 */
package com.valmerex.app.jobs

import android.content.Context
import android.content.Intent
import android.widget.Spinner
import com.valmerex.app.AppRunner
import com.valmerex.app.R
import com.valmerex.app.activities.SplashScreenActivity
import com.valmerex.app.awaitScreen
import com.valmerex.app.controllers.LanguageSpinnerAdapter
import com.valmerex.app.database.model.TokenType
import com.valmerex.app.leaveAndReturn
import com.valmerex.app.logIn
import com.valmerex.app.repositories.AppGraph
import com.valmerex.app.runStartedService
import com.valmerex.app.screenTexts
import com.valmerex.app.services.SocketConnectionService
import com.valmerex.app.standInResult
import com.valmerex.app.startApp
import com.valmerex.app.tap
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** J5 app language, J7 booking, J24 forced logout, J25 status with the app version: around the user's session. */
@RunWith(AppRunner::class)
class SessionJobsTest {

    @Test
    fun `German chosen on the login screen is the app's language after the recreate and at the next start`() {
        // Saved so the default locale can be put back before the second start, which must then get
        // German from the stored choice alone.
        val phoneLocale = Locale.getDefault()
        val start = Robolectric.buildActivity(SplashScreenActivity::class.java).setup()
        val first = start.get()
        awaitScreen(first) { it == R.id.loginFragment }
        val languages = first.findViewById<Spinner>(R.id.languageSelector)!!

        languages.setSelection((languages.adapter as LanguageSpinnerAdapter).getLanguagePosition("de"))
        // Waits for the controller to hold a different instance, which means the recreate has
        // happened.
        awaitScreen(first, 10) { start.get() !== first }
        val recreated = start.get()
        assertEquals(R.id.loginFragment, awaitScreen(recreated) { it == R.id.loginFragment })
        assertEquals("de", recreated.resources.configuration.locales[0].language)
        // The choice is persisted in the locale_helper preferences under selected_language.
        assertEquals("de", recreated.getSharedPreferences("locale_helper", Context.MODE_PRIVATE).getString("selected_language", null))

        // a new start begins in the phone's language: the kept choice brings German back
        Locale.setDefault(phoneLocale)
        assertEquals("de", startApp().resources.configuration.locales[0].language)
    }

    @Test
    fun `a moderated test not booked yet shows Book, which opens its booking page in the browser`() {
        val activity = logIn("tester@example.com", "secret")
        val book = activity.getString(R.string.available_test_screen_test_book)
        awaitScreen(activity) { screenTexts(activity).containsAll(listOf("Fitness tracker onboarding", book)) }

        tap(activity.window.decorView, book)
        awaitScreen(activity, 5) { shadowOf(activity).peekNextStartedActivity() != null }
        val browser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        // The booking URL ends in 103, the moderated test's id.
        assertEquals("https://app.testpanel.example/api/book_timeslot/103", browser.dataString)
    }

    @Test
    fun `a stored token the server does not know ends on the login screen, and the token is gone`() {
        val graph = AppGraph()
        // The token is stored before the start, so the app begins with a user token present.
        runBlocking { graph.users.saveUserToken("never-issued", TokenType.Bearer) }

        val activity = startApp()
        assertEquals(R.id.loginFragment, awaitScreen(activity) { it == R.id.loginFragment })
        // and it stays there
        assertEquals(R.id.loginFragment, awaitScreen(activity, 2) { it != R.id.loginFragment })
        assertNull(runBlocking { graph.userTokenDao.getUserToken() })
    }

    @Test
    fun `a start with a stored user gives the server the user's status with the app's version`() {
        val graph = AppGraph().apply { logIn("tester@example.com", "secret") }
        // the stand-in shows a tester's status on the page of the tester's result
        val resultId = runBlocking { graph.tests.takeTest(102, graph.tests.deviceType, null).data.resultId }
        // Yields null while the result has no tester_status object.
        fun status() = standInResult(resultId)["tester_status"]?.takeIf { it.isJsonObject }?.asJsonObject
        // This value is taken before the start, so a change in last_seen proves a new report.
        val seenBefore = status()?.get("last_seen")

        val activity = startApp()
        runStartedService(SocketConnectionService::class.java)
        assertEquals(R.id.availableTestsFragment, awaitScreen(activity) { it == R.id.availableTestsFragment })
        // the list may show before the service listens (it first reads the user); the user leaves and comes back to it
        awaitScreen(activity) { shadowOf(activity.application).registeredReceivers.any { it.intentFilter.hasAction(Intent.ACTION_TIME_TICK) } }
        leaveAndReturn()
        // Waits for up to 30 for a last_seen different from the earlier one. The status and the
        // app version are then read from that report.
        awaitScreen(activity, 30) { status()?.get("last_seen") != seenBefore }
        assertEquals("idle", status()?.get("status")?.asString)
        assertEquals("2.0.19", status()?.get("appVersion")?.asString)
    }
}
