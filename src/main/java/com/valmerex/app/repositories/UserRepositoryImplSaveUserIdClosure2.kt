/*
 * Stores a user id by wrapping it in UserId and passing it to userIdDao.updateUserData, then
 * reports Result.success. Any exception from the DAO call leaves invoke rather than becoming a
 * failure.
 */
package com.valmerex.app.repositories

import com.valmerex.app.database.model.UserId
import com.valmerex.utilities.model.Result
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

internal class UserRepositoryImplSaveUserIdClosure2(
    private val userId: Int,
    private val userRepositoryImpl: UserRepositoryImpl,
) : suspend (CoroutineScope) -> Result.Success<Unit> {

    override suspend fun invoke(scope: CoroutineScope): Result.Success<Unit> {
        Timber.d("saving user id: $userId")
        userRepositoryImpl.userIdDao.updateUserData(UserId(userId))
        return Result.success(Unit)
    }
}
