/*
 * Releases the current test for the in-progress view model, as a suspend lambda over a coroutine
 * scope, and emits side effects for the UI to consume. It first emits testing-UI removal and an
 * abandoned-test user action, then calls the release use case with the test's result id. A preview
 * test ends with a redirect to login. Otherwise the regular user token decides whether the final
 * stop-recording side effect reports the user as enrolled.
 */
package com.valmerex.app.apptesting.screens.testinprogress

import com.valmerex.app.apptesting.screens.testinprogress.ApplicationTestInProgressViewModel.AppTestingSideEffects
import com.valmerex.app.database.model.TokenType
import com.valmerex.app.model.user_actions.UserActions
import com.valmerex.core.test.api.domain.entity.ReleaseTestReason
import com.valmerex.utilities.model.toKotlinResult

import kotlinx.coroutines.CoroutineScope

import timber.log.Timber

/**
 * The reason is only logged and passed to the release use case, while the view model supplies the
 * flow, use cases, test data and preview flag through with(viewModel).
 */
internal class ApplicationTestInProgressViewModelReleaseTestClosure(
    private val releaseTestReason: ReleaseTestReason,
    private val viewModel: ApplicationTestInProgressViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = with(viewModel) {
        Timber.d("releasing test, release test reason: $releaseTestReason")
        // These are emitted before the release call, so the UI is removed and the action is sent
        // even if the release then fails.
        _appTestingSideEffectsFlow.emit(AppTestingSideEffects.RemoveTestingUi)
        _appTestingSideEffectsFlow.emit(AppTestingSideEffects.SendUserAction(UserActions.USER_ACTION_ABANDONED_TEST))
        val releaseTestResult = testReleaseUseCase(
            testId = testData.resultId,
            releaseTestReason = releaseTestReason
        )
        if (releaseTestResult.isSuccess) {
            Timber.d("successfully released test")
        }
        // A failed release is only logged as a warning, and execution continues to the same
        // preview or token step as on success.
        releaseTestResult.exceptionOrNull()?.let { exception ->
            Timber.w("an error occurred while releasing test: $exception")
        }
        // Preview tests skip the token check and never emit StopRecordingAndReleaseTest.
        if (isPreview) {
            Timber.d("current test is preview test")
            _appTestingSideEffectsFlow.emit(AppTestingSideEffects.RedirectToLoginScreen)
        } else {
            Timber.d("stopping screen recording")
            // If getting the token fails, the else branch reports the user as not enrolled.
            val userTokenResult = userTokenUseCase.getRegularToken().toKotlinResult()
            if (userTokenResult.isSuccess) {
                val userToken = userTokenResult.getOrThrow()
                when (userToken.tokenType) {
                    // A SessionId token causes logout first, and the logout result is only logged,
                    // so isUserEnrolled = false is emitted whatever the logout returns.
                    TokenType.SessionId -> {
                        Timber.d("token type (${userToken.tokenType}) is no longer supported, logging the user out")
                        val userLoggedOut = logoutUseCase.logUserOut()
                        Timber.d("logging out result: $userLoggedOut, returning \"user not enrolled\" result")
                        _appTestingSideEffectsFlow.emit(
                            AppTestingSideEffects.StopRecordingAndReleaseTest(
                                isUserEnrolled = false
                            )
                        )
                    }
                    else -> {
                        // Every other token type reports the user as enrolled.
                        _appTestingSideEffectsFlow.emit(
                            AppTestingSideEffects.StopRecordingAndReleaseTest(
                                isUserEnrolled = true
                            )
                        )
                    }
                }
            } else {
                Timber.d("the user has not been enrolled")
                _appTestingSideEffectsFlow.emit(
                    AppTestingSideEffects.StopRecordingAndReleaseTest(
                        isUserEnrolled = false
                    )
                )
            }
        }
    }
}
