/*
 * No-op handler for an APK generic error status, which it receives and discards without effect.
 */
package com.valmerex.app.apptesting.screens.commonscreens

import com.valmerex.app.apptesting.screens.apkdownload.ApkAppGenericErrorStatus

internal object AppTestingScreenPreviewAppTestingScreenClosure11 : (ApkAppGenericErrorStatus) -> Unit {
    override fun invoke(status: ApkAppGenericErrorStatus) = Unit
}
