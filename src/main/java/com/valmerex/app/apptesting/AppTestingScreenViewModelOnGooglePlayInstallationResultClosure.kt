/*
 * Applies the Google Play installation result to the screen state. Installed moves to the next
 * page. Error places a GooglePlayInstallationError screen right after the current page and drops
 * the verification screen, so the flow goes on at the error instead of the verification step. None
 * is logged as unexpected, and other results are ignored.
 */
package com.valmerex.app.apptesting

import com.valmerex.app.apptesting.screens.commonscreens.AppTestingTipsScreen
import com.valmerex.app.apptesting.screens.googleplay.GooglePlayAppInstallationResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

import timber.log.Timber

internal class AppTestingScreenViewModelOnGooglePlayInstallationResultClosure(
    private val result: GooglePlayAppInstallationResult,
    private val model: AppTestingScreenViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model._appTestingScreenStateFlow.apply {
            when (result) {
                GooglePlayAppInstallationResult.Installed -> {
                    model._appTestingScreenStateFlow.update {
                        it.copy(currentPageIndex = it.currentPageIndex + 1)
                    }
                }
                GooglePlayAppInstallationResult.Error -> {
                    val newScreenList = model._appTestingScreenStateFlow.value.screenList.toMutableList()

                    // Insertion comes before removal, so the position is relative to the list as
                    // it stands. For example, [A, B, GooglePlayInstallationVerification, C] at
                    // index 1 becomes [A, B, GooglePlayInstallationError, C], and the error's
                    // index 2 is the new current page.
                    newScreenList.add(
                        model._appTestingScreenStateFlow.value.currentPageIndex + 1,
                        AppTestingTipsScreen.GooglePlayInstallationError
                    )

                    // Removes only the first matching entry, and the list is unchanged if there is
                    // none.
                    newScreenList.remove(
                        AppTestingTipsScreen.GooglePlayInstallationVerification
                    )

                    update {
                        it.copy(
                            screenList = newScreenList,
                            currentPageIndex = newScreenList.indexOf(
                                AppTestingTipsScreen.GooglePlayInstallationError
                            )
                        )
                    }
                }
                GooglePlayAppInstallationResult.None -> {
                    Timber.wtf("received GooglePlayAppInstallationResult.None")
                }
                else -> {
                    // ignore
                }
            }
        }
    }
}
