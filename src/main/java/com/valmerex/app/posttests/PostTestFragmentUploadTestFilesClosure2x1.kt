/*
 * Abandons the current test by broadcasting the abandoned-test user action and then asking
 * testDataViewModel to release the test by its resultId with the unable-to-connect reason. The
 * screen is popped off the back stack once the release result arrives, whatever that result is, so
 * a failed release still closes the screen.
 */
package com.valmerex.app.posttests

import androidx.navigation.fragment.findNavController
import com.valmerex.app.model.user_actions.UserActions
import com.valmerex.core.test.api.domain.entity.ReleaseTestReason
import com.valmerex.utilities.extensions.observeOnce
import timber.log.Timber

internal class PostTestFragmentUploadTestFilesClosure2x1(private val fragment: PostTestFragment) : () -> Unit {

    override fun invoke() {
        fragment.sendUserActionBroadcast(UserActions.USER_ACTION_ABANDONED_TEST)

        observeOnce(
            fragment,
            fragment.testDataViewModel.releaseTest(
                fragment.postTestFragmentArgs.testData.resultId,
                ReleaseTestReason.UnableToConnectToValmerexServices
            )
        ) { result ->
            Timber.d("received test release result: $result")

            Timber.d("closing post test fragment screen")
            fragment.findNavController().popBackStack()
        }
    }
}
