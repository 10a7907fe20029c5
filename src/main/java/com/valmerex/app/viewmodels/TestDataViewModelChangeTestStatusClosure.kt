/*
 * Wraps a test status change as a suspend function of a LiveDataScope. It calls the view model's
 * status change use case with the stored test data, status and optional task results. It logs the
 * outcome and then emits the resulting Result to the scope.
 */
package com.valmerex.app.viewmodels

import androidx.lifecycle.LiveDataScope

import com.valmerex.app.model.TestStatus
import com.valmerex.app.testtasks.TestData
import com.valmerex.app.testtasks.TestTaskResult
import com.valmerex.utilities.model.Result

import timber.log.Timber

internal class TestDataViewModelChangeTestStatusClosure(
    private val testData: TestData,
    private val testStatus: TestStatus,
    private val model: TestDataViewModel,
    private val tasksResults: List<TestTaskResult>?,
) : suspend (LiveDataScope<Result<Unit>>) -> Unit {
    /**
     * The use case call suspends here, so nothing is emitted until the status change returns.
     */
    override suspend fun invoke(scope: LiveDataScope<Result<Unit>>) {
        Timber.d("changing test status, test id: ${testData.resultId}, test status: $testStatus")
        val result = model.testStatusChangeUseCase.changeTestStatus(
            testData = testData,
            testStatus = testStatus,
            tasksResults = tasksResults,
        )
        if (result.isSuccessful) {
            result.doOnSuccess { Timber.d("successfully changed test status") }
        }
        if (result.isFailure) {
            result.doOnFailure {
                Timber.w("an error occurred while changing test status: $it")
            }
        }
        // The result is emitted whether it succeeded or failed, so observers receive a value
        // either way and must check it themselves.
        scope.emit(value = result)
    }
}
