/*
 * Declares two ways to sign a user in by email, with a token or with a password, each yielding
 * user data in a Result.
 */
package com.valmerex.app.usecases

import com.valmerex.app.model.UserData
import com.valmerex.utilities.model.Result

interface LoginUseCase {

    suspend fun loginWithToken(email: String, token: String): Result<UserData>

    suspend fun loginWithPassword(email: String, password: String): Result<UserData>
}
