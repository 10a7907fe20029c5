/*
 * Turns a progress bar state into LiveData for visibility, title and whether a title shows;
 * setting the state updates all three.
 */
package com.valmerex.app.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.valmerex.app.viewmodels.SingleLiveData
import com.valmerex.core.architecture.android.ProgressBarState

class BaseActivityViewData {
    private val _shouldShowProgressBar = SingleLiveData<Boolean>()
    val shouldShowProgressBar: LiveData<Boolean> = _shouldShowProgressBar

    private val _progressBarTitle = MutableLiveData<Int>()
    val progressBarTitle: LiveData<Int> = _progressBarTitle

    val shouldShowProgressBarTitle: LiveData<Boolean>
    private var currentProgressBarState: ProgressBarState = ProgressBarState.Hide
        
    init {
        shouldShowProgressBarTitle = MediatorLiveData<Boolean>().apply {
            addSource(_progressBarTitle) {
                // Only the -1 marker hides the title: a Show title of 5 gives true, Hide's -1
                // gives false, and null counts as shown.
                value = if (it == null || it != -1) true else false
            }
        }
    }

    internal var progressBarState: ProgressBarState
        get() = currentProgressBarState
        set(value) {
            currentProgressBarState = value
            _shouldShowProgressBar.value = value is ProgressBarState.Show
            _progressBarTitle.value = if (value is ProgressBarState.Show) value.progressBarTitle else -1
        }
}
