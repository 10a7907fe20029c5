/*
 * Stores, reads and removes the temporary test token through TemporaryTestTokenDao. Every call is
 * switched to the io dispatcher with withContext, and outcomes are reported as Result.
 */
package com.valmerex.app.repositories

import com.valmerex.app.database.inmemory.TemporaryTestTokenDao
import com.valmerex.app.database.model.TemporaryTestToken
import com.valmerex.utilities.AppDispatchers
import com.valmerex.utilities.model.Result

import javax.inject.Inject

import kotlinx.coroutines.withContext

import timber.log.Timber

class TestTokenRepositoryImpl @Inject constructor(
    val temporaryTestTokenDao: TemporaryTestTokenDao,
    private val appDispatchers: AppDispatchers
) : TestTokenRepository {

    override suspend fun saveTestToken(temporaryTestToken: TemporaryTestToken): Result<Unit> =
        withContext(appDispatchers.io) {
            Timber.d("saving test token")
            temporaryTestTokenDao.saveTestToken(temporaryTestToken)
            Result.success(Unit)
        }.apply {
            onSuccess { Timber.d("successfully saved test token") }
            onFailure { Timber.w("an error occurred while saving test token: $it") }
        }

    override suspend fun getTestToken(): Result<String> =
        withContext(appDispatchers.io) {
            Timber.d("getting test token")
            // A missing token record and a record with a null token both give failure with a
            // NullPointerException.
            temporaryTestTokenDao.getTestToken()?.token?.let {
                Timber.d("returning test token")
                Result.success(it)
            } ?: Result.failure(NullPointerException())
        }

    override suspend fun deleteTestToken(): Result<Unit> =
        withContext(appDispatchers.io) {
            Timber.d("deleting test token")
            temporaryTestTokenDao.deleteTestToken()
            // Success is reported whenever the DAO call returns. An exception from the DAO is
            // thrown to the caller and does not become a failure Result.
            Result.success(Unit)
        }
}
