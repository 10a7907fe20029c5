package com.valmerex.app.webtesting

import android.view.View
import com.valmerex.core.test.api.domain.entity.ReleaseTestReason
import timber.log.Timber

/**
 * Releases the test as quit by the tester when the back navigation is clicked.
 */
internal class ConfigureBackNavigationClick(private val fragment: WebTestingFragment) : (View) -> Unit {
    /**
     * The clicked view is never inspected, so every back click releases the test the same way.
     */
    override fun invoke(view: View) {
        Timber.d("releasing test")
        fragment.releaseTest(ReleaseTestReason.TesterQuitTest)
    }
}
