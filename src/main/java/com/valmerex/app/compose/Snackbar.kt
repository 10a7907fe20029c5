package com.valmerex.app.compose

import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarResult

/**
 * Shows a snackbar with a [message] and an [actionLabel] button in the [scaffoldState]'s host and runs
 * [actionOnPositiveClickOrDismiss] when the user presses the button.
 */
suspend fun showSnackbar(
    scaffoldState: ScaffoldState,
    message: String,
    actionLabel: String,
    actionOnPositiveClickOrDismiss: () -> Unit,
) {
    // Suspends until the snackbar leaves the screen, so the calling coroutine waits here for the
    // user's choice or a timeout.
    val snackbarResult = scaffoldState.snackbarHostState.showSnackbar(message = message, actionLabel = actionLabel)
    // Only a press of the action button runs the callback. A swipe-away or timeout returns
    // Dismissed and runs nothing.
    if (snackbarResult == SnackbarResult.ActionPerformed) {
        actionOnPositiveClickOrDismiss()
    }
}

/**
 * Shows a snackbar with a [message] and an [action] button and runs [onActionPerformed] when the user presses it.
 */
@JvmName("showSnackbarWithAction")
suspend fun ScaffoldState.showSnackbar(message: String, action: String, onActionPerformed: () -> Unit) =
    showSnackbar(this, message, action, actionOnPositiveClickOrDismiss = onActionPerformed)
