/*
 * Stores and reads the user's email by delegating both calls straight to the user repository, with
 * no logging and no change to input or output.
 */
package com.valmerex.app.usecases

import com.valmerex.app.repositories.UserRepository
import com.valmerex.utilities.model.Result
import javax.inject.Inject

class UserEmailUseCaseImpl @Inject constructor(
    private val userRepository: UserRepository,
) : UserEmailUseCase, BaseUseCase() {
    override suspend fun saveUserEmail(email: String): Result<Unit> =
        userRepository.saveUserEmail(email = email)

    override suspend fun getUserEmail(): Result<String> = userRepository.getUserEmail()
}
