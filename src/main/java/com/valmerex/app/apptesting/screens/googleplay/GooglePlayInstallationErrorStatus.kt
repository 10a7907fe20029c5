/*
 * The tester's choice on the installation-error page; None means no choice yet.
 */
package com.valmerex.app.apptesting.screens.googleplay

enum class GooglePlayInstallationErrorStatus(val id: Int) {
    StartOver(0),
    CloseTest(1),
    None(-1),
}
