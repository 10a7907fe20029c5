package com.valmerex.app.usecases

import com.valmerex.utilities.model.Result

/**
 * Saves and retrieves temporary test token.
 */
interface TemporaryTestTokenUseCase {
    /**
     * Saves temporary test token.
     * @param token a temporary test token.
     * @return a [Result] indicating whether token saving was successful or not.
     */
    suspend fun saveTestToken(token: String): Result<Unit>

    /**
     * Retrieves temporary test token.
     * @return a [Result] containing a temporary test token.
     */
    suspend fun getTestToken(): Result<String?>

    /**
     * Deletes temporary test token.
     * @return a [Result] indicating whether token deleting was successful or not.
     */
    suspend fun deleteTestToken(): Result<Unit>
}
