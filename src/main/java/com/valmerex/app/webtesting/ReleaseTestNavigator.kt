package com.valmerex.app.webtesting

import androidx.navigation.fragment.findNavController
import com.valmerex.app.utils.navigateSafely
import timber.log.Timber

/**
 * Navigates away after the test is released: to the login screen for token tests, back otherwise.
 */
internal class ReleaseTestNavigator(
    private val fragment: WebTestingFragment,
) : (Boolean) -> Unit {
    override fun invoke(isTokenTest: Boolean) {
        // Runs first, whichever way navigation goes.
        fragment.hideProgressBar()

        if (isTokenTest) {
            Timber.d("current test is token test, redirecting back to login screen")
            fragment.findNavController().navigateSafely(
                WebTestingFragmentDirections.redirectToLoginScreen(),
            )
        } else {
            Timber.d("current test is not token test, closing current screen")
            // The return value is not checked, so an empty back stack leaves this screen in place.
            fragment.findNavController().popBackStack()
        }
    }
}
