/*
 * Checks that a request answered with HTTP 401 ends the session. A graph of the app's dependencies
 * is built over the running test application, an unknown token is stored and made the active
 * authorization, and a test-cards call is expected to fail with 401. The view model's events are
 * collected into a list on the main scope, so the main looper must be idled before they arrive.
 * The test then expects exactly one redirect to login and no stored token.
 */
package com.valmerex.app.di

import android.os.Looper
import com.valmerex.app.App
import com.valmerex.app.AppRunner
import com.valmerex.app.database.model.TokenType
import com.valmerex.app.database.model.UserToken
import com.valmerex.app.repositories.AppGraph
import com.valmerex.app.repositories.LogoutRepositoryImpl
import com.valmerex.app.usecases.LogoutUseCaseImpl
import com.valmerex.app.viewmodels.HttpUnauthorisedAction
import com.valmerex.app.viewmodels.HttpUnauthorisedViewModel
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException

/** J24: the API client of NetworkModule turns an HTTP 401 into the app's forced logout. */
@RunWith(AppRunner::class)
class NetworkModuleTest {

    @Test
    fun `an HTTP 401 answer makes the app log the user out and go to the login screen`() = runBlocking {
        val app = RuntimeEnvironment.getApplication() as App
        val graph = AppGraph(app)
        val logout = LogoutUseCaseImpl(LogoutRepositoryImpl(graph.api, graph.users, graph.dispatchers))
        val actions = mutableListOf<HttpUnauthorisedAction>()
        // The collector runs on the main thread, so events reach actions only when the main looper
        // is idled in the loop below.
        HttpUnauthorisedViewModel(logout, app).eventsFlow.onEach { actions += it }.launchIn(MainScope())
        // a token the server no longer knows
        graph.userTokenDao.saveUserToken(UserToken("expired", TokenType.Bearer))
        graph.awaitAuthorization("expired")

        // The call's result carries the failure in exception. It must be a Retrofit HttpException
        // with code 401, or the cast fails the test.
        assertEquals(401, (graph.tests.retrieveTestCards().exception as HttpException).code())

        // Polls for up to 10_000 ms, idling the main looper every 20 ms so the view model's event
        // can be delivered. A timeout just falls through to the asserts.
        val end = System.currentTimeMillis() + 10_000
        while (actions.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Exactly one action is expected, so a duplicate redirect or any other action fails here.
        assertEquals(listOf(HttpUnauthorisedAction.RedirectToLoginScreen), actions)
        assertNull(graph.userTokenDao.getUserToken())
    }
}
