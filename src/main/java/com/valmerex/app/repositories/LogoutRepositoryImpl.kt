/*
 * Logs the user out in two stages: a guarded block on the IO dispatcher first reads the stored
 * user token and calls the logout endpoint only if that read succeeded, then the local token is
 * deleted only when that block succeeds. A failed token read or logout call leaves the token
 * stored.
 */
package com.valmerex.app.repositories

import com.valmerex.app.api.SuspendApiEndPointInterface
import com.valmerex.app.exceptions.GenericException
import com.valmerex.utilities.AppDispatchers
import com.valmerex.utilities.extensions.safeApiCall
import com.valmerex.utilities.model.Result
import com.valmerex.utilities.model.exceptionOrNull
import javax.inject.Inject
import timber.log.Timber

class LogoutRepositoryImpl @Inject constructor(
    private val apiEndPointInterface: SuspendApiEndPointInterface,
    private val userRepository: UserRepository,
    private val appDispatchers: AppDispatchers
) : LogoutRepository {

    override suspend fun logUserOut(): Result<Unit> {
        val result = safeApiCall(appDispatchers.io) {
            Timber.d("logging the user out")

            val token = userRepository.getUserToken()

            // A failed token read skips the network call. The failed token result itself becomes
            // the block's result, so the read error reaches the failure branch below.
            val apiResult = if (token.isSuccessful) {
                Timber.d("successfully retrieved user token, logging the user out")

                apiEndPointInterface.logout()
            } else {
                Timber.w("an error occurred while retrieving user token: ${token.exceptionOrNull()}")
                token
            }
            apiResult
        }

        if (result.isSuccessful) {
            Timber.d("successfully logged the user out")
            Timber.d("deleting user token")

            // The method returns the deletion result rather than the logout result. A server
            // logout that succeeds can still end in failure if the local delete fails.
            val deleteTokenResult = userRepository.deleteUserToken().onSuccess {
                Timber.d("successfully deleted user token")
            }.onFailure {
                Timber.w("an error occurred while deleting user token")
            }

            return deleteTokenResult
        } else {
            Timber.w("error logging the user out: ${result.exceptionOrNull()}")
            // Falls back to GenericException when the failed result carries no exception, so the
            // caller always gets a failure with some exception attached.
            return Result.failure(result.exceptionOrNull() ?: GenericException())
        }
    }
}
