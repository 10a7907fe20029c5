/*
 * Acts on the choice the user makes on the Google Play installation error screen. Starting over
 * rebuilds the whole screen list from the model and returns to the first page. Closing the test
 * releases it with the tester-quit reason. None is logged as unexpected, and other statuses do
 * nothing.
 */
package com.valmerex.app.apptesting

import com.valmerex.app.apptesting.screens.googleplay.GooglePlayInstallationErrorStatus
import com.valmerex.core.test.api.domain.entity.ReleaseTestReason
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

import timber.log.Timber

internal class AppTestingScreenViewModelOnGooglePlayInstallationErrorResultClosure(
    private val status: GooglePlayInstallationErrorStatus,
    private val model: AppTestingScreenViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (status) {
            GooglePlayInstallationErrorStatus.StartOver -> {
                model._appTestingScreenStateFlow.update {
                    it.copy(
                        screenList = model.buildScreenList(),
                        currentPageIndex = 0
                    )
                }
            }
            GooglePlayInstallationErrorStatus.CloseTest -> {
                // No screen state changes here, and releasing the test is left to the model.
                model.releaseTest(ReleaseTestReason.TesterQuitTest)
            }
            GooglePlayInstallationErrorStatus.None -> {
                Timber.wtf("received GooglePlayInstallationErrorStatus.None")
            }
            else -> {
                // ignore
            }
        }
    }
}
