/*
 * Contract for saving, reading and removing a temporary token; reading returns null when none is
 * available.
 */
package com.valmerex.app.repositories

import com.valmerex.app.database.model.UserToken

interface TemporaryTokenRepository {

    suspend fun saveTemporaryToken(temporaryToken: String)

    suspend fun getTemporaryToken(): UserToken?

    suspend fun removeTemporaryToken()
}
