/*
 * A view model that checks whether a user is enrolled, reads the user's e-mail, logs the user in,
 * sets the app language, logs out and deletes stored tokens. Login first validates the e-mail and
 * then takes one of two paths: a stored temporary test token if one can be read, otherwise the
 * password. Each outcome is wrapped with asEvent and posted to a LiveData that the UI observes.
 * The progress bar is shown and hidden through BaseViewModel, and only when the caller passes
 * showProgress.
 */
package com.valmerex.app.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import com.valmerex.app.database.model.TokenType
import com.valmerex.app.usecases.LoginUseCase
import com.valmerex.app.usecases.LogoutUseCase
import com.valmerex.app.usecases.TemporaryTestTokenUseCase
import com.valmerex.app.usecases.UserEmailUseCase
import com.valmerex.app.usecases.UserTokenUseCase
import com.valmerex.core.architecture.android.BaseViewModel
import com.valmerex.core.common.entities.Event
import com.valmerex.core.common.entities.asEvent
import com.valmerex.utilities.extensions.isNotValidEmail
import com.valmerex.utilities.model.Result
import com.valmerex.utilities.model.exceptionOrNull
import com.valmerex.utilities.model.valueOrNull

import java.util.Locale
import javax.inject.Inject

import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Dependencies come in through constructor injection. Three of them are internal rather than
 * private, so other code in the same module can reach them.
 */
