/*
 * Declares suspend accessors for the stored user token, temporary token, email and user id, each
 * wrapping its outcome in a Result.
 */
package com.valmerex.app.repositories

import com.valmerex.app.database.model.TokenType
import com.valmerex.app.database.model.UserId
import com.valmerex.app.database.model.UserToken
import com.valmerex.utilities.model.Result

interface UserRepository {
    suspend fun getTemporaryUserToken(): Result<String>
    suspend fun saveTemporaryToken(temporaryToken: String): Result<Unit>
    /**
     * Returns only the token text, while getRegularToken returns the full UserToken record.
     */
    suspend fun getUserToken(): Result<String>
    suspend fun getRegularToken(): Result<UserToken>
    /**
     * Callers that omit tokenType store a Bearer token.
     */
    suspend fun saveUserToken(
        token: String,
        tokenType: TokenType = TokenType.Bearer,
    ): Result<Unit>
    suspend fun saveUserEmail(email: String): Result<Unit>
    suspend fun getUserEmail(): Result<String>
    suspend fun saveUserId(userId: Int): Result<Unit>
    suspend fun getUserId(): Result<UserId>
    suspend fun deleteUserToken(): Result<Unit>
}
