/*
 * Base view model that holds a progress-bar state. Subclasses write it through showProgressBar and
 * hideProgressBar, and observers read the same object as loadingState.
 */
package com.valmerex.app.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.valmerex.core.architecture.android.ProgressBarState

abstract class BaseAndroidViewModel(application: Application) : AndroidViewModel(application) {

    protected val _loadingState = MutableLiveData<ProgressBarState>()
    val loadingState: LiveData<ProgressBarState> = _loadingState

    /**
     * The title defaults to -1. postValue allows calls from any thread; several posts made before
     * the main thread runs may deliver only the last.
     */
    protected fun showProgressBar(progressBarTitle: Int = -1) {
        _loadingState.postValue(ProgressBarState.Show(progressBarTitle))
    }

    protected fun hideProgressBar() {
        _loadingState.postValue(ProgressBarState.Hide)
    }
}
