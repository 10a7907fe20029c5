/*
 * Callback for the screen preview that does nothing when invoked.
 */
package com.valmerex.app.apptesting.screens.testinprogress

internal object ApplicationTestInProgressScreenPreviewApplicationTestScreenClosure : () -> Unit {
    override fun invoke() = Unit
}
