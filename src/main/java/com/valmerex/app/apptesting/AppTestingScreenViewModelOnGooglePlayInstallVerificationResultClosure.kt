/*
 * Handles the Google Play install verification status. A running verification starts the test. An
 * error replaces the rest of the flow with an installation error screen. It reads and rewrites the
 * view model's screen state flow, so it relies on the current page index lying within the screen
 * list. None is logged at Timber's highest priority, and any other status is ignored.
 */
package com.valmerex.app.apptesting

import com.valmerex.app.apptesting.screens.commonscreens.AppTestingTipsScreen
import com.valmerex.app.apptesting.screens.googleplay.GooglePlayInstallVerificationStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

import timber.log.Timber

internal class AppTestingScreenViewModelOnGooglePlayInstallVerificationResultClosure(
    private val status: GooglePlayInstallVerificationStatus,
    private val model: AppTestingScreenViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (status) {
            GooglePlayInstallVerificationStatus.Running -> {
                // Control passes to the model to begin the test, and the screen state is not
                // touched here.
                model.startTest()
            }
            GooglePlayInstallVerificationStatus.Error -> {
                val newScreenList = model._appTestingScreenStateFlow.value.screenList.toMutableList()
                // drop everything from the current page onwards and show the error screen instead
                newScreenList.removeAll(
                    newScreenList.subList(
                        model._appTestingScreenStateFlow.value.currentPageIndex,
                        newScreenList.size
                    )
                )
                newScreenList.add(
                    AppTestingTipsScreen.GooglePlayInstallationError
                )

                // The error screen's position becomes the current page. For example, [A, B] at
                // index 1 becomes [A, GooglePlayInstallationError] at index 1.
                model._appTestingScreenStateFlow.update {
                    it.copy(
                        screenList = newScreenList,
                        currentPageIndex = newScreenList.indexOf(
                            AppTestingTipsScreen.GooglePlayInstallationError
                        )
                    )
                }
            }
            GooglePlayInstallVerificationStatus.None -> {
                Timber.wtf("received GooglePlayInstallVerificationStatus.None")
            }
            else -> {
                // ignore
            }
        }
    }
}
