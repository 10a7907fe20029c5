/*
 * Deletes one test result by id through the view model's delete use case, logs the outcome and
 * emits the Result to the LiveDataScope.
 */
package com.valmerex.app.viewmodels

import androidx.lifecycle.LiveDataScope

import com.valmerex.utilities.model.Result

import timber.log.Timber

internal class TestDataViewModelDeleteTestResultWithIdClosure(
    private val testId: Int,
    private val model: TestDataViewModel,
) : suspend (LiveDataScope<Result<Unit>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Result<Unit>>) {
        Timber.d("deleting test result with id: $testId")
        val result = model.testResultsDeleteUseCase.deleteTestResult(testId = testId)
        if (result.isSuccessful) {
            result.doOnSuccess { Timber.d("successfully deleted test result with id: $testId") }
        }
        if (result.isFailure) {
            result.doOnFailure { Timber.w("an error occurred while deleting test result with id: $testId") }
        }
        // The result is emitted on both success and failure, so observers always get one value.
        scope.emit(value = result)
    }
}
