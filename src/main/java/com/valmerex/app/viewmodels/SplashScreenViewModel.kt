package com.valmerex.app.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valmerex.app.usecases.UserTokenUseCase
import com.valmerex.core.architecture.android.BaseViewModel
import com.valmerex.utilities.model.Result
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * ViewModel class for handling
 * events and UI related data for
 * splash screen.
 */

class SplashScreenViewModel @Inject constructor(
    private val userTokenUseCase: UserTokenUseCase
) : BaseViewModel() {

    /**
     * Private mutable live data
     * for managing if the user has
     * completed enrolment or not.
     */
    private val _isUserEnrolled: MutableLiveData<Boolean> = SingleLiveData()

    /**
     * Public immutable live data
     * for observing if user has been
     * enrolled already.
     */
    val isUserEnrolled: LiveData<Boolean> = _isUserEnrolled

    /**
     * Function to check if the user
     * has enrolled for doing tests
     * already or not.
     */
    fun checkIfUserEnrolled() {

        viewModelScope.launch {

            Timber.d("checking if user has been enrolled already")

            // Enrolment is decided only from whether a user token can be read: a success means
            // enrolled.
            when (val userToken = userTokenUseCase.getUserToken()) {

                is Result.Success -> {

                    Timber.d("the user has been enrolled already")

                    _isUserEnrolled.value = true
                }
                is Result.Failure -> {

                    Timber.d("the user has not been enrolled already")

                    // Any failure counts as not enrolled, including one caused by an error while
                    // reading the token. The failure detail is not passed on, so observers cannot
                    // tell these cases apart.
                    _isUserEnrolled.value = false
                }
            }
        }
    }
}
