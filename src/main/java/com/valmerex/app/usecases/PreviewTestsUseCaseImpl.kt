/*
 * Starts preview tests through TestsRepository, first turning a link into a test id with
 * DeepLinkingRepository. Checking whether a link is a preview test goes straight to
 * TestsRepository.
 */
package com.valmerex.app.usecases

import com.valmerex.app.repositories.DeepLinkingRepository
import com.valmerex.app.repositories.TestsRepository
import com.valmerex.app.testtasks.TestData
import com.valmerex.utilities.model.Result

import javax.inject.Inject

class PreviewTestsUseCaseImpl @Inject constructor(
    private val testsRepository: TestsRepository,
    private val deepLinkingRepository: DeepLinkingRepository
) : BaseUseCase(), PreviewTestsUseCase {

    /**
     * Resolves the id from the link, then calls the Int overload, so both entry points end in the
     * same repository call.
     */
    override suspend fun takePreviewTest(testUrl: String): Result<TestData> =
        deepLinkingRepository.extractTestIdFromPreviewTestLink(testUrl)
            .let { takePreviewTest(it) }

    override suspend fun takePreviewTest(testId: Int): Result<TestData> =
        testsRepository.takePreviewTest(testId)

    override suspend fun isPreviewTest(testUrl: String): Boolean =
        testsRepository.isPreviewTest(testUrl)
}
