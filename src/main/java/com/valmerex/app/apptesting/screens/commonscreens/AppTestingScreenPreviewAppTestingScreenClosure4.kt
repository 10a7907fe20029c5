/*
 * Empty no-argument action; calling it changes nothing.
 */
package com.valmerex.app.apptesting.screens.commonscreens

internal object AppTestingScreenPreviewAppTestingScreenClosure4: () -> Unit {
    override fun invoke() = Unit
}
