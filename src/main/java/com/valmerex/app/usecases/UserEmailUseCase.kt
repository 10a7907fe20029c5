/*
 * Declares suspend operations to save the user's email and read it back, each wrapped in a Result.
 */
package com.valmerex.app.usecases

import com.valmerex.utilities.model.Result

interface UserEmailUseCase {
    suspend fun saveUserEmail(email: String): Result<Unit>
    suspend fun getUserEmail(): Result<String>
}
