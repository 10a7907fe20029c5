/*
 * Fetches test cards through the view model's retrieval use case and publishes the outcome into
 * the view model's event fields, optionally showing the progress bar first. A non-empty card list
 * and a failure both go to the retrieval result field. A successful but empty result goes to a
 * separate no-tests event instead.
 */
package com.valmerex.app.viewmodels

import com.valmerex.core.common.entities.asEvent
import com.valmerex.utilities.model.Result

import kotlinx.coroutines.CoroutineScope

import timber.log.Timber

internal class TestDataViewModelRetrieveTestCardsClosure(
    private val showProgress: Boolean,
    private val model: TestDataViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Timber.d("getting test cards")
        Timber.d("should show progress: $showProgress")
        // This block shows the progress bar but never hides it.
        if (showProgress) {
            Timber.d("showing progress bar")
            model.showProgressBar()
        }
        val result = model.testCardsRetrievalUseCase.retrieveTestCards()
        if (result.isSuccessful) {
            result.doOnSuccess { testCardsData ->
                Timber.d("successfully received test cards data: ${testCardsData.testCardList?.size} items")
                // A null list and a zero-size list take this branch alike, so observers of the
                // retrieval result see nothing for them.
                if (testCardsData.testCardList.isNullOrEmpty()) {
                    Timber.w("test cards list is null or empty")
                    model._noTestsAvailable.value = Unit.asEvent()
                } else {
                    Timber.d("test cards list is not null or empty")
                    model._testCardsRetrievalResult.value = Result.success(testCardsData).asEvent()
                }
            }
        }
        if (result.isFailure) {
            result.doOnFailure { exception ->
                Timber.w("error receiving test cards list: $exception")
                // The exception is wrapped as a failed Result, so one observer handles both
                // outcomes.
                model._testCardsRetrievalResult.value = Result.failure(exception).asEvent()
            }
        }
    }
}
