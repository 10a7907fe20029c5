/*
 * Lists the error screen's choices with numeric ids; None (-1) means nothing is chosen yet.
 */
package com.valmerex.app.apptesting.screens.apkdownload

enum class ApkAppGenericErrorStatus(val id: Int) {
    StartOver(0),
    CloseTest(1),
    None(-1),
}
