package com.valmerex.app.repositories

/**
 * Reads values out of a preview test link. Email and token may be null, while the test id is
 * always returned as an Int.
 */
interface DeepLinkingRepository {
    /**
     * this method extracts the test id from complete test link.
     *
     * @param testUrl test url.
     * @return extracted test id.
     */
    suspend fun extractTestIdFromPreviewTestLink(testUrl: String): Int

    /**
     * this method extracts the tester email from the given complete test link.
     *
     * @param testUrl test url.
     * @return tester email if available or null otherwise.
     */
    suspend fun extractTesterEmailFromPreviewTestLink(testUrl: String): String?

    /**
     * this method extracts the test preview token from the given complete test link.
     *
     * @param testUrl test url.
     * @return test preview token if it's available or null otherwise.
     */
    suspend fun extractTokenFromPreviewTestLink(testUrl: String): String?
}
