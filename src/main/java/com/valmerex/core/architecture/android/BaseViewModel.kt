/*
 * Gives subclass view models one loading-indicator state that views observe read-only through
 * loadingState, while subclasses can also write _loadingState directly.
 */
package com.valmerex.core.architecture.android

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

const val INVALID_PROGRESS_BAR_TITLE = -1

abstract class BaseViewModel : ViewModel() {

    protected val _loadingState = MutableLiveData<ProgressBarState>()
    val loadingState: LiveData<ProgressBarState> = _loadingState

    fun showProgressBar(progressBarTitle: Int = INVALID_PROGRESS_BAR_TITLE) {
        // postValue may be called from any thread, but several posts before the main thread runs
        // deliver only the last one.
        _loadingState.postValue(ProgressBarState.Show(progressBarTitle))
    }

    fun hideProgressBar() {
        _loadingState.postValue(ProgressBarState.Hide)
    }

}
