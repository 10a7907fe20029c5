/*
 * Signs a user in by password or by token, each giving UserData wrapped in a Result.
 */
package com.valmerex.app.repositories

import com.valmerex.app.model.UserData
import com.valmerex.utilities.model.Result

interface LoginRepository {
    suspend fun loginWithPassword(email: String, password: String): Result<UserData>
    suspend fun loginWithToken(email: String, token: String): Result<UserData>
}
