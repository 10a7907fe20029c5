/*
 * Runs one web test session: it keeps the ordered task list and the per-task results, and exposes
 * progress, time labels and one-shot recording events to observers as LiveData. Assigning testData
 * resets the session synchronously: task counters, persisted running data, the time label, the
 * device info and both timers. Recording callbacks drive two separate countdowns. The test timer
 * starts when recording starts, and the pause timer runs only while recording is paused. Each
 * result's start and finish are whole seconds of the test timer's elapsed time, and every saved
 * result triggers a full save unless the test is a preview. releaseResources puts the shared state
 * back to empty.
 */
package com.valmerex.app.webtesting

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.valmerex.app.TickerState
import com.valmerex.app.TimerUseCase
import com.valmerex.app.testtasks.DeviceInfoUtils
import com.valmerex.app.testtasks.TestData
import com.valmerex.app.testtasks.TestTask
import com.valmerex.app.testtasks.TestTaskResult
import com.valmerex.app.testtasks.durationInMillis
import com.valmerex.app.usecases.RunningTestDataUseCase
import com.valmerex.app.usecases.TestResultsSaveUseCase
import com.valmerex.core.common.entities.EmptyEvent
import com.valmerex.core.common.entities.Event
import com.valmerex.core.common.entities.asEvent
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

/**
 * Two separate TimerUseCase instances are injected: one times the whole test and the other limits
 * pauses, and init collects each one's state flow on coroutineScope.
 */
