/*
 * Declares suspend lookups that map a preview test URL to its test id, email or token.
 */
package com.valmerex.app.usecases

interface DeepLinkingUseCase {

    suspend fun mapPreviewTestLinkToTestId(testUrl: String): Int
    suspend fun mapPreviewTestLinkToEmail(testUrl: String): String
    suspend fun mapPreviewTestLinkToToken(testUrl: String): String
}
