/*
 * No-op handler for an APK install verification result; the result is accepted and ignored.
 */
package com.valmerex.app.apptesting.screens.commonscreens

import com.valmerex.app.apptesting.screens.apkdownload.ApkAppInstallVerificationResult

internal object AppTestingScreenPreviewAppTestingScreenClosure10 : (ApkAppInstallVerificationResult) -> Unit {
    override fun invoke(result: ApkAppInstallVerificationResult) = Unit
}
