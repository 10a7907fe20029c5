/*
 * Thin layer over TestTokenRepository for the temporary test token. Each method logs and returns
 * the repository's Result as is, with no error mapping.
 */
package com.valmerex.app.usecases

import com.valmerex.app.database.model.TemporaryTestToken
import com.valmerex.app.repositories.TestTokenRepository
import com.valmerex.utilities.model.Result
import javax.inject.Inject
import timber.log.Timber

/**
 * Default implementation of [TemporaryTestTokenUseCase].
 *
 * @param testTokenRepository an instance of [TestTokenRepository].
 */
internal class TemporaryTestTokenUseCaseImpl @Inject constructor(
    private val testTokenRepository: TestTokenRepository
) : BaseUseCase(), TemporaryTestTokenUseCase {
    /**
     * The raw string is wrapped in a TemporaryTestToken before it reaches the repository.
     */
    override suspend fun saveTestToken(token: String): Result<Unit> {
        Timber.d("saving test token")
        return testTokenRepository.saveTestToken(
            temporaryTestToken = TemporaryTestToken(
                token = token
            )
        )
    }

    /**
     * The return type allows a Success holding null, so callers must handle that case separately
     * from an Error.
     */
    override suspend fun getTestToken(): Result<String?> {
        Timber.d("getting test token")
        return testTokenRepository.getTestToken()
    }

    override suspend fun deleteTestToken(): Result<Unit> {
        Timber.d("deleting test token")
        return testTokenRepository.deleteTestToken()
    }
}
