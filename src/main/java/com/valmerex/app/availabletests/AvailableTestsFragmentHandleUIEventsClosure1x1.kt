/*
 * Handles the outcome of a logout request for AvailableTestsFragment. On success it sends a
 * close-connection user action broadcast and then navigates to the login screen. On failure it
 * only logs the error.
 */
package com.valmerex.app.availabletests

import androidx.navigation.fragment.findNavController
import com.valmerex.app.model.user_actions.UserActions
import com.valmerex.app.utils.navigateSafely
import com.valmerex.utilities.model.Result
import timber.log.Timber

internal class AvailableTestsFragmentHandleUIEventsClosure1x1(private val availableTestsFragment: AvailableTestsFragment) :
    Function1<Result<Unit>, Unit> {

    override fun invoke(logoutResult: Result<Unit>) {
        Timber.d("received logout result: $logoutResult")
        availableTestsFragment.apply {
            if (logoutResult.isSuccessful) {
                Timber.d("successfully logged the user out, redirecting to login screen")
                sendUserActionBroadcast(UserActions.USER_ACTION_CLOSE_CONNECTION)
                findNavController().navigateSafely(AvailableTestsFragmentDirections.redirectToLoginScreen())
            }

            if (logoutResult.isFailure) {
                // The cast relies on isFailure being true only for a Result.Failure; the exception
                // is logged and never shown to the user.
                val exception = (logoutResult as Result.Failure).exception
                Timber.w("an error occurred while logging the user out: $exception")
            }
        }
    }
}
