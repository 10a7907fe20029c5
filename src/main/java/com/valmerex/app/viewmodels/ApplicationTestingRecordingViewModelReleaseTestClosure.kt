/*
 * Abandons the current test run as a suspend function object. It shows progress, closes the
 * testing service if one is set, emits an abandoned-test user action and asks the release use case
 * to release the test result. It then picks a navigation side effect. Preview tests hide the
 * progress bar and go to login. Otherwise the regular token decides: SessionId logs the user out
 * and goes to login, no token goes to login, and any other type closes the test. All state it
 * reads and emits through belongs to the passed view model.
 */
package com.valmerex.app.viewmodels

import com.valmerex.app.database.model.TokenType
import com.valmerex.app.model.user_actions.UserActions
import com.valmerex.app.viewmodels.ApplicationTestingRecordingViewModel.ApplicationTestRecordingSideEffects
import com.valmerex.core.test.api.domain.entity.ReleaseTestReason
import com.valmerex.utilities.model.toKotlinResult
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

/**
 * Implements the suspend (CoroutineScope) -> Unit function type, so an instance can be passed
 * wherever such a block is expected; the scope argument is never read.
 */
internal class ApplicationTestingRecordingViewModelReleaseTestClosure(
    private val releaseTestReason: ReleaseTestReason,
    private val viewModel: ApplicationTestingRecordingViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        Timber.d("releasing test, release test reason: $releaseTestReason")
        viewModel.showProgressBar()
        // When no testing service is set, the close is skipped and the release still goes ahead.
        viewModel.appTestingService?.forceCloseTesting()
        viewModel._sideEffectsFlow.emit(ApplicationTestRecordingSideEffects.SendUserAction(UserActions.USER_ACTION_ABANDONED_TEST))
        val releaseTestResult = viewModel.testReleaseUseCase.invoke(
            viewModel.testData.resultId,
            releaseTestReason,
        )
        // A failed release is only logged; navigation below runs whether or not the release
        // succeeded.
        if (releaseTestResult.isSuccess) {
            Timber.d("successfully released test")
        }
        releaseTestResult.exceptionOrNull()?.let {
            Timber.w("an error occurred while releasing test: $it")
        }
        // Preview tests return here, before any token lookup or logout.
        if (viewModel.isPreview) {
            Timber.d("current test is preview test")
            viewModel.hideProgressBar()
            viewModel._sideEffectsFlow.emit(ApplicationTestRecordingSideEffects.RedirectToLoginScreen)
            return
        }
        Timber.d("stopping screen recording")
        // A failed token lookup turns into null through getOrNull, so it takes the same login
        // redirect as having no signed-in user.
        val currentSignedInUser = viewModel.userTokenUseCase.getRegularToken().toKotlinResult().getOrNull()
        when (currentSignedInUser?.tokenType) {
            TokenType.SessionId -> {
                Timber.d("token type (${currentSignedInUser.tokenType}) is no longer supported, logging the user out")
                val userLogOutResult = viewModel.logoutUseCase.logUserOut()
                Timber.d("logging out result: $userLogOutResult, returning \"user not enrolled\" result")
                viewModel._sideEffectsFlow.emit(ApplicationTestRecordingSideEffects.RedirectToLoginScreen)
            }

            null -> viewModel._sideEffectsFlow.emit(ApplicationTestRecordingSideEffects.RedirectToLoginScreen)

            else -> viewModel._sideEffectsFlow.emit(ApplicationTestRecordingSideEffects.CloseCurrentTest)
        }
    }
}
