/*
 * Holds the display state of a running app test as LiveData, such as time left, the task title,
 * task counters, the pause state and button flags. Each value lives in a private MutableLiveData
 * and is exposed through a read-only LiveData view, so observers can read it and only this class's
 * setters change it. Callers push new values through the setters, and observers receive them.
 */
package com.valmerex.app.apptesting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class AppTestDetailsViewData {

    /**
     * Fields without an initial value emit nothing until their setter is first called.
     */
    private val _timeLeft = MutableLiveData<String>()
    private val _taskTitle = MutableLiveData<String>()
    private val _isPaused = MutableLiveData<Boolean>()
    private val _currentTaskNumber = MutableLiveData<Int>()
    private val _overallTasksQuantity = MutableLiveData<Int>()
    /**
     * The button flags start at false, so observers see the buttons disabled and hidden before any
     * setter runs.
     */
    private val _isNextBtnEnabled = MutableLiveData<Boolean>(false)
    private val _isNextBtnVisible = MutableLiveData<Boolean>(false)
    private val _isPauseResumeBtnEnabled = MutableLiveData<Boolean>(false)

    /**
     * Each public property is the same object as its private field, typed as LiveData so outside
     * code cannot call setValue.
     */
    val timeLeft: LiveData<String> = _timeLeft
    val isPaused: LiveData<Boolean> = _isPaused
    val taskTitle: LiveData<String> = _taskTitle
    val currentTaskNumber: LiveData<Int> = _currentTaskNumber
    val isNextBtnEnabled: LiveData<Boolean> = _isNextBtnEnabled
    val isNextBtnVisible: LiveData<Boolean> = _isNextBtnVisible
    val overallTasksQuantity: LiveData<Int> = _overallTasksQuantity
    val isPauseResumeBtnEnabled: LiveData<Boolean> = _isPauseResumeBtnEnabled


    fun setCurrentTaskNumber(currentTaskNumber: Int) {
        // Assigning value uses LiveData.setValue, which must run on the main thread and throws
        // otherwise, so every setter here needs a main-thread caller.
        _currentTaskNumber.value = currentTaskNumber
    }

    fun setOverallTasksQuantity(overallTasksQuantity: Int) {
        _overallTasksQuantity.value = overallTasksQuantity
    }

    fun setTimeLeft(timeString: String) {
        _timeLeft.value = timeString
    }

    fun setTaskTitle(title: String) {
        _taskTitle.value = title
    }

    fun setNextBtnEnabled(enabled: Boolean) {
        _isNextBtnEnabled.value = enabled
    }

    fun setNextBtnVisible(visible: Boolean) {
        _isNextBtnVisible.value = visible
    }

    fun setPaused(paused: Boolean) {
        _isPaused.value = paused
    }

    fun setPauseResumeBtnEnabled(enabled: Boolean) {
        _isPauseResumeBtnEnabled.value = enabled
    }

}
