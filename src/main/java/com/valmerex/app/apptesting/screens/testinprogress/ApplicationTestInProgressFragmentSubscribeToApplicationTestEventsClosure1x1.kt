/*
 * Retries a test status change that failed. It reads the target status from the side effect and
 * requests that same transition again on the fragment's view model. Statuses other than Recording
 * and Uploading are ignored.
 */
package com.valmerex.app.apptesting.screens.testinprogress

import com.valmerex.app.model.TestStatus
import com.valmerex.app.testtasks.TestTaskResult
import com.valmerex.app.viewmodels.ApplicationTestingRecordingViewModel

import timber.log.Timber

internal class ApplicationTestInProgressFragmentSubscribeToApplicationTestEventsClosure1x1(
    private val sideEffect: ApplicationTestingRecordingViewModel.SideEffects,
    private val fragment: ApplicationTestInProgressFragment
) : () -> Unit {
    override fun invoke() {
        Timber.i("user agreed to retry changing test status")
        // The cast throws ClassCastException unless the side effect is ShowTestStatusChangeError.
        // After it succeeds, the smart cast lets the Uploading branch read the payload, results
        // and directory straight from sideEffect.
        val testStatus = (sideEffect as ApplicationTestingRecordingViewModel.ApplicationTestRecordingSideEffects.ShowTestStatusChangeError).testStatus
        when (testStatus) {
            TestStatus.Recording -> {
                Timber.i("retrying to start test recording")
                fragment.applicationTestingRecordingViewModel.changeTestStatusToRecording()
            }
            TestStatus.Uploading -> {
                Timber.i("retrying to upload test")
                val deviceInfoPayload = sideEffect.deviceInfoPayload
                // Null task results become an empty list, so the upload retry still goes ahead
                // with no results.
                val tasksResults: List<TestTaskResult> = sideEffect.tasksResults ?: listOf()
                val recordingDirectory = sideEffect.recordingDirectory
                fragment.applicationTestingRecordingViewModel.changeTestStatusToUploading(
                    deviceInfoPayload, tasksResults,
                    recordingDirectory
                )
            }
            else -> {}
        }
    }

}
