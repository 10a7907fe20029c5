/*
 * Runs the splash screen's use cases over repositories built from AppGraph. The deep-linking use
 * case splits an invite link into mail and token, and the token use case stores invite tokens in
 * the in-memory database. The update use case asks the API for the required version and compares
 * it with the build's version.
 */
package com.valmerex.app.usecases

import android.app.Application
import com.valmerex.app.di.modules.DbModule
import com.valmerex.app.repositories.AppGraph
import com.valmerex.app.repositories.AppUpdateRepositoryImpl
import com.valmerex.app.repositories.DeepLinkingRepositoryImpl
import com.valmerex.app.repositories.TestTokenRepositoryImpl
import com.valmerex.utilities.AppVersionComparatorImpl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J3 deep links and J2 the update check, as the splash screen's use cases run them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeepLinkingUseCaseImplTest {

    private val graph = AppGraph()

    @Test
    fun `an invite link gives its mail and token, and only the last invite token is kept`() = runBlocking {
        val links = DeepLinkingUseCaseImpl(DeepLinkingRepositoryImpl(graph.dispatchers))
        // the part of https://www.valmerex.com/... the splash screen reads
        val invite = "//www.valmerex.com/invite?email=tester@example.com&token=INV-WEB-101"

        assertEquals("tester@example.com" to "INV-WEB-101", links.mapPreviewTestLinkToEmail(invite) to links.mapPreviewTestLinkToToken(invite))
        // A link without the query keys gives empty strings for both, not null.
        assertEquals("" to "", links.mapPreviewTestLinkToEmail("//www.valmerex.com/x") to links.mapPreviewTestLinkToToken("//www.valmerex.com/x"))
        // An invite link is not taken for a preview link.
        assertFalse(PreviewTestsUseCaseImpl(graph.tests, DeepLinkingRepositoryImpl(graph.dispatchers)).isPreviewTest(invite))

        // The token use case writes through the temporary-token DAO of the in-memory database.
        val tokens = TemporaryTestTokenUseCaseImpl(
            TestTokenRepositoryImpl(DbModule.provideTemporaryTestTokenDao(graph.inMemoryDatabase), graph.dispatchers)
        )
        // Saving a second token replaces the first, so only the token saved last is read back.
        tokens.saveTestToken("INV-APK-102")
        tokens.saveTestToken(links.mapPreviewTestLinkToToken(invite))
        assertEquals("INV-WEB-101", tokens.getTestToken().data)
    }

    @Test
    fun `the app asks for no update when the server's required version is not newer`() = runBlocking {
        val update = AppUpdateUseCaseImpl(
            AppUpdateRepositoryImpl(graph.api, graph.dispatchers), AppVersionComparatorImpl(graph.dispatchers), graph.buildConfig
        )

        // The required version the server returns is not newer than the build's version, so
        // checkForUpdate gives false.
        assertEquals(false, update.checkForUpdate().data)
    }
}
