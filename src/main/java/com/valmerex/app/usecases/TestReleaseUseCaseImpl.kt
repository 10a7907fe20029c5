/*
 * Releases a test through TestsRepository. The app's own Result is converted into kotlin.Result
 * with toKotlinResult, which is the type the TestReleaseUseCase contract returns.
 */
package com.valmerex.app.usecases

import com.valmerex.app.repositories.TestsRepository
import com.valmerex.core.test.api.domain.entity.ReleaseTestReason
import com.valmerex.core.test.api.domain.usecase.TestReleaseUseCase
import com.valmerex.utilities.model.toKotlinResult
import javax.inject.Inject
import kotlin.Result
import kotlin.Unit
import timber.log.Timber

/**
 * Implementation of [TestReleaseUseCase].
 *
 * @param testsRepository an instance of [TestsRepository].
 */
internal class TestReleaseUseCaseImpl @Inject constructor(
    private val testsRepository: TestsRepository
) : BaseUseCase(), TestReleaseUseCase {
    /**
     * Because this is an operator invoke, callers run it as useCase(testId, reason).
     */
    override suspend operator fun invoke(
        testId: Int,
        releaseTestReason: ReleaseTestReason
    ): Result<Unit> {
        Timber.d("releasing test, test id: $testId, release test reason: $releaseTestReason")
        return testsRepository.releaseTest(testId, releaseTestReason).toKotlinResult()
    }
}
