/*
 * After the user declines to switch accounts, clears the stored token, then finishAffinity closes
 * this activity and those below it in its task.
 */
package com.valmerex.app.loginflow

import timber.log.Timber

class LoginWithDifferentAccountDeniedAction(private val fragment: LoginFragment) : () -> Unit {
    override fun invoke() {
        Timber.d("used denied request to log in with different account, killing the app")
        Timber.d("resetting user token")
        fragment.userViewModel.resetUserToken()
        fragment.requireActivity().finishAffinity()
    }
}
