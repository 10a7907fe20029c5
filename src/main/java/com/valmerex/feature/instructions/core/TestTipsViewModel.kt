package com.valmerex.feature.instructions.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valmerex.core.architecture.android.BaseViewModel
import com.valmerex.core.common.entities.EmptyEvent
import com.valmerex.core.common.entities.Event
import com.valmerex.core.common.entities.asEvent
import com.valmerex.core.test.api.domain.entity.ReleaseTestReason
import com.valmerex.core.test.api.domain.usecase.TestReleaseUseCase
import javax.inject.Inject
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.shareIn
import timber.log.Timber

/**
 * Interacts With Model And Notifies Changes Related To Instructions
 *
 * @property testReleaseUseCase Test Release Use Case For Releasing A Test When Testing Timeout
 */
class TestTipsViewModel @Inject constructor(
        private val testReleaseUseCase: TestReleaseUseCase
) : BaseViewModel() {

    /**
     * A Boolean Flag Which Indicates If The Current Test To Perform Is A Preview Test
     */
    var isPreviewTest: Boolean = false

    /**
     * A Boolean Flag Which Indicates If We Are Going To Test A Mobile Application
     */
    var isApplicationTesting: Boolean = false

    private var testTimeoutTimer: Job? = null

    private val _navigateToRecordingValidationFragment by lazy { MutableLiveData<EmptyEvent>() }

    /**
     * This Event Is Triggered Each Time We Have To Navigate To The Recording Validation Fragment
     */
    val navigateToRecordingValidationFragment: LiveData<EmptyEvent> by lazy { _navigateToRecordingValidationFragment }

    private val _navigateToWebTestingFragment by lazy { MutableLiveData<EmptyEvent>() }

    /**
     * This Event Is Triggered Each Time We Have To Navigate To The Web Testing Fragment
     */
    val navigateToWebTestingFragment: LiveData<EmptyEvent> by lazy { _navigateToWebTestingFragment }

    private val _navigateToApplicationTestingScreen by lazy { MutableLiveData<EmptyEvent>() }

    /**
     * This Event Is Triggered Each Time We Have To Navigate To The Application Testing Screen
     */
    val navigateToApplicationTestingScreen: LiveData<EmptyEvent> by lazy { _navigateToApplicationTestingScreen }

    override fun onCleared() {
        // Cancels the GlobalScope job here because viewModelScope cancellation does not reach it.
        cancelTestTimeoutTimer()

        super.onCleared()
    }

    /**
     * Sends [navigateToRecordingValidationFragment] event
     */
    fun navigateToRecordingValidationFragment() {
        Timber.d("sending navigate to recording validation fragment event")

        _navigateToRecordingValidationFragment.value = EmptyEvent()
    }

    /**
     * Sends [navigateToWebTestingFragment] event
     */
    fun navigateToWebTestingFragment() {
        Timber.d("sending navigate to web testing fragment event")

        _navigateToWebTestingFragment.value = EmptyEvent()
    }

    /**
     * Sends [navigateToApplicationTestingScreen] event
     */
    fun navigateToApplicationTestingFragment() {
        Timber.d("sending navigate to application testing fragment event")

        _navigateToApplicationTestingScreen.value = EmptyEvent()
    }

    /**
     * Starts The Test Timer Which Will Release The Test After A [TEST_TIMEOUT_THRESHOLD]
     *
     * @param testResultId The Result Id Of The Test
     */
    fun startTestTimeoutTimer(testResultId: Int): SharedFlow<Event<TestTimeoutState>> = callbackFlow<Event<TestTimeoutState>> {
        // Shared eagerly in viewModelScope, so the timer starts when this method is called, not
        // when collected. shareIn keeps no replay by default, so events sent before a collector
        // subscribes are lost.
        Timber.d("starting test timeout timer")

        // Only one timer may run at a time; the previous job is cancelled so it cannot release the
        // test later.
        if (testTimeoutTimer != null) {
            Timber.d("another test timeout timer has been running, canceling it")
            testTimeoutTimer?.cancel()
        }

        // With a zero interval the check below takes the single-release branch.
        val repeat = 0.toDuration(DurationUnit.MILLISECONDS)

        // The job runs in GlobalScope, so cancelling viewModelScope does not stop it; onCleared
        // cancels it through cancelTestTimeoutTimer.
        testTimeoutTimer = GlobalScope.launch {
            // Cancelling during this wait means the test is never released.
            delay(TEST_TIMEOUT_THRESHOLD)

            // A non-positive repeat interval releases the test only once
            if (repeat.inWholeMilliseconds <= 0) {
                Timber.d("test timeout threshold has been reached, releasing the test")
                // InProgress is sent before the release call, so collectors see it first and then
                // TestReleased or Error.
                send(TestTimeoutState.InProgress.asEvent())

                val result = testReleaseUseCase.invoke(testResultId, ReleaseTestReason.TesterQuitTest)

                if (result.isSuccess) {
                    Timber.d("successfully released test")
                    send(TestTimeoutState.TestReleased.asEvent())
                }

                // Checked apart from isSuccess; an Error event is sent only when the result
                // carries an exception.
                val cause = result.exceptionOrNull()
                if (cause != null) {
                    Timber.w(cause, "an error occurred while releasing the test")
                    send(TestTimeoutState.Error(cause).asEvent())
                }

                return@launch
            }

            while (isActive) {
                Timber.d("test timeout threshold has been reached, releasing the test")
                send(TestTimeoutState.InProgress.asEvent())

                val result = testReleaseUseCase.invoke(testResultId, ReleaseTestReason.TesterQuitTest)

                if (result.isSuccess) {
                    Timber.d("successfully released test")
                    send(TestTimeoutState.TestReleased.asEvent())
                }

                val cause = result.exceptionOrNull()
                if (cause != null) {
                    Timber.w(cause, "an error occurred while releasing the test")
                    send(TestTimeoutState.Error(cause).asEvent())
                }

                delay(repeat)
            }
        }

        // Keeps the flow open until its sharing scope ends; the closure runs when the flow closes.
        awaitClose(TestTipsViewModelStartTestTimeoutTimerClosure1x2(this@TestTipsViewModel))
    }.shareIn(scope = viewModelScope, started = SharingStarted.Eagerly)

    /**
     * Cancels The Test Timeout Timer
     */
    fun cancelTestTimeoutTimer() {
        Timber.d("canceling test timeout timer")

        testTimeoutTimer?.cancel()
        // Cleared so a later start sees no running timer and skips the cancel step.
        testTimeoutTimer = null
    }

}
