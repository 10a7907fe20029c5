/*
 * Holds login screen state from fragment arguments, enabling login only when a non-empty token
 * arrived; later writes to the deep-link flag update the enabled stream.
 */
package com.valmerex.app.loginflow

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class LoginScreenViewData(val userToken: String?) {

	companion object {

		fun from(loginFragmentArgs: LoginFragmentArgs) =
			LoginScreenViewData(
				userToken = loginFragmentArgs.token
			)

	}

	var isInvokedByDeepLinking = !userToken.isNullOrEmpty()
		set(value) {
			field = value
			_isLoginEnabled.value = value
		}

	private val _isLoginEnabled = MutableLiveData<Boolean>(isInvokedByDeepLinking)

	val isLoginEnabled: LiveData<Boolean> = _isLoginEnabled

}
