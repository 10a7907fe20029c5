/*
 * Saves the user token by pairing the token text with its TokenType in one UserToken and writing
 * it through userTokenDao. It returns Result.success once the write returns.
 */
package com.valmerex.app.repositories

import com.valmerex.app.database.model.TokenType
import com.valmerex.app.database.model.UserToken
import com.valmerex.utilities.model.Result
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

internal class UserRepositoryImplSaveUserTokenClosure2(
    private val token: String,
    private val userRepositoryImpl: UserRepositoryImpl,
    private val tokenType: TokenType,
) : suspend (CoroutineScope) -> Result.Success<Unit> {

    override suspend fun invoke(scope: CoroutineScope): Result.Success<Unit> {
        // Only the length is logged, so the token text stays out of the log.
        Timber.d("saving user token: ${token.length} length")
        val userToken = UserToken(token, tokenType)
        userRepositoryImpl.userTokenDao.saveUserToken(userToken)
        return Result.success(Unit)
    }
}
