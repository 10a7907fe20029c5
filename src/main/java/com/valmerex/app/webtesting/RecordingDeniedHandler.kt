/*
 * Runs when the tester refuses screen recording. It hides the pause dialog, then releases the test
 * as quit by the tester.
 */
package com.valmerex.app.webtesting

import com.valmerex.core.test.api.domain.entity.ReleaseTestReason
import timber.log.Timber

internal class RecordingDeniedHandler(private val fragment: WebTestingFragment) : () -> Unit {
    override fun invoke() {
        Timber.d("on user denied to record screen")
        WebTestingScreenDialogDelegate.hidePauseDialog(fragment.requireActivity())
        Timber.d("releasing test")
        fragment.releaseTest(ReleaseTestReason.TesterQuitTest)
    }
}
