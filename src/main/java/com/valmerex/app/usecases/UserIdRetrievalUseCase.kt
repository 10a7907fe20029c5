/*
 * Declares one suspend operation that reads the user's UserId as a Result.
 */
package com.valmerex.app.usecases

import com.valmerex.app.database.model.UserId
import com.valmerex.utilities.model.Result

interface UserIdRetrievalUseCase {
    suspend fun getUserId(): Result<UserId>
}
