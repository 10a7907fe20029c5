/*
 * Decides where the post-test screen navigates when invoked with a view. Preview tests go straight
 * to the login screen without any enrollment lookup. Otherwise the fragment's userViewModel
 * enrollment check is passed to observeOnce, and its boolean selects popBackStack for enrolled
 * users or the login redirect for everyone else.
 */
package com.valmerex.app.posttests

import android.view.View
import androidx.navigation.fragment.findNavController
import com.valmerex.app.utils.navigateSafely
import com.valmerex.utilities.extensions.observeOnce
import timber.log.Timber

internal class PostTestFragmentConfigureBackNavigationClosure1x1x1(private val fragment: PostTestFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        // branching for preview tests
        if (fragment.postTestFragmentArgs.isPreviewTest) {
            Timber.d("current test is preview test, redirecting to login screen")
            fragment.findNavController()
                .navigateSafely(PostTestFragmentDirections.redirectToLoginScreen())
            // Returning here stops the enrollment lookup below from starting a second navigation.
            return
        }

        observeOnce(fragment, fragment.userViewModel.checkIfUserEnrolled()) { isUserEnrolled ->
            // enrolled users simply go back, others are sent to the login screen
            if (isUserEnrolled) {
                Timber.d("user is enrolled, going back")
                fragment.findNavController().popBackStack()
            } else {
                Timber.d("user is not enrolled,  redirecting to login screen")
                fragment.findNavController().navigateSafely(
                    PostTestFragmentDirections.redirectToLoginScreen()
                )
            }
        }
    }
}
