/*
 * Checks the ways into the app. An offline start waits on a no-internet dialog until the network
 * returns, invite and preview links lead to a test's screener, and a tap on the foreground
 * notification is followed through. Connectivity is faked through Robolectric's
 * ConnectivityManager shadow: the active network info is cleared before the start and restored
 * afterwards. The registered callbacks are then told the network is available again.
 */
package com.valmerex.app.jobs

import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import com.valmerex.app.AppRunner
import com.valmerex.app.R
import com.valmerex.app.activities.SplashScreenActivity
import com.valmerex.app.awaitScreen
import com.valmerex.app.dialogTexts
import com.valmerex.app.logIn
import com.valmerex.app.runStartedService
import com.valmerex.app.screenTexts
import com.valmerex.app.services.NotificationClickHandlerService
import com.valmerex.app.services.SocketConnectionService
import com.valmerex.app.startApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J1 splash routing offline, J3 test links, J26 notification tap: the ways into the app. */
@RunWith(AppRunner::class)
class StartJobsTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun `an offline start shows the no-internet dialog, and the network back opens the login screen`() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        // The network and its info are taken before clearing, so both can be handed back later.
        val network = connectivity.activeNetwork!!
        val online = connectivity.activeNetworkInfo
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val activity = startApp()
        val noInternet = activity.getString(R.string.launcher_activity_no_internet_dialog_title)

        awaitScreen(activity, 5) { noInternet in dialogTexts() }
        assertTrue(noInternet in dialogTexts())
        // The app must still be on the splash screen after a further wait, showing that no routing
        // happens while offline.
        assertEquals(R.id.splashScreenFragment, awaitScreen(activity, 1) { false })

        shadowOf(connectivity).setActiveNetworkInfo(online)
        // Each registered callback gets onAvailable with the saved network, as the system would
        // send when a network returns.
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(network) }
        assertEquals(R.id.loginFragment, awaitScreen(activity) { it == R.id.loginFragment })
        assertFalse(noInternet in dialogTexts())
    }

    @Test
    fun `an invite link asks for the mail only, then opens the invited test's screener`() {
        val activity = startApp("https://www.valmerex.com/invite?email=tester@example.com&token=INV-WEB-101")
        assertEquals(R.id.loginFragment, awaitScreen(activity) { it == R.id.loginFragment })
        // The invite link hides the password field, so logIn is given null for the password.
        assertFalse(activity.findViewById<View>(R.id.passwordInputLayout)!!.isShown)
        logIn(activity, "tester@example.com", null)

        assertEquals(R.id.preTestQuestionFragment, awaitScreen(activity) { it == R.id.preTestQuestionFragment })
        // the first screener question of test 101, as the stand-in sent it
        awaitScreen(activity, 5) { "Do you shop online?" in screenTexts(activity) }
        assertTrue(screenTexts(activity).toString(), "Do you shop online?" in screenTexts(activity))
    }

    @Test
    fun `a preview link opens the test's screener without a login`() {
        val activity = startApp("https://www.valmerex.com/preview?testId=103")

        assertEquals(R.id.preTestQuestionFragment, awaitScreen(activity) { it == R.id.preTestQuestionFragment })
        awaitScreen(activity, 5) { "Do you run?" in screenTexts(activity) }
        assertTrue(screenTexts(activity).toString(), "Do you run?" in screenTexts(activity))
    }

    @Test
    fun `a preview link with the tester's mail after the test id opens that test's screener`() {
        // The same test as the previous link, but with email after testId, so the order of the
        // parameters must not change the outcome.
        val activity = startApp("https://www.valmerex.com/preview?testId=103&email=tester@example.com")

        assertEquals(R.id.preTestQuestionFragment, awaitScreen(activity) { it == R.id.preTestQuestionFragment })
        awaitScreen(activity, 5) { "Do you run?" in screenTexts(activity) }
        assertTrue(screenTexts(activity).toString(), "Do you run?" in screenTexts(activity))
    }

    @Test
    fun `tapping the app's notification brings the splash screen to the front`() {
        val activity = startApp()
        // The notification is the last one the socket service posted when it went to the
        // foreground.
        val notification = shadowOf(runStartedService(SocketConnectionService::class.java)).lastForegroundNotification

        // Fires the notification's content intent. The handler service is then run explicitly on
        // the next line.
        notification.contentIntent.send()
        runStartedService(NotificationClickHandlerService::class.java)

        // the service handles its intent on its own thread
        awaitScreen(activity, 5) { shadowOf(app).peekNextStartedActivity() != null }
        val started = shadowOf(app).nextStartedActivity
        assertEquals(SplashScreenActivity::class.java.name, started.component?.className)
        // The REORDER_TO_FRONT flag brings an existing splash activity forward instead of stacking
        // a new one.
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_REORDER_TO_FRONT != 0)
    }
}
