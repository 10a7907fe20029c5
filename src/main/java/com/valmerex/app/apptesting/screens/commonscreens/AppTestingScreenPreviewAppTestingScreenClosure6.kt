/*
 * No-op handler for a Google Play app installation result; every result is ignored.
 */
package com.valmerex.app.apptesting.screens.commonscreens

import com.valmerex.app.apptesting.screens.googleplay.GooglePlayAppInstallationResult

internal object AppTestingScreenPreviewAppTestingScreenClosure6: (GooglePlayAppInstallationResult) -> Unit {
    override fun invoke(result: GooglePlayAppInstallationResult) = Unit
}
