/*
 * Tests logging in with a password and with an invite token, and logging out, through a fresh
 * AppGraph for each test. Each checks what is kept in the token tables, the user id and mail, and
 * what header the API client sends. A password login stores a bearer token in the file database.
 * An invite token goes only to the in-memory table. Logging out clears the token, and
 * awaitAuthorization(null) waits until the header is gone.
 */
package com.valmerex.app.repositories

import android.app.Application
import com.valmerex.app.database.model.TokenType
import com.valmerex.utilities.model.Result
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException

/** J4 log in, J23 log out: the login and logout repositories against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginRepositoryImplTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own graph and databases.
     */
    private val graph = AppGraph()

    @Test
    fun `logging in with a password keeps the bearer token, id and mail, and the API sends the token`() = runBlocking {
        // The cast fails the test unless the login succeeded.
        val user = (graph.login.loginWithPassword("tester@example.com", "secret") as Result.Success).data
        // the login screen asks for the tests right after the login
        assertTrue(graph.tests.retrieveTestCards().isSuccessful)

        val stored = graph.userTokenDao.getUserToken()!!
        assertEquals(user.bearerToken to TokenType.Bearer, stored.token to stored.tokenType)
        // The user id the server sends for this tester, which the login stores.
        assertEquals(42, graph.users.getUserId().data.userId)
        assertEquals("tester@example.com", graph.users.getUserEmail().data)
        assertEquals("Bearer ${user.bearerToken}", graph.authorization.getAuthorizationHeader()!!.second)
    }

    @Test
    fun `a wrong password fails with the server's refusal and keeps nothing`() = runBlocking {
        val result = graph.login.loginWithPassword("tester@example.com", "nope")

        // The server's 403 arrives as the Retrofit HttpException inside the Failure.
        assertEquals(403, ((result as Result.Failure).exception as HttpException).code())
        assertNull(graph.userTokenDao.getUserToken())
        // The repository also reports failure when no token is stored.
        assertTrue(graph.users.getUserToken().isFailure)
    }

    @Test
    fun `an invite token logs in for this run only, and its test comes first`() = runBlocking {
        // The wait makes sure the temporary token is in the header before the card list is asked
        // for.
        graph.awaitAuthorization(graph.login.loginWithToken("tester@example.com", "INV-APK-102").data.bearerToken)

        assertNull(graph.userTokenDao.getUserToken())
        assertEquals(TokenType.TemporaryToken, graph.temporaryUserTokenDao.getUserToken()!!.tokenType)
        // The invited test, 102, must be first in the card list.
        assertEquals(102, graph.tests.retrieveTestCards().data.testCardList!!.first().id)
        // A second invite token, for a different test, fails within the same run.
        assertTrue(graph.login.loginWithToken("tester@example.com", "INV-PLAY-103").isFailure)
    }

    @Test
    fun `logging out forgets the token, so no further call is made with it`() = runBlocking {
        // graph.logIn waits for the token to reach the header, so the logout starts from a
        // logged-in client.
        graph.logIn("tester@example.com", "secret")

        assertTrue(LogoutRepositoryImpl(graph.api, graph.users, graph.dispatchers).logUserOut().isSuccessful)

        graph.awaitAuthorization(null)
        assertNull(graph.userTokenDao.getUserToken())
        assertNull(graph.authorization.getAuthorizationHeader())
        // With no token stored, the card request fails and the failure holds a
        // NullPointerException.
        assertTrue((graph.tests.retrieveTestCards() as Result.Failure).exception is NullPointerException)
    }
}
