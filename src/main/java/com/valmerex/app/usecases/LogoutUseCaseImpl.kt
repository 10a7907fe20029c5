/*
 * Delegates sign-out to LogoutRepository and logs the outcome before returning it.
 */
package com.valmerex.app.usecases

import com.valmerex.app.repositories.LogoutRepository
import com.valmerex.utilities.model.Result

import javax.inject.Inject

import timber.log.Timber

class LogoutUseCaseImpl @Inject constructor(
    private val logoutRepository: LogoutRepository
) : BaseUseCase(), LogoutUseCase {

    override suspend fun logUserOut(): Result<Unit> =
        logoutRepository.logUserOut().apply {
            Timber.d("user logout result: $this")
        }
}
