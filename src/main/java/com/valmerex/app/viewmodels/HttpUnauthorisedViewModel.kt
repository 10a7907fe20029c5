/*
 * Reacts to unauthorised HTTP responses by logging the user out and telling the UI to open the
 * login screen. For each event from the callback's flow, it shows the progress bar, runs logout,
 * hides the bar and emits RedirectToLoginScreen on eventsFlow. Collection is tied to
 * viewModelScope.
 */
package com.valmerex.app.viewmodels

import androidx.lifecycle.viewModelScope
import com.valmerex.app.usecases.LogoutUseCase
import com.valmerex.app.utils.HttpUnauthorisedCallback
import com.valmerex.core.architecture.android.BaseViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import javax.inject.Inject
import timber.log.Timber

internal class HttpUnauthorisedViewModel @Inject constructor(
    private val logoutUseCase: LogoutUseCase,
    httpUnauthorisedCallback: HttpUnauthorisedCallback?
) : BaseViewModel() {

    /**
     * With no replay or buffer, an action emitted while nothing collects eventsFlow is dropped.
     */
    private val _eventsFlow = MutableSharedFlow<HttpUnauthorisedAction>()
    val eventsFlow: Flow<HttpUnauthorisedAction> = _eventsFlow

    init {
        // With a null callback nothing is collected, and eventsFlow never emits.
        httpUnauthorisedCallback
            ?.httpUnauthorisedFlow
            ?.onEach {
                Timber.d("received http unauthorised event, logging the user out")
                showProgressBar()
            }
            ?.map { logoutUseCase.logUserOut() }
            ?.onEach {
                Timber.d("successfully logged the user out, sending login screen redirection event")
                hideProgressBar()
                _eventsFlow.emit(HttpUnauthorisedAction.RedirectToLoginScreen)
            }?.launchIn(viewModelScope)
    }
}
