/*
 * Lists APK install outcomes with numeric ids, with None at -1 apart from Installed and Error.
 */
package com.valmerex.app.apptesting.screens.apkdownload

enum class ApkAppInstallAppResult(val id: Int) {
    Installed(0),
    Error(1),
    None(-1),
}
