/*
 * No-argument action that returns Unit without doing anything.
 */
package com.valmerex.app.apptesting.screens.commonscreens

internal object AppTestingScreenPreviewAppTestingScreenClosure5: () -> Unit {
    override fun invoke() = Unit
}
