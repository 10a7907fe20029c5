/*
 * Releases the current test through the fragment's view model and gives UnableToCreateVideoFile as
 * the release reason.
 */
package com.valmerex.app.apptesting.screens.testinprogress

import com.valmerex.core.test.api.domain.entity.ReleaseTestReason

import timber.log.Timber

internal class ApplicationTestInProgressFragmentSubscribeToApplicationTestEventsClosure1x2(
    private val fragment: ApplicationTestInProgressFragment
) : () -> Unit {

    override fun invoke() {
        Timber.d("releasing test")
        fragment.applicationTestingRecordingViewModel.releaseTest(ReleaseTestReason.UnableToCreateVideoFile)
    }

}
