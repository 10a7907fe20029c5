/*
 * Holds seven observable screen values: time-left text, task title, paused flag, current task
 * number, total task count, and the next button's visibility and enabled state. Each value is
 * written through its own setter into a private MutableLiveData and handed out read-only through a
 * getter, so only holders of this object can change what observers see.
 */
package com.valmerex.app.webtesting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class TestDetailsViewData {
    private val _timeLeft: MutableLiveData<String> = MutableLiveData()
    private val _taskTitle: MutableLiveData<String> = MutableLiveData()
    private val _isPaused: MutableLiveData<Boolean> = MutableLiveData()
    private val _currentTaskNumber: MutableLiveData<Int> = MutableLiveData()
    private val _overallTasksQuantity: MutableLiveData<Int> = MutableLiveData()
    /**
     * Only the two next-button values start with a value, visible and not enabled; the other five
     * stay unset, so their observers receive nothing until the matching setter runs.
     */
    private val _isNextBtnVisible: MutableLiveData<Boolean> = MutableLiveData(true)
    private val _isNextBtnEnabled: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Read-only views of the backing fields, returned by the getters so observers cannot write to
     * them.
     */
    private val timeLeft: LiveData<String> = _timeLeft
    private val isPaused: LiveData<Boolean> = _isPaused
    private val taskTitle: LiveData<String> = _taskTitle
    private val currentTaskNumber: LiveData<Int> = _currentTaskNumber
    private val isNextBtnEnabled: LiveData<Boolean> = _isNextBtnEnabled
    private val isNextBtnVisible: LiveData<Boolean> = _isNextBtnVisible
    private val overallTasksQuantity: LiveData<Int> = _overallTasksQuantity

    fun getTimeLeft(): LiveData<String> = timeLeft

    fun isPaused(): LiveData<Boolean> = isPaused

    fun getTaskTitle(): LiveData<String> = taskTitle

    fun getCurrentTaskNumber(): LiveData<Int> = currentTaskNumber

    fun isNextBtnEnabled(): LiveData<Boolean> = isNextBtnEnabled

    fun isNextBtnVisible(): LiveData<Boolean> = isNextBtnVisible

    fun getOverallTasksQuantity(): LiveData<Int> = overallTasksQuantity

    /**
     * Setters assign value directly, and LiveData's setValue must be called on the main thread.
     */
    fun setCurrentTaskNumber(currentTaskNumber: Int) {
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
}
