/*
 * Keeps the current user token by combining the persistent and the temporary token streams.
 * Collection starts in the constructor and runs on the io dispatcher in GlobalScope, with no owner
 * that cancels it. combine emits only after both streams have emitted once, so until then the
 * cached token and the header stay null. getAuthorizationHeader only reads the cached token.
 */
package com.valmerex.app.api

import com.valmerex.app.database.dao.UserTokenDao
import com.valmerex.app.database.inmemory.TemporaryUserTokenDao
import com.valmerex.app.database.model.UserToken
import com.valmerex.utilities.AppDispatchers
import java.util.concurrent.locks.ReentrantLock
import javax.inject.Inject
import kotlin.concurrent.withLock
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import timber.log.Timber

class OAuth2AuthorizationProviderImpl @Inject constructor(
    userTokenDao: UserTokenDao,
    temporaryUserTokenDao: TemporaryUserTokenDao,
    appDispatchers: AppDispatchers
) : OAuth2AuthorizationProvider {
    /**
     * Holds whichever of the two tokens is non-null, and null when neither is.
     */
    private var userToken: UserToken? = null

    private val reentrantLock = ReentrantLock()

    init {
        Timber.d("initializing user token provider")

        userTokenDao.observeUserTokenUpdates().combine(
            temporaryUserTokenDao.observeUserTokenUpdates()
        ) { persistentToken, temporaryToken ->
            Timber.d(
                "received token update, is persistent token null: %s, is temporary token null: %s",
                persistentToken == null,
                temporaryToken == null
            )

            reentrantLock.withLock {
                // At most one source may hold a token; if both do, the exception ends this
                // collection and the cached token stops changing.
                userToken = when {
                    // no token available
                    (persistentToken == null && temporaryToken == null) -> null
                    // temporary token only
                    (persistentToken == null && temporaryToken != null) -> temporaryToken
                    // persistent token only
                    (persistentToken != null && temporaryToken == null) -> persistentToken
                    // both - should never happen
                    else -> throw IllegalStateException("both tokens cannot be non-null at the same time")
                }
            }

            Timber.d("updated user token, is user token null: ${userToken == null}")
        }.flowOn(appDispatchers.io).launchIn(GlobalScope)
    }

    override fun getAuthorizationHeader() =
        userToken?.run {
            // Example: a token whose authorizationToken is abc gives the pair Authorization to
            // abc; the value is passed on without any prefix.
            AUTHORIZATION_KEY to authorizationToken
        }

    companion object {
        const val AUTHORIZATION_KEY = "Authorization"
    }
}
