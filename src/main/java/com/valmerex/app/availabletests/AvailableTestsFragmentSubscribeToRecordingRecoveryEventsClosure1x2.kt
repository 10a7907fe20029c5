/*
 * Starts uploading a recovered test recording once the user accepts the recovery prompt. The
 * dialog callback hands off to a companion function, so the same sequence can be started again
 * from elsewhere. That function hides the prompt, shows a progress bar and observes the view
 * model's upload-start result. A successful start replaces the bar with a progress dialog fed by
 * the shared upload observer, then waits for whichever completed or error event comes first. A
 * failed start shows an error dialog instead.
 */
package com.valmerex.app.availabletests

import android.app.Dialog
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.valmerex.app.availabletests.AvailableTestsDialogDelegate.hideRecordingUploadDialog
import com.valmerex.app.availabletests.AvailableTestsDialogDelegate.showUploadAnswersAndFilesProgressDialog
import com.valmerex.app.availabletests.AvailableTestsDialogDelegate.showUploadErrorDialog
import com.valmerex.app.viewmodels.RecoveryType
import com.valmerex.utilities.extensions.observe
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

/**
 * Acts as a dialog click callback: it ignores the Dialog argument and uses only the captured
 * fragment and recovery type.
 */
class AvailableTestsFragmentSubscribeToRecordingRecoveryEventsClosure1x2(
    private val fragment: AvailableTestsFragment,
    private val type: RecoveryType
) : (Dialog) -> Unit {

    override fun invoke(dialog: Dialog) {
        uploadRecordingFiles(fragment, type)
    }

    companion object {
        // Also reached from the retry action of the upload error dialog
        internal fun uploadRecordingFiles(fragment: AvailableTestsFragment, type: RecoveryType) {
            Timber.d("user agreed to upload test recording, starting uploading process")
            // Closes the recovery prompt before the progress bar appears, so the two are not on
            // screen together.
            hideRecordingUploadDialog(fragment.requireActivity())

            fragment.showProgressBar()

            // The type must be RecoveryType.UploadRecordingFiles; any other subtype makes the cast
            // throw ClassCastException before anything is observed.
            fragment.observe(
                fragment
                    .recordingRecoveryViewModel
                    .uploadTestRecording((type as RecoveryType.UploadRecordingFiles).testResultData)
            ) { uploadResult ->
                fragment.hideProgressBar()
                // isSuccessful and isFailure are checked separately, so a result reporting neither
                // only hides the progress bar.
                if(uploadResult.isSuccessful) {
                    Timber.d("received progress process initialization success, showing progress dialog")
                    showUploadAnswersAndFilesProgressDialog(
                        activity = fragment.requireActivity(),
                        progressFlow = fragment
                            .globalUploadRequestObserver
                            .uploadProgressFlow
                    )

                    // Both jobs are declared before either launch so that each onEach lambda can
                    // reach the other subscription. Whichever event arrives first cancels both
                    // jobs, so it is the only outcome handled.
                    var completedJob: Job? = null
                    var errorJob: Job? = null
                    // flowWithLifecycle collects only while the view lifecycle is at least
                    // STARTED. launchIn ties the job to the view's lifecycleScope, so both
                    // subscriptions also end when the view is destroyed.
                    completedJob = fragment
                        .globalUploadRequestObserver
                        .uploadCompletedFlow
                        .flowWithLifecycle(fragment.viewLifecycleOwner.lifecycle)
                        .onEach(AvailableTestsFragmentSubscribeToRecordingRecoveryEventsUploadRecordingFilesClosure1x2x1x1x1(fragment))
                        .onEach { errorJob?.cancel(); completedJob?.cancel() }
                        .launchIn(fragment.viewLifecycleOwner.lifecycleScope)

                    // a retry from the error dialog subscribes anew
                    errorJob = fragment
                        .globalUploadRequestObserver
                        .uploadErrorFlow
                        .flowWithLifecycle(fragment.viewLifecycleOwner.lifecycle)
                        .onEach(AvailableTestsFragmentSubscribeToRecordingRecoveryEventsUploadRecordingFilesClosure1x2x1x1x2(fragment, type))
                        .onEach { completedJob?.cancel(); errorJob?.cancel() }
                        .launchIn(fragment.viewLifecycleOwner.lifecycleScope)

                }
                if(uploadResult.isFailure) {
                    Timber.d("received test recording upload initialization error")
                    showUploadErrorDialog(
                        fragment.requireActivity(),
                        AvailableTestsFragmentSubscribeToRecordingRecoveryEventsUploadRecordingFilesClosure1x2x1x2x1(fragment, type)
                    )
                }
            }
        }
    }
}
