/*
 * No-argument action that does nothing when invoked.
 */
package com.valmerex.app.apptesting.screens.commonscreens

internal object AppTestingScreenPreviewAppTestingScreenClosure13 : () -> Unit {
    override fun invoke() = Unit
}
