/*
 * Passes the user's consent to screen capture on to the fragment's view model after logging it.
 */
package com.valmerex.app.apptesting.screens.testinprogress

import timber.log.Timber

internal class ApplicationTestInProgressFragmentSubscribeToApplicationTestEventsClosure1x3(
    private val fragment: ApplicationTestInProgressFragment
) : () -> Unit {

    override fun invoke() {
        Timber.d("on user agreed to record screen")
        fragment.applicationTestingRecordingViewModel.userAgreedToCaptureScreen()
    }

}
