/*
 * Callback that leaves the current screen by popping the fragment's navigation back stack.
 */
package com.valmerex.app.testcompatibilitycheck

import androidx.navigation.fragment.findNavController

internal class TestCompatibilityCheckFragmentSubscribeToRecordingEventsClosure2x2(
    private val fragment: TestCompatibilityCheckFragment
) : () -> Unit {
    override fun invoke() {
        fragment.findNavController().popBackStack()
    }
}
