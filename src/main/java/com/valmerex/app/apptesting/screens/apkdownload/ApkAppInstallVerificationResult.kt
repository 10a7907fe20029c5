/*
 * These are the screen's choices; None is the starting value, which keeps Next disabled.
 */
package com.valmerex.app.apptesting.screens.apkdownload

enum class ApkAppInstallVerificationResult(val id: Int) {
    Running(0),
    Error(1),
    None(-1),
}
