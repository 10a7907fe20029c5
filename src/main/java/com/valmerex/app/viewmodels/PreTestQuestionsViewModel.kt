/*
 * Runs test taking and screener validation in coroutines and hands their outcomes to the UI
 * wrapped in Event objects. takeTest picks the preview or regular use case and shows a progress
 * bar before the call. It hides the bar once the coroutine finishes, then posts success or failure
 * to takeTestResult. validateScreener instead returns a new LiveData on each call that emits one
 * validity event.
 */
package com.valmerex.app.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.valmerex.app.testtasks.TestData
import com.valmerex.app.testtasks.TestTaskResult
import com.valmerex.app.usecases.PreviewTestsUseCase
import com.valmerex.app.usecases.ScreenerValidationUseCase
import com.valmerex.app.usecases.TestTakingUseCase
import com.valmerex.core.architecture.android.BaseViewModel
import com.valmerex.core.common.entities.Event
import com.valmerex.core.common.entities.asEvent
import com.valmerex.utilities.model.Result
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

class PreTestQuestionsViewModel @Inject constructor(
    private val testTakingUseCase: TestTakingUseCase,
    private val previewTestsUseCase: PreviewTestsUseCase,
    private val screenerValidationUseCase: ScreenerValidationUseCase
) : BaseViewModel() {

    /**
     * Only this class writes the value; observers see it through the read-only takeTestResult
     * below.
     */
    private val _takeTestResult = SingleLiveData<Event<Result<TestData>>>()
    val takeTestResult: LiveData<Event<Result<TestData>>>
        get() = _takeTestResult

    fun takeTest(testId: Int, deviceType: String, isPreview: Boolean = false, testTaskResultList: List<TestTaskResult>? = null) {
        viewModelScope.launch {
            Timber.d("taking test, test id: $testId, device type: $deviceType, test tasks result list size: ${testTaskResultList?.size}")
            Timber.d("showing progress bar")
            showProgressBar()

            // When isPreview is true, the preview use case gets only testId, so deviceType and
            // testTaskResultList are ignored.
            val result = if (!isPreview) {
                testTakingUseCase.takeTest(testId, deviceType, testTaskResultList)
            } else {
                previewTestsUseCase.takePreviewTest(testId)
            }

            result.onSuccess { testData ->
                Timber.d("successfully taken test")
                _takeTestResult.value = Result.success(testData).asEvent()
            }

            result.onFailure { exception ->
                Timber.w("an error occurred while taking test: $exception")
                _takeTestResult.value = Result.failure(exception).asEvent()
            }
        }.invokeOnCompletion {
            Timber.d("sending hide progress bar event")
            hideProgressBar()
        }
    }

    fun validateScreener(
        testId: Int,
        testTaskResult: TestTaskResult,
        isPreview: Boolean = false
    ): LiveData<Event<Boolean>> = liveData {
        Timber.d("validating screener with id: ${testTaskResult.id}")
        val valid = screenerValidationUseCase.validateScreener(testId, testTaskResult, isPreview)
        Timber.d("received screener validation result, is screener valid: $valid")
        emit(valid.asEvent())
    }

}
