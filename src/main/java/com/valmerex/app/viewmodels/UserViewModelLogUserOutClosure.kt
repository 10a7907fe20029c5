/*
 * Runs a logout as a suspend block over a LiveDataScope. It optionally shows the view model's
 * progress bar, calls the logout use case, logs whether it succeeded or failed, hides the bar
 * again and emits the result to the scope.
 */
package com.valmerex.app.viewmodels

import androidx.lifecycle.LiveDataScope
import com.valmerex.utilities.model.Result
import com.valmerex.utilities.model.doOnFailure
import com.valmerex.utilities.model.doOnSuccess
import com.valmerex.utilities.model.exceptionOrNull
import com.valmerex.utilities.model.valueOrNull
import timber.log.Timber

internal class UserViewModelLogUserOutClosure(
    private val showProgress: Boolean,
    private val model: UserViewModel
) : suspend (LiveDataScope<Result<Unit>>) -> Unit {

    override suspend fun invoke(scope: LiveDataScope<Result<Unit>>) {
        Timber.d("logging the user out")
        Timber.d("should show progress: $showProgress")
        if (showProgress) {
            Timber.d("showing progress bar")
            model.showProgressBar()
        }
        val result = model.logoutUseCase.logUserOut()
        result doOnSuccess {data ->
            Timber.d("successfully logged the user out")
        }
        result doOnFailure {exception ->
            Timber.w("an error occurred while logging the user out")
        }
        result.exceptionOrNull()
        result.valueOrNull()
        // The same flag gates hiding and showing, so a call without progress never touches the
        // bar.
        if (showProgress)
            model.hideProgressBar()
        // Success and failure are both emitted, and only after the bar is hidden, so observers see
        // the result with the bar already gone.
        scope.emit(result)
    }
}
