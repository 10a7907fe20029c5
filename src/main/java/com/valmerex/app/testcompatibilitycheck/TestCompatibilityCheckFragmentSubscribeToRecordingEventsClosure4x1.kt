/*
 * Handles the outcome of starting a screen recording. On success it navigates to the test tips
 * screen with the fragment's current testData; on failure it shows a toast. A Result is either
 * success or failure, so each call takes exactly one branch.
 */
package com.valmerex.app.testcompatibilitycheck

import androidx.navigation.fragment.findNavController

import com.valmerex.utilities.extensions.toast

import timber.log.Timber

internal class TestCompatibilityCheckFragmentSubscribeToRecordingEventsClosure4x1(
    private val fragment: TestCompatibilityCheckFragment
) : (Result<String>) -> Unit {
    override fun invoke(result: Result<String>) {
        if (result.isSuccess) {
            Timber.d("received successful screen recording start event, navigating to tips screen")
            // isPreviewTest is left at its default false.
            val action = TestCompatibilityCheckFragmentDirections.redirectToTestTipsScreen(
                fragment.testCompatibilityCheckFragmentArgs.testData
            )
            fragment.findNavController().navigate(action)
        }

        result.exceptionOrNull()?.let {
            fragment.requireContext().toast(
                "an error occurred while starting the recording"
            )
        }
    }
}
