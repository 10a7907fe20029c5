/*
 * Declares the sign-out action, reporting success or failure through a Result of Unit.
 */
package com.valmerex.app.usecases

import com.valmerex.utilities.model.Result

interface LogoutUseCase {

    suspend fun logUserOut(): Result<Unit>
}
