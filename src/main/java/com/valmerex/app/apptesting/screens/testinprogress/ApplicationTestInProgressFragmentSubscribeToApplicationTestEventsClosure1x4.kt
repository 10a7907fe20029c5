/*
 * Handles the user's refusal to record the screen by releasing the test with reason
 * TesterQuitTest. No capture consent is forwarded.
 */
package com.valmerex.app.apptesting.screens.testinprogress

import com.valmerex.core.test.api.domain.entity.ReleaseTestReason

import timber.log.Timber

internal class ApplicationTestInProgressFragmentSubscribeToApplicationTestEventsClosure1x4(
    private val fragment: ApplicationTestInProgressFragment
) : () -> Unit {

    override fun invoke() {
        Timber.d("on user denied to record screen")
        Timber.d("releasing test")
        fragment.applicationTestingRecordingViewModel.releaseTest(ReleaseTestReason.TesterQuitTest)
    }

}
