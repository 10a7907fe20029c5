/*
 * Provides a single shared no-argument callback that does nothing when invoked.
 */
package com.valmerex.app.apptesting.screens.commonscreens

internal object AppTestingScreenPreviewAppTestingScreenClosure9 : () -> Unit {
    override fun invoke() = Unit
}
