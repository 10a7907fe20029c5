/*
 * Acts as a no-argument callback that asks the user, with a snackbar in the given scaffold, to
 * confirm leaving the running test. It calls onUserAgreedToReleaseTheTest only when the snackbar
 * action is tapped. The prompt runs in a coroutine launched on the supplied scope, so invoke
 * returns at once.
 */
package com.valmerex.app.apptesting.screens.testinprogress

import android.content.Context
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarResult
import com.valmerex.app.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ApplicationTestInProgressScreenApplicationTestScreenClosure4x1(
    private val coroutineScope: CoroutineScope,
    private val scaffoldState: ScaffoldState,
    private val localContext: Context,
    private val onUserAgreedToReleaseTheTest: () -> Unit
) : () -> Unit {

    override fun invoke() {
        coroutineScope.launch {
            // showSnackbar suspends until the snackbar is dismissed or its action is pressed; if
            // another snackbar is already showing, this one waits its turn.
            val snackBarResult = scaffoldState.snackbarHostState.showSnackbar(
                message = localContext.getString(R.string.web_view_activity_exit_snackbar_message),
                actionLabel = localContext.getString(R.string.web_view_activity_exit_snackbar_positive_btn_title)
            )

            when (snackBarResult) {
                SnackbarResult.ActionPerformed -> {
                    onUserAgreedToReleaseTheTest()
                }
                // A timeout or swipe-away ends here, and the test keeps running.
                SnackbarResult.Dismissed -> {
                    /* no operation */
                }
            }
        }
    }
}
