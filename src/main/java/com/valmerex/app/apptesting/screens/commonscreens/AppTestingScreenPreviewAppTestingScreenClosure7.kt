/*
 * No-op handler for a Google Play install verification status, which it discards without effect.
 */
package com.valmerex.app.apptesting.screens.commonscreens

import com.valmerex.app.apptesting.screens.googleplay.GooglePlayInstallVerificationStatus

internal object AppTestingScreenPreviewAppTestingScreenClosure7 : (GooglePlayInstallVerificationStatus) -> Unit {
    override fun invoke(status: GooglePlayInstallVerificationStatus) = Unit
}
