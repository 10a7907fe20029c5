/*
 * Handles the result of the update check made after a test card is clicked. When no update exists,
 * it runs the pre-test checks for that card through the fragment's view model. When an update
 * exists, it only logs.
 */
package com.valmerex.app.availabletests

import com.valmerex.app.model.TestCardsData
import timber.log.Timber

class AvailableTestsFragmentSubscribeToTestCardsClickEventsClosure1x1(
    private val fragment: AvailableTestsFragment,
    private val test: TestCardsData.TestCard
) : (Boolean) -> Unit {
    override fun invoke(isUpdateAvailable: Boolean) {
        Timber.d("received update availability check result, is update available: $isUpdateAvailable")
        if (isUpdateAvailable) {
            Timber.d("there is an update available, showing acmeapp web page")
        } else {
            Timber.d("there is no update available, running pre test checks")
            fragment.testChecksViewModel.runPreTestChecks(test)
        }
    }
}
