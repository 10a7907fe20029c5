/*
 * Opens the system app-details settings page for this app, where settings such as its permissions
 * can be changed.
 */
package com.valmerex.app.testcompatibilitycheck

import android.content.Intent
import android.net.Uri
import android.provider.Settings

internal class TestCompatibilityCheckFragmentSubscribeToRecordingEventsClosure3x1(
    private val fragment: TestCompatibilityCheckFragment
) : () -> Unit {
    override fun invoke() {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // requireContext throws if the fragment is not attached when this runs.
        val uri = Uri.fromParts("package", fragment.requireContext().packageName, null)
        intent.data = uri
        fragment.startActivity(intent)
    }
}
