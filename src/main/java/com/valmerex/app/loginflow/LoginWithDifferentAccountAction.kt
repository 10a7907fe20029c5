/*
 * After the user agrees to use another account, clears the stored token, then turns off the
 * deep-link flag on the binding's view data, which does nothing if that view data is null.
 */
package com.valmerex.app.loginflow

import timber.log.Timber

class LoginWithDifferentAccountAction(private val fragment: LoginFragment) : () -> Unit {
    override fun invoke() {
        Timber.d("user agreed to log in with different account")
        Timber.d("resetting user token")
        fragment.userViewModel.resetUserToken()
        Timber.d("showing password field")
        fragment.binding.viewData?.isInvokedByDeepLinking = false
    }
}
