/*
 * Handles the result of starting a test upload and drives the dialogs that follow. A successful
 * start shows a progress dialog fed by the shared upload observer and subscribes to its completed
 * and error flows. Completion hides the progress dialog and shows a finished dialog; an error
 * hides it and offers a retry. A failed start logs the exception and shows the same retry dialog.
 * Every retry calls uploadTest again with the captured fragment and type, which runs the whole
 * sequence anew.
 */
package com.valmerex.app.availabletests

import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.valmerex.app.availabletests.AvailableTestsDialogDelegate.hideUploadAnswersAndFilesProgressDialog
import com.valmerex.app.availabletests.AvailableTestsDialogDelegate.hideUploadErrorDialog
import com.valmerex.app.availabletests.AvailableTestsDialogDelegate.showUploadAnswersAndFilesProgressDialog
import com.valmerex.app.availabletests.AvailableTestsDialogDelegate.showUploadErrorDialog
import com.valmerex.app.availabletests.AvailableTestsDialogDelegate.showUploadFinishedDialog
import com.valmerex.app.availabletests.AvailableTestsFragmentSubscribeToRecordingRecoveryEventsClosure1x3.Companion.uploadTest
import com.valmerex.app.viewmodels.RecoveryType
import com.valmerex.utilities.model.Result
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

/**
 * Serves as the observer of a Result<Unit>; invoke runs once for each result emitted.
 */
class AvailableTestsFragmentSubscribeToRecordingRecoveryEventsUploadTestClosure1x3x1(
    private val fragment: AvailableTestsFragment,
    private val type: RecoveryType
) : (Result<Unit>) -> Unit {

    override fun invoke(uploadResult: Result<Unit>) {
        // Removes the progress bar on either outcome, before any dialog is shown.
        fragment.hideProgressBar()
        if(uploadResult.isSuccessful) {
            Timber.d("received progress process initialization success, showing progress dialog")
            showUploadAnswersAndFilesProgressDialog(
                activity = fragment.requireActivity(),
                progressFlow = fragment
                    .globalUploadRequestObserver
                    .uploadProgressFlow
            )

            // Both jobs are declared before either launch so that each lambda can cancel the other
            // subscription as well as its own.
            var completedJob: Job? = null
            var errorJob: Job? = null
            completedJob = fragment
                .globalUploadRequestObserver
                .uploadCompletedFlow
                .flowWithLifecycle(fragment.viewLifecycleOwner.lifecycle)
                .onEach {
                    Timber.d("received upload completed event, hiding progress dialog")
                    hideUploadAnswersAndFilesProgressDialog(fragment.requireActivity())
                    Timber.d("showing upload finished dialog")
                    showUploadFinishedDialog(fragment.requireActivity())
                    // Completion cancels both subscriptions, so a later error event on the shared
                    // observer cannot open an error dialog.
                    errorJob?.cancel()
                    completedJob?.cancel()
                }
                .launchIn(fragment.viewLifecycleOwner.lifecycleScope)

            errorJob = fragment
                .globalUploadRequestObserver
                .uploadErrorFlow
                .flowWithLifecycle(fragment.viewLifecycleOwner.lifecycle)
                .onEach {
                    Timber.d("received upload error event, hiding progress dialog")
                    hideUploadAnswersAndFilesProgressDialog(fragment.requireActivity())
                    Timber.d("showing error dialog")
                    showUploadErrorDialog(fragment.requireActivity()) {
                        Timber.d("user agreed to retry test upload")
                        hideUploadErrorDialog(fragment.requireActivity())
                        // Cancels the old subscriptions before uploadTest can register new ones,
                        // so two sets never react to the same event.
                        completedJob?.cancel()
                        errorJob?.cancel()
                        uploadTest(fragment, type)
                    }
                }
                .launchIn(fragment.viewLifecycleOwner.lifecycleScope)
        }
        if(uploadResult.isFailure) {
            // The cast relies on isFailure meaning the result is a Result.Failure; only the
            // exception is read, and only for the log.
            val exception = (uploadResult as Result.Failure).exception
            Timber.w("an error occurred while starting initialization process: "+ exception)
            // This retry does not cancel any subscription, because none were started when the
            // upload failed to begin.
            showUploadErrorDialog(fragment.requireActivity()) {
                fragment.apply {
                    Timber.d("user agreed to retry test upload")
                    hideUploadErrorDialog(requireActivity())
                    uploadTest(this, type)
                }
            }
        }
    }
}
