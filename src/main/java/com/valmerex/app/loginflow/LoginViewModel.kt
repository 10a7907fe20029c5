/*
 * Drives the login button: a coroutine fetches a temporary token, validates the email, then logs
 * in with the token if fetching succeeded or with the password if it failed. Validation errors and
 * each login path's result go out on separate LiveData streams, with login results wrapped as
 * events.
 */
package com.valmerex.app.loginflow

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.valmerex.app.model.UserData
import com.valmerex.app.usecases.LoginUseCase
import com.valmerex.app.usecases.UserTokenUseCase
import com.valmerex.app.viewmodels.SingleLiveData
import com.valmerex.core.architecture.android.BaseViewModel
import com.valmerex.core.common.entities.Event
import com.valmerex.core.common.entities.asEvent
import com.valmerex.utilities.extensions.isNotValidEmail
import com.valmerex.utilities.model.Result
import com.valmerex.utilities.model.valueOrNull
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

class LoginViewModel @Inject constructor(
    private val userTokenUseCase: UserTokenUseCase,
    private val loginUseCase: LoginUseCase
) : BaseViewModel() {

    /**
     * Error streams carry Unit, so observers learn only which check failed.
     */
    private val _emptyEmailError = SingleLiveData<Unit>()
    val emptyEmailError: LiveData<Unit> = _emptyEmailError

    private val _invalidEmailError = SingleLiveData<Unit>()
    val invalidEmailError: LiveData<Unit> = _invalidEmailError

    private val _insufficientStorageError = SingleLiveData<Unit>()
    val insufficientStorageError: LiveData<Unit> = _insufficientStorageError

    /**
     * Token and password outcomes use separate streams, so the view can tell which path produced a
     * result.
     */
    private val _loginWithToken = SingleLiveData<Event<Result<UserData>>>()
    val loginWithToken: LiveData<Event<Result<UserData>>> = _loginWithToken

    private val _loginWithPassword = SingleLiveData<Event<Result<UserData>>>()
    val loginWithPassword: LiveData<Event<Result<UserData>>> = _loginWithPassword

    fun onLoginPressed(email: CharSequence, password: CharSequence) {
        Timber.d("on login button pressed, email: $email")
        // viewModelScope runs on the main dispatcher, which lets the streams below be set through
        // value directly.
        viewModelScope.launch {
            // The token is requested before any validation, so the fetch happens even when the
            // email is then rejected.
            val temporaryUserTokenResult = userTokenUseCase.getTemporaryUserToken()
            Timber.d("received temporary token retrieval result, successful: ${temporaryUserTokenResult.isSuccessful}")
            // validate email
            if (email.isEmpty()) {
                Timber.w("email is empty, returning error")
                _emptyEmailError.value = Unit
                return@launch
            }
            // Reached only for non-empty input, so an empty email fires just the empty-email
            // error.
            if (email.isNotValidEmail()) {
                Timber.w("email is not valid, returning error")
                _invalidEmailError.value = Unit
                return@launch
            }

            if (temporaryUserTokenResult.isSuccessful) {
                Timber.d("temporary token is not null, logging user in with temporary token")
                // A successful result without a value still goes to the token login, with an empty
                // token.
                loginUseCase.loginWithToken(
                    email.toString(),
                    temporaryUserTokenResult.valueOrNull() ?: ""
                ).also {
                    if (it.isSuccessful) {
                        Timber.d("successfully logged the user in with token")
                    }
                    if (it.isFailure) {
                        Timber.w("error logging the user in with token")
                    }
                    // Set whatever the outcome, so failures reach observers as events too.
                    _loginWithToken.value = it.asEvent()
                }
            } else {
                // The password path runs only on an explicit failure.
                if (temporaryUserTokenResult.isFailure) {
                    Timber.d("temporary token is null, logging the user in using password")
                    loginUseCase.loginWithPassword(email.toString(), password.toString())
                        .also {
                            if (it.isSuccessful) {
                                Timber.d("successfully logged the user in using password")
                            }
                            if (it.isFailure) {
                                Timber.w("error logging the user in using password")
                            }
                            _loginWithPassword.value = it.asEvent()
                        }
                } else {
                    // A result that is neither successful nor a failure ends the call with nothing
                    // emitted.
                    return@launch
                }
            }
        }
    }

    fun resetUserToken() {

    }
}
