/*
 * Declares suspend operations for the user's regular token, read either as a string or as a
 * UserToken, and for a separate temporary token, each returning a Result.
 */
package com.valmerex.app.usecases

import com.valmerex.app.database.model.TokenType
import com.valmerex.app.database.model.UserToken
import com.valmerex.utilities.model.Result

interface UserTokenUseCase {
    /**
     * tokenType defaults to Bearer when a caller passes only the token string.
     */
    suspend fun saveUserToken(token: String, tokenType: TokenType = TokenType.Bearer): Result<Unit>
    suspend fun deleteUserToken(): Result<Unit>
    suspend fun getUserToken(): Result<String>
    suspend fun getRegularToken(): Result<UserToken>
    suspend fun saveTemporaryToken(temporaryToken: String): Result<Unit>
    suspend fun getTemporaryUserToken(): Result<String>
}
