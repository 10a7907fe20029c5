/*
 * Logs a user in through the login endpoint, either with an email and token or with an email and
 * password, and on success stores the returned session details. Each method builds a JSON body and
 * runs the call on the IO dispatcher through safeApiCall. It unwraps the nested payload into a
 * Result of UserData and returns early on failure without storing anything. On success it stores
 * the bearer token, then the user id and email, then sets the analytics email; the two flows
 * differ only in where the bearer token is stored.
 */
package com.valmerex.app.repositories

import com.google.gson.JsonObject
import com.valmerex.app.api.SuspendApiEndPointInterface
import com.valmerex.app.model.UserData
import com.valmerex.core.analytics.api.Analytics
import com.valmerex.core.analytics.api.event.UserEmailEvent
import com.valmerex.utilities.AppDispatchers
import com.valmerex.utilities.extensions.safeApiCall
import com.valmerex.utilities.model.Result
import com.valmerex.utilities.model.exceptionOrNull
import com.valmerex.utilities.model.valueOrNull
import javax.inject.Inject
import timber.log.Timber

class LoginRepositoryImpl @Inject constructor(
    private val temporaryTokenRepository: TemporaryTokenRepository,
    private val apiEndPointInterface: SuspendApiEndPointInterface,
    private val userRepository: UserRepository,
    private val appDispatchers: AppDispatchers,
    private val analytics: Analytics
) : LoginRepository {

    override suspend fun loginWithToken(email: String, token: String): Result<UserData> {
        // safeApiCall runs the request on the IO dispatcher and yields a Result, which the when
        // below splits into Success and Failure.
        val response = safeApiCall(appDispatchers.io) {
            apiEndPointInterface.login(
                JsonObject().apply {
                    addProperty(MAIL_PROPERTY, email)
                    addProperty(TOKEN_PROPERTY, token)
                    addProperty(PASSWORD_PROPERTY, "")
                }
            )
        }
        if (response.isSuccessful()) {
            Timber.d("successfully logged the user in (with token): ${response.valueOrNull()}")
        } else {
            Timber.w("error logging the user in (with token): ${response.exceptionOrNull()}")
        }
        // The endpoint wraps its payload in a data field, so a success is re-wrapped as the inner
        // UserData while a failure keeps its exception.
        val loginResult: Result<UserData> = when (response) {
            is Result.Success -> Result.success(response.data.data)
            is Result.Failure -> Result.failure(response.exception)
        }
        if (!loginResult.isSuccessful()) {
            when (loginResult) {
                is Result.Success -> Unit
                is Result.Failure -> {
                    Timber.w("could not save temporary token and user id as the request has failed: $loginResult")
                }
            }
            return loginResult
        }
        // This cast holds because every failure has already returned above.
        val userData = (loginResult as Result.Success).data
        // In the token flow the bearer token goes to the temporary token store, whereas
        // loginWithPassword saves it through userRepository.saveUserToken.
        temporaryTokenRepository.saveTemporaryToken(userData.bearerToken)
        Timber.d("successfully saved temporary token")
        userRepository.saveUserId(userData.uid)
        Timber.d("successfully saved user id")
        userRepository.saveUserEmail(userData.email)
        Timber.d("successfully saved user email")
        // Analytics receives the email the caller passed in, not the userData.email saved just
        // above.
        analytics.setUserEmail(
            userEmailEvent = UserEmailEvent(
                userEmail = email
            )
        )
        Timber.d("successfully set analytics email property")
        return loginResult
    }

    override suspend fun loginWithPassword(email: String, password: String): Result<UserData> {
        val response = safeApiCall(appDispatchers.io) {
            apiEndPointInterface.login(
                JsonObject().apply {
                    addProperty(MAIL_PROPERTY, email)
                    addProperty(PASSWORD_PROPERTY, password)
                }
            )
        }
        if (response.isSuccessful()) {
            Timber.d("successfully logged the user in (with password): ${response.valueOrNull()}")
        } else {
            Timber.w("error logging the user in (with password): ${response.exceptionOrNull()}")
        }
        val loginResult: Result<UserData> = when (response) {
            is Result.Success -> Result.success(response.data.data)
            is Result.Failure -> Result.failure(response.exception)
        }
        if (!loginResult.isSuccessful()) {
            when (loginResult) {
                is Result.Success -> Unit
                is Result.Failure -> {
                    Timber.w("an error occurred while logging the user in (with password)")
                }
            }
            return loginResult
        }
        val userData = (loginResult as Result.Success).data
        // The bearer token is stored as the user token here, unlike the temporary token saved by
        // loginWithToken.
        userRepository.saveUserToken(userData.bearerToken)
        Timber.d("successfully saved user token")
        userRepository.saveUserId(userData.uid)
        Timber.d("successfully saved user id")
        userRepository.saveUserEmail(userData.email)
        Timber.d("successfully saved user email")
        analytics.setUserEmail(
            userEmailEvent = UserEmailEvent(
                userEmail = email
            )
        )
        Timber.d("successfully set analytics email property")
        return loginResult
    }

    /**
     * These are the key names of the JSON login body; both methods send the mail and password
     * keys, and only loginWithToken adds the token key.
     */
    companion object {
        private const val TOKEN_PROPERTY = "token"
        private const val MAIL_PROPERTY = "mail"
        private const val PASSWORD_PROPERTY = "password"
    }
}
