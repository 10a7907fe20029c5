package com.valmerex.app.usecases

import com.valmerex.app.database.model.TemporaryTestToken
import com.valmerex.app.repositories.TestTokenRepository
import com.valmerex.utilities.model.Result
import javax.inject.Inject
import timber.log.Timber

/**
 * Default implementation of [TemporaryTestTokenUseCase].
 *
 * @param testsRepository an instance of [TestTokenRepository].
 */
internal class TemporaryTestTokenUseCaseImpl @Inject constructor(
    private val testsRepository: TestTokenRepository
) : BaseUseCase(), TemporaryTestTokenUseCase {
    override suspend fun saveTestToken(token: String): Result<Unit> {
        Timber.d("saving test token")
        return testsRepository.saveTestToken(
            temporaryTestToken = TemporaryTestToken(
                token = token
            )
        )
    }

    override suspend fun getTestToken(): Result<String?> {
        Timber.d("getting test token")
        return testsRepository.getTestToken()
    }

    override suspend fun deleteTestToken(): Result<Unit> {
        Timber.d("deleting test token")
        return testsRepository.deleteTestToken()
    }
}
