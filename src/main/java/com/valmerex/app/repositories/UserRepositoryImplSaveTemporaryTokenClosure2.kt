/*
 * Saves a temporary token through temporaryTokenRepository and then reports Result.success,
 * logging only the token's length. An exception thrown by the save is not turned into a failure
 * here.
 */
package com.valmerex.app.repositories

import com.valmerex.utilities.model.Result
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

internal class UserRepositoryImplSaveTemporaryTokenClosure2(
    private val temporaryToken: String,
    private val userRepositoryImpl: UserRepositoryImpl,
) : suspend (CoroutineScope) -> Result.Success<Unit> {

    override suspend fun invoke(scope: CoroutineScope): Result.Success<Unit> {
        Timber.d("saving temporary token: ${temporaryToken.length} length")
        userRepositoryImpl.temporaryTokenRepository.saveTemporaryToken(temporaryToken)
        return Result.success(Unit)
    }
}
