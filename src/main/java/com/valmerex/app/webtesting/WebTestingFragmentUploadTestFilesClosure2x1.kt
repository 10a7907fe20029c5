/*
 * Broadcasts the abandoned-test user action, then asks testDataViewModel to release the test
 * identified by the navigation args' resultId, giving the unable-to-connect reason. Once the
 * release result arrives, it pops the back stack.
 */
package com.valmerex.app.webtesting

import androidx.navigation.fragment.findNavController

import com.valmerex.app.model.user_actions.UserActions
import com.valmerex.core.test.api.domain.entity.ReleaseTestReason
import com.valmerex.utilities.extensions.observeOnce

import timber.log.Timber

// Releases the test when the services can't be reached, then closes the screen.
internal class WebTestingFragmentUploadTestFilesClosure2x1(
    private val fragment: WebTestingFragment
) : () -> Unit {

    override fun invoke() {
        fragment.sendUserActionBroadcast(
            actionCode = UserActions.USER_ACTION_ABANDONED_TEST
        )
        // The screen closes for any release result, success or not, because the callback only logs
        // the result before popping.
        fragment.observeOnce(
            fragment.testDataViewModel
                .releaseTest(
                    testId = fragment.webTestingFragmentArgs
                        .testData.resultId,
                    releaseTestReason = ReleaseTestReason
                        .UnableToConnectToValmerexServices
                )
        ) { result ->
            Timber.d("received test release result: $result")
            Timber.d("closing post test fragment screen")

            fragment.findNavController()
                .popBackStack()
        }
    }
}