class UserViewModel @Inject constructor(
    internal val temporaryTestTokenUseCase: TemporaryTestTokenUseCase,
    private val userEmailUseCase: UserEmailUseCase,
    private val userTokenUseCase: UserTokenUseCase,
    internal val logoutUseCase: LogoutUseCase,
    internal val loginUseCase: LoginUseCase
) : BaseViewModel() {

    /**
     * Only getUserEmail writes this field. Observers read it through the read-only userEmailResult
     * below.
     */
    private val _userEmailResult = SingleLiveData<Event<Result<String>>>()
    val userEmailResult: LiveData<Event<Result<String>>> = _userEmailResult


    /**
     * This field is internal, so code elsewhere in the module can post login results too. Within
     * this class, only logTheUserIn writes it.
     */
    internal val _userLoginResult = MutableLiveData<Event<LoginResult>>()
    val userLoginResult: LiveData<Event<LoginResult>> = _userLoginResult


    /**
     * A function which returns LiveData used to understand if a user has been enrolled
     * */
    fun checkIfUserEnrolled(): LiveData<Boolean> = liveData {
        Timber.d("checking if user has been enrolled already")
        // A regular token that can be read is taken to mean the user has enrolled. Failing to read
        // one means they have not.
        val tokenResult = userTokenUseCase.getRegularToken()
        tokenResult.onSuccess { token ->
            Timber.d("the user has been enrolled already")
            when (token.tokenType) {
                // A SessionId token counts as not enrolled. Instead of emitting true, the block
                // logs the user out without a progress bar and forwards that logout LiveData.
                TokenType.SessionId -> {
                    Timber.d("token type (${token.tokenType}) is no longer supported, logging the user out")
                    logUserOut(false).map { logoutResult ->
                        Timber.d(
                            "logging out result: ${logoutResult}, returning \"user not enrolled\" result"
                        )
                        // The logout result is mapped to false whatever it holds. Observers
                        // therefore get false only after the logout LiveData emits.
                        false
                    }.let { emitSource(it) }
                }
                else -> {
                    // Any token type other than SessionId means the user stays enrolled.
                    emit(true)
                }
            }
        }
        tokenResult.onFailure { exception ->
            Timber.d("the user has not been enrolled")
            // A token lookup failure is reported as not enrolled rather than as an error.
            emit(false)
        }
    }

    /**
     * Used to retrieve the current user e-mail
     * */
    fun getUserEmail() {

        viewModelScope.launch {
            Timber.d("getting user email")

            // Both success and failure are posted unchanged further down. The two callbacks below
            // only log.
            val userEmailResult = userEmailUseCase.getUserEmail()

            userEmailResult.onSuccess { email ->
                Timber.d("successfully retrieved user email: ${email}")
            }

            userEmailResult.onFailure { error ->
                Timber.w("cannot retrieve user email, the user has not been enrolled yet")
            }

            // viewModelScope runs on the main dispatcher by default, so setting value directly on
            // the LiveData is allowed here.
            _userEmailResult.value = userEmailResult.asEvent()
        }
    }

    /**
     * Used to log the user in, with the temporary test token if one is available,
     * otherwise with the password
     * */
    @JvmOverloads
    fun logTheUserIn(email: CharSequence, password: CharSequence, showProgress: Boolean = false) {

        viewModelScope.launch {
            // Only the lengths of the credentials are logged, never their contents.
            Timber.d("logging the user in, email: ${email.length} length, password: ${password.length} length")

            Timber.d("should show progress: ${showProgress}")

            if (showProgress) {
                Timber.d("showing progress bar")
                showProgressBar()
            }

            // The test token is fetched before the e-mail is validated, so the lookup runs even
            // for input that is then rejected.
            val testToken = temporaryTestTokenUseCase.getTestToken()
            Timber.d("received temporary token retrieval result, successful: ${testToken.isSuccessful()}")

            // The empty check comes before the format check. An empty e-mail therefore yields
            // EmptyEmailError, not InvalidEmailError.
            if (email.isEmpty()) {
                Timber.w("email is empty, returning error")
                // The progress bar is hidden only if it was shown above. This keeps show and hide
                // calls paired on every early return.
                if (showProgress) {
                    hideProgressBar()
                }
                _userLoginResult.value = LoginResult.EmptyEmailError.asEvent()
                return@launch
            }

            if (email.isNotValidEmail()) {
                Timber.w("email is not valid, returning error")
                if (showProgress) {
                    hideProgressBar()
                }
                _userLoginResult.value = LoginResult.InvalidEmailError.asEvent()
                return@launch
            }

            // A readable test token takes priority: the password argument is ignored and the token
            // is sent with the e-mail.
            if (testToken.isSuccessful()) {
                Timber.d("temporary token is not null, logging user in with temporary token")

                val userDataResult = loginUseCase.loginWithToken(
                    email = email.toString(),
                    token = testToken.valueOrNull() ?: ""
                )
                userDataResult.exceptionOrNull()
                val userData = userDataResult.valueOrNull()

                Timber.d("on login with token completed")
                Timber.d("should hide progress bar: ${showProgress}")
                // The progress bar is hidden before the result is posted, so observers reacting to
                // the result see it already gone.
                if (showProgress) {
                    Timber.d("hiding progress bar")
                    hideProgressBar()
                }
                userDataResult.onSuccess { userData ->
                    Timber.d("successfully logged the user in with token")
                    _userLoginResult.value =
                        LoginResult.SuccessfullyLoggedInWithToken(userData = userData).asEvent()
                }
                userDataResult.onFailure { exception ->
                    Timber.w("error logging the user in with token")
                    _userLoginResult.value =
                        LoginResult.ErrorLoggingInWithToken(exception).asEvent()
                }

            } else if (testToken.isFailure()) {

                Timber.d("temporary token is null, logging the user in using password")

                // Both CharSequence inputs are turned into Strings before they reach the use case.
                val userDataResult = loginUseCase.loginWithPassword(
                    email = email.toString(),
                    password = password.toString()
                )
                userDataResult.exceptionOrNull()
                val userData = userDataResult.valueOrNull()

                Timber.d("on login with password completed")
                Timber.d("should hide progress bar: ${showProgress}")
                if (showProgress) {
                    Timber.d("hiding progress bar")
                    hideProgressBar()
                }
                userDataResult.onSuccess { userData ->
                    Timber.d("successfully logged the user in using password")
                    _userLoginResult.value =
                        LoginResult.SuccessfullyLoggedInWithPassword(userData = userData).asEvent()
                }
                userDataResult.onFailure { exception ->
                    Timber.w("error logging the user in using password")
                    _userLoginResult.value =
                        LoginResult.ErrorLoggingInWithPassword(exception)
                            .asEvent()
                }
            }

        }
    }


    /**
     * Remembers the app language explicitly chosen by the user and applies it to the app
     * */
    fun setPreferredLanguage(locale: Locale) {
        Timber.d("setting preferred language: $locale")
        // The whole application locale list is replaced with this single locale. AppCompat then
        // applies it to the app's activities.
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.create(locale))
    }

    /**
     * Used to provide a logout functionality
     * */
    fun logUserOut(showProgress: Boolean = false): LiveData<Result<Unit>> =
        liveData(block = UserViewModelLogUserOutClosure(showProgress, this))

    /**
     * Used to delete both the current user token and the test token associated with the saved e-mail.
     * */
    fun resetUserToken() {
        // Both deletions run one after the other in one coroutine, user token first. Their results
        // are only logged and never posted to observers.
        viewModelScope.launch {
            Timber.d("resetting user token")
            Timber.d(
                "received token deletion result: ${userTokenUseCase.deleteUserToken()}"
            )
            Timber.d("resetting test token")
            Timber.d(
                "test token deletion result: ${temporaryTestTokenUseCase.deleteTestToken()}"
            )
        }
    }
}
