package com.valmerex.app.repositories

import android.net.Uri

import com.valmerex.utilities.AppDispatchers

import javax.inject.Inject

import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * Ids and emails are cut out by plain string scanning, and the token by Android's Uri parser. Each
 * method runs on the IO dispatcher.
 */
class DeepLinkingRepositoryImpl @Inject constructor(
    private val appDispatchers: AppDispatchers
) : DeepLinkingRepository {

    /**
     * this method extracts the test id from complete test link.
     *
     * @param testUrl test url.
     * @return extracted test id.
     */
    override suspend fun extractTestIdFromPreviewTestLink(testUrl: String): Int {
        return withContext(appDispatchers.IO) {
            Timber.d("extracting test id from preview test link: $testUrl")
            // The first "testId=" match wins. Example: "x?testId=42&email=a" gives start just
            // after "=", end at "&", so "42". If the key is absent, indexOf is -1 and the start
            // becomes 6.
            val idStartIndex: Int = testUrl.indexOf("testId=") + "testId=".length
            // the test id value ends at the next parameter separator, or at the end of the url
            val idEndIndex: Int = testUrl.indexOf("&", idStartIndex).let { if (it == -1) testUrl.length else it }
            val testId: String = testUrl.substring(idStartIndex, idEndIndex)
            // Throws NumberFormatException for non-digits or values outside Int range, and the
            // exception reaches the caller.
            testId.toInt()
        }.also { Timber.d("successfully extracted test id from test link") }
    }

    /**
     * this method extracts the tester email from the given complete test link.
     *
     * @param testUrl test url.
     * @return tester email if available or null otherwise.
     */
    override suspend fun extractTesterEmailFromPreviewTestLink(testUrl: String): String? {
        return withContext(appDispatchers.IO) {
            Timber.d("extracting tester email from preview link: $testUrl")
            val isEmailAvailable = testUrl.contains("email=")
            return@withContext if (!isEmailAvailable) {
                Timber.d("given test url: \"$testUrl\" does not contain email")
                return@withContext null
            } else {
                // The value is taken raw, not URL-decoded, so "a%40b.com" stays encoded.
                val emailStartIndex: Int = testUrl.indexOf("email=") + "email=".length
                // the email value ends at the next parameter separator, or at the end of the url
                val emailEndIndex: Int = testUrl.indexOf("&", emailStartIndex).let { if (it == -1) testUrl.length else it }
                testUrl.substring(emailStartIndex, emailEndIndex)
            }
        }?.also { Timber.d("successfully extracted tester email from test link: $it") }
    }

    /**
     * this method extracts the test preview token from the given complete test link.
     *
     * @param testUrl test url.
     * @return test preview token if it's available or null otherwise.
     */
    override suspend fun extractTokenFromPreviewTestLink(testUrl: String): String? {
        return withContext(appDispatchers.IO) {
            Timber.d("extracting token from preview link: $testUrl")
            // This only checks that the text "token" appears somewhere, so the query lookup can
            // still return null. The final log line runs for null too.
            val isTokenAvailable = testUrl.contains("token")
            return@withContext if (!isTokenAvailable) {
                Timber.d("given test url: \"$testUrl\" does not contain token")
                return@withContext null
            } else {
                val uri = Uri.parse(testUrl)
                // getQueryParameter decodes the value and returns null when the parameter is
                // missing.
                uri.getQueryParameter("token")
            }
        }.also { Timber.d("successfully extracted token from test link: $it") }
    }
}
