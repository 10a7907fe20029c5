package com.valmerex.app.services

import android.content.Intent
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.valmerex.app.App
import com.valmerex.app.AppRunner
import com.valmerex.app.model.user_actions.UserActions
import com.valmerex.app.repositories.AppGraph
import com.valmerex.app.standInResult
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J25: the tester's status reaches the server through the app's Socket.IO connection. */
@RunWith(AppRunner::class)
class SocketConnectionServiceTest {

    private val app = RuntimeEnvironment.getApplication() as App
    private val graph = AppGraph(app).apply { logIn("mod@example.com", "moderate") }
    private val resultId = runBlocking { graph.tests.takeTest(102, graph.tests.deviceType, null).data.resultId }

    /** Runs the main looper while the service works in the background, until [done] or 20 s have passed. */
    private fun awaitMain(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    private fun testerStatus() =
        standInResult(resultId)["tester_status"]?.takeIf { it.isJsonObject }?.asJsonObject?.get("status")?.asString

    @Test
    fun `a user action broadcast becomes the tester's status on the server, and closing the app's task ends it`() {
        val service = Robolectric.buildService(SocketConnectionService::class.java).create().get()
        // the service registers its receivers (the clock's last) and connects its socket in the background
        awaitMain { shadowOf(app).registeredReceivers.any { it.intentFilter.hasAction(Intent.ACTION_TIME_TICK) } }

        LocalBroadcastManager.getInstance(app).sendBroadcast(
            Intent("user_actions_intent_filter").putExtra("user_action", UserActions.USER_ACTION_READING_INSTRUCTIONS)
        )
        awaitMain { testerStatus() == "reading instructions" }
        assertEquals("reading instructions", testerStatus())

        // the user swipes the app away: the service tells the server before it closes the connection and stops
        service.onTaskRemoved(Intent())
        awaitMain { testerStatus() == "disconnected" && shadowOf(service).isStoppedBySelf }
        assertEquals("disconnected", testerStatus())
        assertTrue(shadowOf(service).isStoppedBySelf)
    }
}
