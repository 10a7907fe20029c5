/*
 * Provides a single shared callback that accepts a Google Play installation error status and
 * ignores it.
 */
package com.valmerex.app.apptesting.screens.commonscreens

import com.valmerex.app.apptesting.screens.googleplay.GooglePlayInstallationErrorStatus

internal object AppTestingScreenPreviewAppTestingScreenClosure8 : (GooglePlayInstallationErrorStatus) -> Unit {
    override fun invoke(it: GooglePlayInstallationErrorStatus) = Unit
}
