/*
 * Declares suspend operations that save, read and delete a temporary test token, and each one
 * reports its outcome as a Result.
 */
package com.valmerex.app.repositories

import com.valmerex.app.database.model.TemporaryTestToken
import com.valmerex.utilities.model.Result

interface TestTokenRepository {

    suspend fun saveTestToken(temporaryTestToken: TemporaryTestToken): Result<Unit>

    suspend fun getTestToken(): Result<String>

    suspend fun deleteTestToken(): Result<Unit>
}
