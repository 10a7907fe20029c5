/*
 * Turns an exit request into an asynchronous confirmation prompt. The coroutine scope, scaffold
 * state, context for the string resources and the exit callback are captured when the object is
 * built, and each invoke reuses them.
 */
package com.valmerex.app.apptesting.screens.commonscreens

import android.content.Context
import androidx.compose.material.ScaffoldState
import com.valmerex.app.R
import com.valmerex.app.compose.showSnackbar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Shows a snackbar asking the user to confirm leaving the test.
internal class GenericAppTestingTipsScreenGenericAppTestingTipsScreenClosure3x1(
    private val coroutineScope: CoroutineScope,
    private val scaffoldState: ScaffoldState,
    private val localContext: Context,
    private val onUserRequestedToExitTest: () -> Unit,
) : () -> Unit {
    /**
     * Returns right after starting the coroutine, so the caller is never held up by the snackbar.
     */
    override fun invoke() {
        // The prompt runs inside this scope, so cancelling the scope also cancels the coroutine.
        coroutineScope.launch {
            // The exit callback is only handed to the snackbar here; invoke never calls it
            // directly.
            showSnackbar(
                scaffoldState,
                localContext.getString(R.string.web_view_activity_exit_snackbar_message),
                localContext.getString(R.string.web_view_activity_exit_snackbar_positive_btn_title),
                actionOnPositiveClickOrDismiss = onUserRequestedToExitTest,
            )
        }
    }
}
