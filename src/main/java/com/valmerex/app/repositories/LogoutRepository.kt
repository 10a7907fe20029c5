/*
 * Contract for logging the user out, reporting the outcome as a Result of Unit.
 */
package com.valmerex.app.repositories

import com.valmerex.utilities.model.Result

interface LogoutRepository {

    suspend fun logUserOut(): Result<Unit>
}
