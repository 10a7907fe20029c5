/*
 * Declares the contract for running a timed test session. Implementers expose LiveData streams for
 * the task count and current task number, the timer texts, elapsed-time events and
 * screen-recording pause, resume and stop events. They also hold mutable test data, the device
 * payload and a preview flag. Commands start, pause and resume the countdown, control recording,
 * load URLs, and save or remove per-task results. Private constants follow for default values and
 * a pause limit.
 */
package com.valmerex.app.webtesting

import androidx.lifecycle.LiveData
import com.google.gson.JsonObject
import com.valmerex.app.testtasks.TestData
import com.valmerex.app.testtasks.TestTask
import com.valmerex.app.testtasks.TestTaskResult
import com.valmerex.core.common.entities.EmptyEvent
import com.valmerex.core.common.entities.Event

interface WebTestingDelegate {

    val overallTasksQuantity: LiveData<Int>
    val currentTaskNumber: LiveData<Int>
    /**
     * Plain Boolean snapshots, unlike the LiveData members, so changes to them cannot be observed.
     */
    val isPaused: Boolean
    val isTestRunning: Boolean
    val stopScreenRecording: LiveData<EmptyEvent>
    val pauseScreenRecording: LiveData<EmptyEvent>
    val resumeScreenRecording: LiveData<EmptyEvent>
    /**
     * This is the only nullable event stream, so observers must handle its absence.
     */
    val loadUrlEvent: LiveData<Event<String>>?
    val timeLeftString: LiveData<String>
    val pauseTimeLeftString: LiveData<String>
    val onTestTimeElapsed: LiveData<EmptyEvent>
    val onPauseTimeElapsed: LiveData<EmptyEvent>
    val onRecordingPaused: LiveData<EmptyEvent>
    val onRecordingResumed: LiveData<EmptyEvent>
    var testData: TestData
    var deviceInfoPayload: JsonObject
    var isPreviewTest: Boolean
    val taskResultsList: List<TestTaskResult>
    val leftTasksList: List<TestTask>
    fun startCountdownTimer()
    fun pauseCountdownTimer()
    fun resumeCountdownTimer()
    fun onRecordingStarted(recordingDirectory: String?)
    /**
     * recordingDirectory defaults to null, so callers may stop recording without giving a
     * directory.
     */
    fun onRecordingStopped(recordingDirectory: String? = null)
    fun onRecordingPaused()
    fun onRecordingResumed()
    fun pauseRecording()
    fun stopRecording()
    fun resumeRecording()
    fun loadUrl(url: String)
    fun saveTaskResult(testTaskResult: TestTaskResult)
    fun removeTaskResult(testTaskId: Int)
    fun updateCurrentTaskNumber(task: TestTask, taskNumber: Int)
    fun releaseResources()
}

private const val DEFAULT_TASK_NUMBER = 0
private const val DEFAULT_TASK_START_TIME = 0
/**
 * 420 seconds, or seven minutes.
 */
private const val RECORD_PAUSE_MAX_DURATION_SECONDS: Long = 420
