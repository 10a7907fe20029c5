/*
 * Passes each login request unchanged to LoginRepository and returns its Result of user data.
 * Neither method checks the email, token or password before the call.
 */
package com.valmerex.app.usecases

import com.valmerex.app.model.UserData
import com.valmerex.app.repositories.LoginRepository
import com.valmerex.utilities.model.Result

import javax.inject.Inject

class LoginUseCaseImpl @Inject constructor(
    private val loginRepository: LoginRepository
) : BaseUseCase(), LoginUseCase {

    override suspend fun loginWithToken(email: String, token: String): Result<UserData> =
        loginRepository.loginWithToken(email, token)

    override suspend fun loginWithPassword(email: String, password: String): Result<UserData> =
        loginRepository.loginWithPassword(email, password)
}
