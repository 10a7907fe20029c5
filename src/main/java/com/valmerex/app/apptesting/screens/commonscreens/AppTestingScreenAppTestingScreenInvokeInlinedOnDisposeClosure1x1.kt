/*
 * Disposable-effect cleanup that removes the given observer from the owner's lifecycle, so
 * lifecycle events stop reaching it after the effect leaves composition.
 */
package com.valmerex.app.apptesting.screens.commonscreens

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class AppTestingScreenAppTestingScreenInvokeInlinedOnDisposeClosure1x1(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver
): DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
