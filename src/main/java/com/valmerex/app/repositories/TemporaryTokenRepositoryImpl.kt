/*
 * Stores, reads and deletes temporary tokens through an in-memory DAO. Each DAO call runs inside
 * withContext on the IO dispatcher and finishes before the debug log after it is written.
 */
package com.valmerex.app.repositories

import com.valmerex.app.database.inmemory.TemporaryUserTokenDao
import com.valmerex.app.database.model.TokenType
import com.valmerex.app.database.model.UserToken
import com.valmerex.utilities.AppDispatchers
import javax.inject.Inject
import kotlinx.coroutines.withContext
import timber.log.Timber

class TemporaryTokenRepositoryImpl @Inject constructor(
    private val temporaryUserTokenDao: TemporaryUserTokenDao,
    private val appDispatchers: AppDispatchers
) : TemporaryTokenRepository {

    override suspend fun saveTemporaryToken(temporaryToken: String) {
        withContext(appDispatchers.io) {
            // The raw string is wrapped as a UserToken tagged TokenType.TemporaryToken, which sets
            // it apart from the token type the DAO's other records may carry.
            temporaryUserTokenDao.saveUserToken(
                UserToken(
                    token = temporaryToken,
                    tokenType = TokenType.TemporaryToken
                )
            )
        }
        Timber.d("successfully saved temporary token")
    }

    override suspend fun getTemporaryToken(): UserToken? {
        val userToken = withContext(appDispatchers.io) {
            // Whatever the DAO returns, including null, goes to the caller unchanged; the log line
            // after this is written even when no token was found.
            temporaryUserTokenDao.getUserToken()
        }
        Timber.d("received temporary token from DB")
        return userToken
    }

    override suspend fun removeTemporaryToken() {
        withContext(appDispatchers.io) {
            // Takes no argument, so this clears whatever the DAO holds rather than one chosen
            // token.
            temporaryUserTokenDao.deleteUserToken()
        }
        Timber.d("removed all temporary tokens")
    }
}
