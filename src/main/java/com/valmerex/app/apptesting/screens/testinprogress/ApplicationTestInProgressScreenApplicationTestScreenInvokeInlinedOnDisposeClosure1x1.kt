/*
 * Dismisses the given progress dialog when the disposable effect returning this object leaves
 * composition, so the dialog does not outlive the screen.
 */
package com.valmerex.app.apptesting.screens.testinprogress

import androidx.compose.runtime.DisposableEffectResult
import com.kaopiz.kprogresshud.KProgressHUD

class ApplicationTestInProgressScreenApplicationTestScreenInvokeInlinedOnDisposeClosure1x1(
    private val progressDialog: KProgressHUD
) : DisposableEffectResult {

    override fun dispose() {
        progressDialog.dismiss()
    }
}
