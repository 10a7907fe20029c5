/*
 * Holds the latest system window insets as LiveData: updateSystemInset publishes a value and
 * observers of onWindowInsetAvailable receive each update.
 */
package com.valmerex.app.webtesting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.valmerex.core.architecture.android.BaseViewModel
import javax.inject.Inject
import timber.log.Timber

class WindowInsetsViewModel @Inject constructor() : BaseViewModel() {
    /**
     * The mutable holder stays private, so only updateSystemInset can publish insets.
     */
    private val _onWindowInsetAvailable = MutableLiveData<SystemWindowInsets>()
    val onWindowInsetAvailable: LiveData<SystemWindowInsets> = _onWindowInsetAvailable


    fun updateSystemInset(systemWindowInsets: SystemWindowInsets) {
        Timber.d("updating system insets: $systemWindowInsets")
        // Setting value must happen on the main thread; a background caller would need postValue.
        _onWindowInsetAvailable.value = systemWindowInsets
    }
}
