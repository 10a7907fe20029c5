/*
 * Releases the current test and then decides where the user goes next. It shows a progress
 * indicator, emits an abandoned-test user action and asks the release use case to release the test
 * by its result id. It only logs the outcome, so navigation goes ahead whether the release
 * succeeded or failed. A preview test always redirects to login. Otherwise the stored regular
 * token decides between going to login, logging out and then going to login, or closing the test.
 */
package com.valmerex.app.apptesting

import com.valmerex.app.apptesting.AppTestingScreenViewModel.AppTestingSideEffect.SendUserAction
import com.valmerex.app.apptesting.AppTestingScreenViewModel.NavigationEvents.CloseCurrentTest
import com.valmerex.app.apptesting.AppTestingScreenViewModel.NavigationEvents.RedirectToLoginScreen
import com.valmerex.app.database.model.TokenType
import com.valmerex.app.model.user_actions.UserActions
import com.valmerex.core.test.api.domain.entity.ReleaseTestReason
import com.valmerex.utilities.model.toKotlinResult
import kotlinx.coroutines.CoroutineScope

import timber.log.Timber

internal class AppTestingScreenViewModelReleaseTestClosure(
    private val releaseTestReason: ReleaseTestReason,
    private val model: AppTestingScreenViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        Timber.d("releasing test, release test reason: $releaseTestReason")
        model.showProgressBar()
        val action = SendUserAction(UserActions.USER_ACTION_ABANDONED_TEST)
        // The abandoned-test action is emitted before the release call, so it is sent even if the
        // release fails.
        model._sideEffectsFlow.emit(action)

        val result = model.testReleaseUseCase.invoke(
            model.testData.resultId,
            releaseTestReason
        )

        if (result.isSuccess) {
            Timber.d("successfully released test")
        }

        result.exceptionOrNull()?.let {
            Timber.w("an error occurred while releasing test: $it")
        }

        // A preview test returns here, after hiding the progress bar and before any token lookup.
        if (model.isPreview) {
            Timber.d("current test is preview test")
            model.hideProgressBar()
            model._sideEffectsFlow.emit(RedirectToLoginScreen)
            return
        }

        Timber.d("stopping screen recording")

        // A failed token lookup becomes null through getOrNull, so it is treated like a missing
        // token and leads to login.
        val token = model.userTokenUseCase.getRegularToken().toKotlinResult().getOrNull()
        when (token?.tokenType) {
            null -> {
                model._sideEffectsFlow.emit(RedirectToLoginScreen)
            }
            TokenType.SessionId -> {
                Timber.d("token type (${token?.tokenType}) is no longer supported, logging the user out")
                // The logout result is only logged, and the redirect to login follows either way.
                val logoutResult = model.logoutUseCase.logUserOut()
                Timber.d("logging out result: $logoutResult, returning \"user not enrolled\" result")
                model._sideEffectsFlow.emit(RedirectToLoginScreen)
            }
            else -> {
                model._sideEffectsFlow.emit(CloseCurrentTest)
            }
        }
    }
}
