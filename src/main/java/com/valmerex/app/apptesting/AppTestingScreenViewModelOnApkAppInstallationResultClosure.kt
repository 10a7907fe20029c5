/*
 * Turns the result of an APK install into a change to the view model's shared screen state in
 * _appTestingScreenStateFlow. Installed moves to the next page. Error cuts the flow at the current
 * page and ends it with a generic APK error screen, which then becomes the current page. None is
 * only logged, and any other result is ignored.
 */
package com.valmerex.app.apptesting

import com.valmerex.app.apptesting.screens.apkdownload.ApkAppInstallAppResult
import com.valmerex.app.apptesting.screens.commonscreens.AppTestingTipsScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

import timber.log.Timber

internal class AppTestingScreenViewModelOnApkAppInstallationResultClosure(
    private val result: ApkAppInstallAppResult,
    private val model: AppTestingScreenViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Inside apply, the unqualified update calls act on this state flow.
        model._appTestingScreenStateFlow.apply {
            when(result) {
                ApkAppInstallAppResult.Installed -> {
                    update {
                        // Only the index moves, and the screen list is kept as it is.
                        it.copy(currentPageIndex = it.currentPageIndex + 1)
                    }
                }
                ApkAppInstallAppResult.Error -> {
                    // Works on a copy, so the state does not change until the single update below.
                    // For example, pages [A, B, C, D] at index 2 become [A, B,
                    // ApkAppGenericError], also at index 2.
                    val newScreenList = model._appTestingScreenStateFlow.value.screenList.toMutableList()
                    // drop everything from the current page onwards and show the error screen instead
                    newScreenList.removeAll(
                        newScreenList.subList(
                            model._appTestingScreenStateFlow.value.currentPageIndex,
                            newScreenList.size
                        )
                    )
                    newScreenList.add(
                        AppTestingTipsScreen.ApkAppGenericError
                    )

                    update {
                        it.copy(
                            screenList = newScreenList,
                            currentPageIndex = newScreenList.indexOf(
                                AppTestingTipsScreen.ApkAppGenericError
                            )
                        )
                    }
                }
                ApkAppInstallAppResult.None -> {
                    Timber.wtf("received ApkAppInstallAppResult.None")
                }
                else -> {
                    // ignore
                }
            }

        }
    }
}
