/*
 * Integer callback that ignores its argument and does nothing.
 */
package com.valmerex.app.apptesting.screens.commonscreens

internal object AppTestingScreenPreviewAppTestingScreenClosure2 : (Int) -> Unit {
    override fun invoke(value: Int) = Unit
}
