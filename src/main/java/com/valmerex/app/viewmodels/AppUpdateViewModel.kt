/*
 * Asks the update use case whether an app update exists, on the view model's coroutine scope, and
 * publishes the answer as LiveData for observers. A failed check is logged and published as false,
 * so observers get a value either way.
 */
package com.valmerex.app.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valmerex.app.usecases.AppUpdateUseCase
import com.valmerex.core.architecture.android.BaseViewModel
import com.valmerex.utilities.model.Result
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

class AppUpdateViewModel @Inject constructor(
    private val appUpdateUseCase: AppUpdateUseCase
) : BaseViewModel() {

    /**
     * Holds no value until the first check finishes, so observers receive nothing before then.
     */
    private val _isUpdateAvailable = MutableLiveData<Boolean>()
    val isUpdateAvailable: LiveData<Boolean> = _isUpdateAvailable

    fun checkForUpdate() {
        viewModelScope.launch {
            val result = appUpdateUseCase.checkForUpdate()
            if (result.isSuccessful) {
                val isUpdateAvailable = (result as Result.Success).data
                Timber.d("received app update availability, is update available: $isUpdateAvailable")
                _isUpdateAvailable.value = isUpdateAvailable
            }
            // Publishing false here replaces any earlier true from a previous successful check.
            if (result.isFailure) {
                Timber.w((result as Result.Failure).exception, "error checking app update availability")
                _isUpdateAvailable.value = false
            }
        }
    }
}
