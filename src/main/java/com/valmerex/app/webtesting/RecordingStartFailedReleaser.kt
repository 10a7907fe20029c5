package com.valmerex.app.webtesting

import com.valmerex.core.test.api.domain.entity.ReleaseTestReason
import timber.log.Timber

/**
 * When recording start failed, tries to release the test.
 */
internal class RecordingStartFailedReleaser(
    private val fragment: WebTestingFragment,
) : () -> Unit {
    override fun invoke() {
        Timber.d("releasing test")
        // This path reports UnableToCreateVideoFile rather than a tester quit as the release
        // reason.
        fragment.releaseTest(ReleaseTestReason.UnableToCreateVideoFile)
    }
}
