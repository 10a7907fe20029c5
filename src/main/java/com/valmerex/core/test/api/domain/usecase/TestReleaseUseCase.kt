/*
 * Releases a test by id for a given reason, reporting the outcome through Result.
 */
package com.valmerex.core.test.api.domain.usecase

import com.valmerex.core.test.api.domain.entity.ReleaseTestReason

interface TestReleaseUseCase {
    suspend operator fun invoke(testId: Int, releaseTestReason: ReleaseTestReason): Result<Unit>
}
