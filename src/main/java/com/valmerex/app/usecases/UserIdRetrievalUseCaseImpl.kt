/*
 * Reads the user's id from the user repository, logs only that the read happens, and returns the
 * repository's Result unchanged.
 */
package com.valmerex.app.usecases

import com.valmerex.app.database.model.UserId
import com.valmerex.app.repositories.UserRepository
import com.valmerex.utilities.model.Result
import timber.log.Timber
import javax.inject.Inject

class UserIdRetrievalUseCaseImpl @Inject constructor(
    private val userRepository: UserRepository,
) : UserIdRetrievalUseCase, BaseUseCase() {
    override suspend fun getUserId(): Result<UserId> {
        Timber.d("getting user id")
        return userRepository.getUserId()
    }

}
