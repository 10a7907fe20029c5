/*
 * Starts the real App and SplashScreenActivity under AppRunner and checks where the splash screen
 * routes. With no stored user it goes to the login screen. With a bearer token saved beforehand
 * through the app's own DbModule database it goes to the available tests, which are loaded from
 * the server. That token comes from a real login POST to KeysModule.provideBaseUrl(), so the
 * second test needs that server to answer.
 */
package com.valmerex.app

import com.google.gson.Gson
import com.valmerex.app.activities.SplashScreenActivity
import com.valmerex.app.database.model.TokenType
import com.valmerex.app.database.model.UserToken
import com.valmerex.app.di.modules.DbModule
import com.valmerex.app.di.modules.KeysModule
import com.valmerex.app.testtasks.TestData
import com.valmerex.app.testtasks.TestTaskResult
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** Starts the app as a phone would: App from the manifest creates the Hilt component, then SplashScreenActivity. */
@RunWith(AppRunner::class)
class AppStartTest {

    @Test
    fun `with no stored user the splash screen routes to the login screen`() {
        val activity = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()

        // awaitScreen runs the main looper until the destination leaves the splash screen, for at
        // most 30 seconds, and returns where it landed.
        assertEquals(R.id.loginFragment, awaitScreen(activity) { it != R.id.splashScreenFragment })
    }

    @Test
    fun `with a stored user token the splash screen shows the tests from the server`() {
        // Takes the bearer_token string straight out of the raw login response text; a response
        // without it fails on the !!.
        val token = Regex("\"bearer_token\"\\s*:\\s*\"([^\"]+)\"")
            .find(post("api/login", """{"mail":"tester@example.com","password":"secret"}"""))!!.groupValues[1]
        val database = DbModule.provideValmerexDatabase(
            RuntimeEnvironment.getApplication(), setOf(TestData.RoomConverter(Gson()), TestTaskResult.RoomConverter(Gson()))
        )
        runBlocking { database.userTokenDao().saveUserToken(UserToken(token, TokenType.Bearer)) }
        // The token is written before the activity is built, so the splash screen finds it on its
        // first check.
        database.close()

        val activity = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()

        assertEquals(R.id.availableTestsFragment, awaitScreen(activity) { it != R.id.splashScreenFragment })
        // The previous await only proves the destination. This one waits for the server's list to
        // render, and on failure the assertion message prints every text on the screen.
        awaitScreen(activity) { "Checkout flow" in screenTexts(activity) }
        assertTrue(screenTexts(activity).toString(), "Checkout flow" in screenTexts(activity))
    }

    private fun post(path: String, body: String): String {
        val connection = URL(KeysModule.provideBaseUrl() + path)
            .openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(body.toByteArray()) }
        return connection.inputStream.bufferedReader().use { it.readText() }
    }
}
