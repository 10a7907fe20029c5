/*
 * Disposable-effect cleanup that dismisses the given progress HUD when the effect is disposed, so
 * the dialog is not left showing.
 */
package com.valmerex.app.apptesting.screens.commonscreens

import androidx.compose.runtime.DisposableEffectResult

import com.kaopiz.kprogresshud.KProgressHUD

class AppTestingScreenAppTestingScreenInvokeInlinedOnDisposeClosure2x1(private val progressDialog: KProgressHUD) :
    DisposableEffectResult {
    override fun dispose() {
        progressDialog.dismiss()
    }
}
