/*
 * Runs test-taking operations for the UI by calling injected use cases in coroutines and reporting
 * how they turn out. Taking, releasing, status changes, deletion and the token check each return a
 * new liveData. Its block calls the use case once an observer becomes active and then emits the
 * result. Card retrieval, result saving and the updated upload instead run in viewModelScope, so
 * they start without any observer. A successful updated upload is announced through
 * testDataEventsFlow rather than LiveData.
 */
package com.valmerex.app.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.valmerex.app.model.TestCardsData
import com.valmerex.app.model.TestStatus
import com.valmerex.app.testtasks.TestData
import com.valmerex.app.testtasks.TestTaskResult
import com.valmerex.app.usecases.TemporaryTestTokenUseCase
import com.valmerex.app.usecases.TestCardsRetrievalUseCase
import com.valmerex.app.usecases.TestResultsDeleteUseCase
import com.valmerex.app.usecases.TestResultsSaveUseCase
import com.valmerex.app.usecases.TestResultsUploadUseCase
import com.valmerex.app.usecases.TestStatusChangeUseCase
import com.valmerex.app.usecases.TestTakingUseCase
import com.valmerex.core.architecture.android.BaseViewModel
import com.valmerex.core.common.entities.Event
import com.valmerex.core.test.api.domain.entity.ReleaseTestReason
import com.valmerex.core.test.api.domain.usecase.TestReleaseUseCase
import com.valmerex.utilities.model.Result
import com.valmerex.utilities.model.valueOrNull
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

