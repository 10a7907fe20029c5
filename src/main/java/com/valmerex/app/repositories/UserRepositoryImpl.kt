/*
 * Stores and reads the user's id, tokens and email by running DAO and TemporaryTokenRepository
 * calls inside withContext on the injected dispatchers, and wraps each outcome in Result. When a
 * stored row is missing, a read returns Result.failure holding a NullPointerException instead of
 * null. Saving the id or the email also sends that value to Analytics, but only after the storage
 * block has returned. Token reads give the temporary token priority over the regular one, and
 * deleting clears both.
 */
package com.valmerex.app.repositories

import com.valmerex.app.database.dao.UserEmailDao
import com.valmerex.app.database.dao.UserIdDao
import com.valmerex.app.database.dao.UserTokenDao
import com.valmerex.app.database.model.TokenType
import com.valmerex.app.database.model.UserEmail
import com.valmerex.app.database.model.UserId
import com.valmerex.app.database.model.UserToken
import com.valmerex.core.analytics.api.Analytics
import com.valmerex.core.analytics.api.event.PropertiesEvent
import com.valmerex.core.analytics.api.event.UserEmailEvent
import com.valmerex.core.analytics.api.event.UserIdEvent
import com.valmerex.utilities.AppDispatchers
import com.valmerex.utilities.model.Result
import javax.inject.Inject
import kotlinx.coroutines.withContext
import timber.log.Timber

class UserRepositoryImpl @Inject constructor(
    private val analytics: Analytics,
    internal val userIdDao: UserIdDao,
    internal val userTokenDao: UserTokenDao,
    private val userEmailDao: UserEmailDao,
    private val appDispatchers: AppDispatchers,
    internal val temporaryTokenRepository: TemporaryTokenRepository
) : UserRepository {

    /**
     * The write is carried out by the closure object run on the IO dispatcher, and the log line
     * records only the token's length, never its contents.
     */
    override suspend fun saveTemporaryToken(temporaryToken: String): Result.Success<Unit> {
        return withContext(
            appDispatchers.IO,
            UserRepositoryImplSaveTemporaryTokenClosure2(temporaryToken, this)
        ).also {
            Timber.d("successfully saved temporary token: ${temporaryToken.length} length")
        }
    }

    override suspend fun saveUserToken(token: String, tokenType: TokenType): Result<Unit> {
        return withContext(
            appDispatchers.IO,
            UserRepositoryImplSaveUserTokenClosure2(token, this, tokenType)
        ).also {
            Timber.d("successfully saved user token")
        }
    }

    /**
     * The analytics calls in also run whenever withContext returns, even if the Result is a
     * failure, and are skipped only if the block throws. For example, userId 42 becomes the string
     * "42" in both the property event and the user-id event.
     */
    override suspend fun saveUserId(userId: Int): Result<Unit> {
        return withContext(
            appDispatchers.IO,
            UserRepositoryImplSaveUserIdClosure2(userId, this)
        ).also {
            Timber.d("successfully saved user id")
            analytics.setProperties(
                PropertiesEvent(
                    "used_id",
                    userId.toString()
                )
            )
            analytics.setUserId(
                UserIdEvent(
                    userId.toString()
                )
            )
            Timber.d("successfully set user id analytics property")
        }
    }

    override suspend fun getUserId(): Result<UserId> {
        // Unlike the other reads here, this one runs on the default dispatcher. A missing row
        // becomes a failure whose message is "user id is null".
        return withContext(appDispatchers.default) {
            Timber.d("getting user id")
            userIdDao.getUserId()?.let { Result.success(it) }
                ?: Result.failure(NullPointerException("user id is null"))
        }.also {
            Timber.d("user id retrieval result: $it")
        }
    }

    override suspend fun getUserToken(): Result<String> {
        return withContext(appDispatchers.IO) {
            Timber.d("getting user token")
            // The temporary token takes precedence over the regular one
            temporaryTokenRepository.getTemporaryToken()?.token?.let { token ->
                Timber.d("returning temporary token: ${token.length} length")
                // Returning from the block here means the regular token DAO is never queried while
                // a temporary token exists.
                return@withContext token
            }
            // Reached only when there is no temporary token, or its token field is null.
            userTokenDao.getUserToken()?.token?.let { token ->
                Timber.d("returning regular user token: ${token.length} length")
                return@withContext token
            }
            // Null means neither source holds a token, and the outer elvis turns that into a
            // failure.
            null
        }?.let { token ->
            Timber.d("successfully retrieved token: ${token.length} length")
            Result.success(token)
        } ?: run {
            Timber.d("user token is null, user has not been enrolled previously")
            // The NullPointerException has no message, so callers can tell this case apart only by
            // its type.
            Result.failure(NullPointerException())
        }
    }

    /**
     * Reads only the regular token and returns the whole UserToken row, so its result can differ
     * from getUserToken while a temporary token is stored.
     */
    override suspend fun getRegularToken(): Result<UserToken> {
        return withContext(appDispatchers.IO) {
            Timber.d("getting regular user token")
            userTokenDao.getUserToken()
        }?.let { token ->
            Timber.d("successfully retrieved regular token: ${token.token.length} length")
            Result.success(token)
        } ?: run {
            Timber.d("regular token is null")
            Result.failure(NullPointerException())
        }
    }

    override suspend fun getTemporaryUserToken(): Result<String> {
        return withContext(appDispatchers.IO) {
            Timber.d("getting temporary user token")
            temporaryTokenRepository.getTemporaryToken()
        }?.let { token ->
            Timber.d("successfully retrieved temporary token: ${token.token.length} length")
            Result.success(token.token)
        } ?: run {
            Timber.d("temporary token is null")
            Result.failure(NullPointerException())
        }
    }

    override suspend fun deleteUserToken(): Result<Unit> {
        return withContext(appDispatchers.IO) {
            Timber.d("deleting user tokens")
            // Each source is checked before it is deleted. If nothing is stored, the call still
            // returns success, so a repeated call simply finds nothing.
            if (userTokenDao.getUserToken() != null) {
                Timber.d("regular user token is not null, deleting it")
                userTokenDao.deleteUserToken()
            }
            if (temporaryTokenRepository.getTemporaryToken() != null) {
                Timber.d("temporary user token is not null, deleting it")
                temporaryTokenRepository.removeTemporaryToken()
            }
            Result.success(Unit)
        }.also {
            Timber.d("successfully removed user and temporary tokens")
        }
    }

    override suspend fun saveUserEmail(email: String): Result<Unit> {
        return withContext(appDispatchers.IO) {
            Timber.d("saving user email")
            userEmailDao.updateUserEmail(UserEmail(email))
            Result.success(Unit)
        }.also {
            Timber.d("successfully saved user email")
            // Runs only after the storage block has returned, and the email is passed to analytics
            // exactly as given.
            analytics.setUserEmail(
                UserEmailEvent(
                    email
                )
            )
            Timber.d("successfully set user email property")
        }
    }

    override suspend fun getUserEmail(): Result<String> {
        return withContext(appDispatchers.IO) {
            Timber.d("getting user email")
            // This is null both when there is no row and when the row's userEmail is null, and
            // both cases map to the same failure.
            userEmailDao.getUserEmail()?.userEmail
        }?.let { userEmail ->
            Timber.d("successfully retrieved user email: ${userEmail.length} length")
            Result.success(userEmail)
        } ?: run {
            Timber.d("user email is null, user has not been enrolled previously")
            Result.failure(NullPointerException())
        }
    }

}
