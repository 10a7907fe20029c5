/*
 * No-op handler that accepts an APK app install result and ignores it.
 */
package com.valmerex.app.apptesting.screens.commonscreens

import com.valmerex.app.apptesting.screens.apkdownload.ApkAppInstallAppResult

internal object AppTestingScreenPreviewAppTestingScreenClosure12 : (ApkAppInstallAppResult) -> Unit {
    override fun invoke(result: ApkAppInstallAppResult) = Unit
}
