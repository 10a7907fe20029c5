/*
 * Shared singleton no-argument action whose invocation has no effect.
 */
package com.valmerex.app.apptesting.screens.commonscreens

internal object AppTestingScreenPreviewAppTestingScreenClosure3: () -> Unit {
    override fun invoke() = Unit
}
