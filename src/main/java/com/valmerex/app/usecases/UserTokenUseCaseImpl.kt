/*
 * Manages user tokens by forwarding each call to the user repository. It saves and deletes the
 * regular token, reads it as a string or as a UserToken, and saves or reads the temporary token.
 * Saves and deletion are logged, reads are not.
 */
package com.valmerex.app.usecases

import com.valmerex.app.database.model.TokenType
import com.valmerex.app.database.model.UserToken
import com.valmerex.app.repositories.UserRepository
import com.valmerex.utilities.model.Result
import timber.log.Timber
import javax.inject.Inject

class UserTokenUseCaseImpl @Inject constructor(
    private val userRepository: UserRepository,
) : UserTokenUseCase, BaseUseCase() {
    /**
     * The log omits both the token and its type.
     */
    override suspend fun saveUserToken(token: String, tokenType: TokenType): Result<Unit> {
        Timber.d("saving user token")
        return userRepository.saveUserToken(
            token = token,
            tokenType = tokenType
        )
    }

    override suspend fun deleteUserToken(): Result<Unit> {
        Timber.d("deleting user token")
        return userRepository.deleteUserToken()
    }

    override suspend fun getUserToken(): Result<String> = userRepository.getUserToken()

    override suspend fun getRegularToken(): Result<UserToken> = userRepository.getRegularToken()

    override suspend fun saveTemporaryToken(temporaryToken: String): Result<Unit> {
        // Only the token's length is logged, not its value; a 32-character token logs as "32
        // length".
        Timber.d("saving temporary token: ${temporaryToken.length} length")
        return userRepository.saveTemporaryToken(
            temporaryToken = temporaryToken
        )
    }

    override suspend fun getTemporaryUserToken(): Result<String> =
        userRepository.getTemporaryUserToken()
}
