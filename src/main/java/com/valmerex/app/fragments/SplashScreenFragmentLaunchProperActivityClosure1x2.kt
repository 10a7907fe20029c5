package com.valmerex.app.fragments

import androidx.navigation.fragment.findNavController
import com.valmerex.app.utils.navigateSafely
import com.valmerex.utilities.extensions.observeOnce
import timber.log.Timber

/**
 * This is the callback that receives whether the current session started from a deep link.
 */
internal class SplashScreenFragmentLaunchProperActivityClosure1x2(private val fragment: SplashScreenFragment) : (Boolean) -> Unit {


    /**
     * handling deep linking depending on whether current session is invoked by deep linking
     *
     */
    override fun invoke(isDeepLink: Boolean) {
        if (isDeepLink) {
            Timber.d("current session is invoked by deep linking, handling deep linking")

            fragment.deepLinkingViewModel.handleDeepLinking()
        } else {
            Timber.d("current session is not invoked by deep linking")

            /**
             * fetch list of available tests or redirect to login screen
             * depending on whether user is enrolled or not
             *
             */
            fragment.observeOnce(fragment.userViewModel.checkIfUserEnrolled()) { isUserEnrolled ->
                if (isUserEnrolled) {
                    Timber.d("user has been enrolled already, getting list of test cards")
                    // Enrolled users trigger only the test-card retrieval here; no navigation
                    // happens in this branch.
                    fragment.testDataViewModel.retrieveTestCards()
                } else {
                    Timber.d("user has not been enrolled already, redirecting to login screen")

                    fragment.findNavController().navigateSafely(
                        SplashScreenFragmentDirections.redirectToLoginScreen()
                    )
                }
            }

        }
    }

}
internal typealias LaunchProperActivityObserver = SplashScreenFragmentLaunchProperActivityClosure1x2