class WebTestingDelegateImpl @Inject constructor(
    private val deviceInfoUtils: DeviceInfoUtils,
    private val testResultsSaveUseCase: TestResultsSaveUseCase,
    private val runningTestDataUseCase: RunningTestDataUseCase,
    @ApplicationContext
    private val applicationContext: Context,
    private val testRunningTimer: TimerUseCase,
    private val testPauseTimer: TimerUseCase,
    private val coroutineScope: CoroutineScope
) : WebTestingDelegate {

    /**
     * Holds an index into allTasksList, not the caller's task number, because
     * updateCurrentTaskNumber stores indexOf(task); leftTasksList uses it as the subList start.
     */
    internal val _currentTaskNumber = MutableLiveData<Int>(0)
    override val currentTaskNumber: LiveData<Int>
        get() = _currentTaskNumber

    /**
     * Has no value until testData is assigned, then equals the task count.
     */
    internal val _overallTasksQuantity = MutableLiveData<Int>()
    override val overallTasksQuantity: LiveData<Int>
        get() = _overallTasksQuantity

    /**
     * Set once from the full test duration in initializeTestData, then refreshed on each Running
     * tick of the test timer.
     */
    private val _timeLeftString = MutableLiveData<String>()
    override val timeLeftString: LiveData<String>
        get() = _timeLeftString


    private val _loadUrlEvent: MutableLiveData<Event<String>> by lazy(WebTestingDelegateImpl_loadUrlEventClosure2)
    override val loadUrlEvent: LiveData<Event<String>> by lazy { _loadUrlEvent }

    private val _resumeScreenRecording: MutableLiveData<EmptyEvent> by lazy(WebTestingDelegateImpl_resumeScreenRecordingClosure2)
    override val resumeScreenRecording: LiveData<EmptyEvent> by lazy { _resumeScreenRecording }

    private val _pauseScreenRecording: MutableLiveData<EmptyEvent> by lazy(WebTestingDelegateImpl_pauseScreenRecordingClosure2)
    override val pauseScreenRecording: LiveData<EmptyEvent> by lazy { _pauseScreenRecording }

    private val _stopScreenRecording: MutableLiveData<EmptyEvent> by lazy(WebTestingDelegateImpl_stopScreenRecordingClosure2)
    override val stopScreenRecording: LiveData<EmptyEvent> by lazy { _stopScreenRecording }

    private val _onRecordingResumed: MutableLiveData<EmptyEvent> by lazy(WebTestingDelegateImpl_onRecordingResumedClosure2)
    override val onRecordingResumed: LiveData<EmptyEvent> by lazy { _onRecordingResumed }

    private val _onRecordingPaused: MutableLiveData<EmptyEvent> by lazy(WebTestingDelegateImpl_onRecordingPausedClosure2)
    override val onRecordingPaused: LiveData<EmptyEvent> by lazy { _onRecordingPaused }

    private val _pauseTimeLeftString: MutableLiveData<String> by lazy(WebTestingDelegateImpl_pauseTimeLeftStringClosure2)
    override val pauseTimeLeftString: LiveData<String> by lazy { _pauseTimeLeftString }

    private val _onPauseTimeElapsed: MutableLiveData<EmptyEvent> by lazy(WebTestingDelegateImpl_onPauseTimeElapsedClosure2)
    override val onPauseTimeElapsed: LiveData<EmptyEvent> by lazy { _onPauseTimeElapsed }

    private val _onTestTimeElapsed: MutableLiveData<EmptyEvent> by lazy(WebTestingDelegateImpl_onTestTimeElapsedClosure2)
    override val onTestTimeElapsed: LiveData<EmptyEvent> by lazy { _onTestTimeElapsed }

    /**
     * Replaced on every testData assignment and sent as appData with every save.
     */
    override var deviceInfoPayload: JsonObject = JsonObject()

    /**
     * The setter runs initializeTestData synchronously, so even assigning TestData.EMPTY in
     * releaseResources goes through the full reset.
     */
    override var testData = TestData.EMPTY
        set(value) {
            field = value
            initializeTestData(value)
        }

    private var allTasksList: List<TestTask> = emptyList()

    /**
     * A LinkedHashMap keyed by result id keeps insertion order, so values.last() and
     * entries.last() give the most recently added result; updating an existing id keeps its
     * position.
     */
    private val _taskResultsMap = LinkedHashMap<Int, TestTaskResult>()

    /**
     * Example: with 5 tasks and a current number of 2, this returns the tasks at indices 2, 3 and
     * 4; a null value counts as 0.
     */
    override val leftTasksList: List<TestTask>
        get() {
            val start = currentTaskNumber.value ?: 0
            val end = allTasksList.size
            return allTasksList.subList(start, end)
        }

    /**
     * toList returns a copy, so callers and savers get a snapshot rather than the live map.
     */
    override val taskResultsList: List<TestTaskResult>
        get() = _taskResultsMap.values.toList()

    override val isPaused
        get() = testRunningTimer.isPaused

    override val isTestRunning
        get() = testRunningTimer.isRunning

    init {
        // Finished emits the test-elapsed event and Running formats the remaining milliseconds;
        // other states are ignored. Setting LiveData.value needs the main thread, so these
        // collectors rely on coroutineScope dispatching there.
        testRunningTimer
            .timerStateFlow
            .onEach {
                if (it == TickerState.Finished) {
                    Timber.d("on test time elapsed")
                    _onTestTimeElapsed.value = EmptyEvent()
                } else if (it is TickerState.Running) {
                    val ticks = it.remainingTime.inWholeMilliseconds
                    _timeLeftString.value = TestingTimeConverter.convertMillisToString(
                        context = applicationContext,
                        millisecondsLeft = ticks
                    )
                }
            }
            .launchIn(coroutineScope)

        // Mirrors the test-timer collector above, but feeds the pause label and the pause-elapsed
        // event.
        testPauseTimer
            .timerStateFlow
            .onEach {
                if (it == TickerState.Finished) {
                    Timber.d("on pause time elapsed")
                    _onPauseTimeElapsed.value = EmptyEvent()
                } else if (it is TickerState.Running) {
                    val ticks = it.remainingTime.inWholeMilliseconds
                    _pauseTimeLeftString.value = TestingTimeConverter.convertMillisToString(
                        context = applicationContext,
                        millisecondsLeft = ticks
                    )
                }
            }
            .launchIn(coroutineScope)
    }

    /**
     * When true, results are kept in memory but never passed to testResultsSaveUseCase.
     */
    override var isPreviewTest = false

    override fun updateCurrentTaskNumber(task: TestTask, taskNumber: Int) {

        // The update runs in a launched coroutine, so currentTaskNumber changes only after this
        // call returns.
        coroutineScope.launch {
            val previousTaskNumber = currentTaskNumber.value
            Timber.d("updating current task number, previous task number: $previousTaskNumber, new task number: $taskNumber")
            val taskOrdinalNumberInList = allTasksList.indexOf(task)
            Timber.d("task ordinal number in overall tasks list: $taskOrdinalNumberInList")
            _currentTaskNumber.value = taskOrdinalNumberInList

            // Persists the new index against the test's resultId, so the running data tracks the
            // current task.
            runningTestDataUseCase.getAndUpdateTestData(
                testData.resultId,
                WebTestingDelegateImplUpdateCurrentTaskNumberClosure1x1(taskOrdinalNumberInList)
            )

            // The previous task is the one just before the new index in allTasksList, and it is
            // stamped only if it already has a result. Example: 95.7 s passed stores finishedAt =
            // 95.
            if (taskNumber > 0) {
                Timber.d("updating finish time of previous task")
                _taskResultsMap[allTasksList[taskOrdinalNumberInList - 1].taskId]?.apply {
                    finishedAt = testRunningTimer.timePassed.inWholeSeconds.toInt()
                    Timber.d("successfully updated finish time of last task: $this")
                }
            } else {
                Timber.d("cannot update previous task as current task is the first one")
            }
        }
    }

    /**
     * This is the only save that passes the video folder path. The countdown starts whether or not
     * the test is a preview.
     */
    override fun onRecordingStarted(recordingDirectory: String?) {

        Timber.d("on recording started, recording directory: $recordingDirectory")

        if (isPreviewTest.not()) {

            coroutineScope.launch {
                Timber.d("saving test results to db")
                testResultsSaveUseCase.saveTestResults(
                    testData = testData,
                    tasksResults = taskResultsList,
                    appData = deviceInfoPayload,
                    videoFolderPath = recordingDirectory
                )
            }
        }

        Timber.d("starting countdown timer")
        startCountdownTimer()

    }

    override fun pauseRecording() {
        Timber.d("sending pause recording event")
        _pauseScreenRecording.value = EmptyEvent()
    }

    override fun resumeRecording() {
        Timber.d("sending resume recording event")
        _resumeScreenRecording.value = EmptyEvent()
    }

    /**
     * Once the pause timer exists, later pauses resume the same countdown instead of starting a
     * new one, until a reset clears it.
     */
    override fun onRecordingPaused() {
        Timber.d("sending recording paused event")
        _onRecordingPaused.value = EmptyEvent()

        if (testPauseTimer.isInitialized) {
            Timber.d("resuming pause timer")
            testPauseTimer.resume()
        } else {
            Timber.d("starting pause timer")
            // a pause lasts at most 420 seconds
            testPauseTimer.startTimer(420L.seconds)
        }
    }

    /**
     * Pausing the pause timer freezes what is left of the pause allowance while recording
     * continues.
     */
    override fun onRecordingResumed() {
        Timber.d("sending recording resumed event")
        _onRecordingResumed.value = EmptyEvent()
        Timber.d("pausing pause timer")
        testPauseTimer.pause()
    }

    override fun onRecordingStopped(recordingDirectory: String?) {
        Timber.d("sending recording stopped event, directory: $recordingDirectory")
        // Only the pause timer is stopped here; the test timer is left as it is.
        testPauseTimer.stopSafe()
    }

    /**
     * Stamps the finish time on the most recently added result before the stop event goes out;
     * with no results, nothing is stamped.
     */
    override fun stopRecording() {
        Timber.d("sending recording stop event")
        Timber.d("updating finish time of previous task")
        _taskResultsMap
            .takeIf {
                it.isNotEmpty()
            }?.entries?.last()?.value?.apply {
                finishedAt = testRunningTimer.timePassed.inWholeSeconds.toInt()
                Timber.d("successfully updated task finish time: $this")
            }

        _stopScreenRecording.value = EmptyEvent()
    }

    /**
     * The duration always comes from the current testData, so startCountdownTimer depends on
     * testData having been assigned first.
     */
    override fun startCountdownTimer() {
        Timber.d("starting countdown timer")
        testRunningTimer.startTimer(testData.durationInMillis.milliseconds)
    }

    override fun pauseCountdownTimer() {
        Timber.d("pausing countdown timer")
        testRunningTimer.pauseSafe()
    }

    override fun resumeCountdownTimer() {
        Timber.d("resuming countdown timer")
        testRunningTimer.resumeSafe()
    }

    override fun loadUrl(url: String) {
        Timber.d("sending load url event back to web testing fragment")
        _loadUrlEvent.value = url.asEvent()
    }

    /**
     * A known id only gets its answer updated, keeping the original object and its startedAt. A
     * new result starts where the previous one finished, or at 0 if it is the first. Example: the
     * last result finished at 95, so the new one gets startedAt = 95.
     */
    override fun saveTaskResult(testTaskResult: TestTaskResult) {

        Timber.d("saving test task result: $testTaskResult")

        _taskResultsMap[testTaskResult.id]?.apply {
            updateAnswer(testTaskResult)
            Timber.d("successfully updated answer for task: $this")
        } ?: run {
            testTaskResult.startedAt = if (_taskResultsMap.isEmpty()) {
                0
            } else {
                _taskResultsMap.values.last().finishedAt
            }

            _taskResultsMap[testTaskResult.id] = testTaskResult
            Timber.d("successfully updated and saved test task: $testTaskResult")
        }

        // Every save sends the whole results list, not just this result.
        if (isPreviewTest.not()) {

            coroutineScope.launch {
                Timber.d("saving test results to db")
                testResultsSaveUseCase.saveTestResults(
                    testData = testData,
                    tasksResults = taskResultsList,
                    appData = deviceInfoPayload
                )
            }
        }
    }

    /**
     * Changes only the in-memory map; no save is triggered, and a missing id is only logged as a
     * warning.
     */
    override fun removeTaskResult(testTaskId: Int) {
        Timber.d("removing test task result for task id: $testTaskId")
        _taskResultsMap
            .remove(testTaskId)
            ?.run {
                Timber.d("successfully removed test task result")
            }
            ?: run {
                Timber.w("test task result with id: $testTaskId was not found")
            }
    }

    override fun releaseResources() {
        Timber.d("releasing web testing resources")
        // This assignment first runs initializeTestData with TestData.EMPTY, including its
        // running-data update and timer clears, before the results and flags below are reset.
        testData = TestData.EMPTY
        _taskResultsMap.clear()
        isPreviewTest = false
        testPauseTimer.clear()
        testRunningTimer.clear()
    }

    private fun initializeTestData(testData: TestData) {
        // runBlocking holds the assigning thread until the running-data update finishes, so all
        // fields are set when the assignment returns. It also sets LiveData values on that thread,
        // so testData must be assigned from the main thread.
        runBlocking {
            allTasksList = testData.tasksList
            _currentTaskNumber.value = 0
            _overallTasksQuantity.value = testData.tasksList.size

            // The update action gets this delegate and the new test data, keyed by the new test's
            // resultId.
            runningTestDataUseCase.getAndUpdateTestData(
                resultId = testData.resultId,
                action = WebTestingDelegateImplInitializeTestDataClosure1x1(this@WebTestingDelegateImpl, testData)
            )

            _timeLeftString.value = TestingTimeConverter.convertMillisToString(
                context = applicationContext,
                millisecondsLeft = testData.durationInMillis
            )
            // Device info is recomputed for each test, so each test's saves carry fresh data.
            deviceInfoPayload = deviceInfoUtils.getDeviceInfoJson(applicationContext)
            // Clearing both timers means the next test's first pause starts a fresh 420-second
            // countdown instead of resuming the old one.
            testRunningTimer.clear()
            testPauseTimer.clear()
        }
    }

}
