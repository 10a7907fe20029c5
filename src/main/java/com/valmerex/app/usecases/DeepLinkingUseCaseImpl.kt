/*
 * Forwards preview test links to DeepLinkingRepository to pull out the test id, tester email and
 * token. The email and token lookups turn a null from the repository into an empty string, so
 * callers always get a String.
 */
package com.valmerex.app.usecases

import com.valmerex.app.repositories.DeepLinkingRepository

import javax.inject.Inject

class DeepLinkingUseCaseImpl @Inject constructor(
    private val deepLinkingRepository: DeepLinkingRepository
) : BaseUseCase(), DeepLinkingUseCase {

    override suspend fun mapPreviewTestLinkToTestId(testUrl: String): Int =
        deepLinkingRepository.extractTestIdFromPreviewTestLink(testUrl)

    override suspend fun mapPreviewTestLinkToEmail(testUrl: String): String =
        deepLinkingRepository.extractTesterEmailFromPreviewTestLink(testUrl).orEmpty()

    override suspend fun mapPreviewTestLinkToToken(testUrl: String): String =
        deepLinkingRepository.extractTokenFromPreviewTestLink(testUrl).orEmpty()
}