class TestDataViewModel @Inject constructor(
    private val temporaryTestTokenUseCase: TemporaryTestTokenUseCase,
    internal val testCardsRetrievalUseCase: TestCardsRetrievalUseCase,
    internal val testResultsDeleteUseCase: TestResultsDeleteUseCase,
    private val testResultsUploadUseCase: TestResultsUploadUseCase,
    internal val testStatusChangeUseCase: TestStatusChangeUseCase,
    internal val testResultsSaveUseCase: TestResultsSaveUseCase,
    private val takeTestTakingUseCase: TestTakingUseCase,
    private val testReleaseUseCase: TestReleaseUseCase
) : BaseViewModel() {

    /**
     * One-off events delivered through testDataEventsFlow. Currently the only event is a
     * successful upload from sendTestResultsUpdated.
     */
    sealed class TestDataEvents {
        object OnTestResultsUploaded : TestDataEvents()
    }

    /**
     * Each public LiveData is a read-only view of the mutable field above it, backed by
     * SingleLiveData and wrapped in Event.
     */
    internal val _noTestsAvailable: MutableLiveData<Event<Unit>> = SingleLiveData()
    val noTestsAvailable: LiveData<Event<Unit>> = _noTestsAvailable
    internal val _testCardsRetrievalResult: MutableLiveData<Event<Result<TestCardsData>>> = SingleLiveData()
    val testCardsRetrievalResult: LiveData<Event<Result<TestCardsData>>> =
        _testCardsRetrievalResult

    /**
     * It is created with no replay and no buffer. emit suspends until every current collector has
     * received the value, and a value emitted with no collector is dropped. A screen must
     * therefore be collecting before an upload finishes, or it misses OnTestResultsUploaded.
     */
    private val _testDataEventsFlow = MutableSharedFlow<TestDataEvents>()
    val testDataEventsFlow: SharedFlow<TestDataEvents> = _testDataEventsFlow.asSharedFlow()

    @JvmOverloads
    fun retrieveTestCards(showProgress: Boolean = false) {
        // The first closure is the coroutine body. The second runs through invokeOnCompletion once
        // the job ends, whether it completes, fails or is cancelled. Both closures receive
        // showProgress and this view model.
        viewModelScope.launch(block = TestDataViewModelRetrieveTestCardsClosure(showProgress, this))
            .invokeOnCompletion(TestDataViewModelRetrieveTestCardsClosure2(showProgress, this))
    }

    /**
     * Every call builds a new LiveData, so each observed call makes its own takeTest request.
     * testTaskResultList defaults to null when there are no earlier task results to pass.
     */
    fun takeTest(
        testId: Int,
        deviceType: String,
        testTaskResultList: List<TestTaskResult>? = null
    ) = liveData {
        Timber.d("taking test")
        val result: Result<TestData> =
            takeTestTakingUseCase.takeTest(testId, deviceType, testTaskResultList)
        if (result.isSuccessful) Timber.d("successfully taken test")
        // The cast relies on isFailure meaning the value is a Result.Failure, so the exception can
        // be read for the log.
        if (result.isFailure) Timber.w("an error occurred while taking test: ${(result as Result.Failure).exception}")
        emit(result)
    }

    /**
     * Unlike the other methods, this result is checked with isSuccess and exceptionOrNull. An
     * exception is logged but still emitted inside the result, so observers must inspect it.
     */
    fun releaseTest(testId: Int, releaseTestReason: ReleaseTestReason) = liveData {
        Timber.d("releasing test")
        val result = testReleaseUseCase(testId, releaseTestReason)
        if (result.isSuccess) Timber.d("successfully released test")
        result.exceptionOrNull()?.let { Timber.w("an error occurred while releasing test: $it") }
        emit(result)
    }

    /**
     * The upload only starts once the returned LiveData is observed, and both success and failure
     * are emitted to the observer.
     */
    @Deprecated("Legacy code", ReplaceWith("sendTestResultsUpdated"))
    fun sendTestResults(
        testData: TestData,
        tasksResults: List<TestTaskResult>,
        questionsResults: List<TestTaskResult>,
        susQuestionsResults: List<TestTaskResult>,
        appData: JsonObject
    ) = liveData {
        Timber.d("sending test results")
        val result = testResultsUploadUseCase.sendTestResults(
            testData.resultId,
            testData,
            tasksResults,
            questionsResults,
            susQuestionsResults,
            appData
        )
        if (result.isSuccessful) Timber.d("successfully sent test results")
        if (result.isFailure) Timber.w("an error occurred while sending test results: ${(result as Result.Failure).exception}")
        emit(result)
    }

    /**
     * On failure nothing reaches the UI except a warning log. Only success produces an event.
     */
    fun sendTestResultsUpdated(
        testData: TestData,
        tasksResults: List<TestTaskResult>,
        questionsResults: List<TestTaskResult>,
        susQuestionsResults: List<TestTaskResult>,
        appData: JsonObject
    ) {
        // It runs in viewModelScope, so it proceeds without observers but is cancelled if the view
        // model is cleared mid-upload.
        viewModelScope.launch {
            Timber.d("sending test results")
            testResultsUploadUseCase.sendTestResults(
                testData.resultId,
                testData,
                tasksResults,
                questionsResults,
                susQuestionsResults,
                appData
            ).also { result ->
                if (result.isSuccessful) {
                    Timber.d("successfully sent test results")
                    _testDataEventsFlow.emit(TestDataEvents.OnTestResultsUploaded)
                }
                if (result.isFailure) Timber.w("an error occurred while sending test results: ${(result as Result.Failure).exception}")
            }
        }
    }

    /**
     * The status change runs inside liveData, so it happens only while the returned LiveData is
     * observed.
     */
    fun changeTestStatus(
        testData: TestData,
        testStatus: TestStatus,
        tasksResults: List<TestTaskResult>? = null
    ): LiveData<Result<Unit>> =
        liveData(block = TestDataViewModelChangeTestStatusClosure(testData, testStatus, this, tasksResults))

    fun saveTestResults(
        testData: TestData,
        tasksResults: List<TestTaskResult>,
        questionsResults: List<TestTaskResult>,
        susQuestionsResults: List<TestTaskResult>,
        appData: JsonObject?,
        videoFolderPath: String?
    ) {
        // The save is fire-and-forget: nothing is returned to the caller. appData and
        // videoFolderPath may be null and are passed through to the closure as they are.
        viewModelScope.launch(
            block = TestDataViewModelSaveTestResultsClosure(
                testData,
                this,
                tasksResults,
                questionsResults,
                susQuestionsResults,
                appData,
                videoFolderPath
            )
        )
    }

    /**
     * Like changeTestStatus, deletion happens only once the returned LiveData gains an active
     * observer.
     */
    fun deleteTestResultWithId(testId: Int): LiveData<Result<Unit>> =
        liveData(block = TestDataViewModelDeleteTestResultWithIdClosure(testId, this))

    fun isTokenTest(): LiveData<Boolean> = liveData {
        Timber.d("checking if current test is token test")
        val token = temporaryTestTokenUseCase.getTestToken().valueOrNull()
        // Whitespace-only tokens count as absent. For example, "" or "  " gives false and "abc"
        // gives true, and a null from valueOrNull also gives false.
        val isTokenTest = !token.isNullOrBlank()
        Timber.d("is current test a token test: $isTokenTest")
        emit(isTokenTest)
    }

}
