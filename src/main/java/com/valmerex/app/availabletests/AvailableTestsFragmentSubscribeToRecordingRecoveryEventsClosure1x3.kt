/*
 * Dialog callback that starts uploading a recovered test recording and its answers once the user
 * agrees. It closes the upload dialog, shows progress, and hands the upload LiveData to a
 * follow-up observer.
 */
package com.valmerex.app.availabletests

import android.app.Dialog
import com.valmerex.app.viewmodels.RecoveryType
import com.valmerex.utilities.extensions.observe
import timber.log.Timber

class AvailableTestsFragmentSubscribeToRecordingRecoveryEventsClosure1x3(
    private val fragment: AvailableTestsFragment,
    private val recoveryType: RecoveryType
) : (Dialog) -> Unit {
    /**
     * The dialog argument is ignored. Everything the upload needs comes from the captured fragment
     * and type.
     */
    override fun invoke(dialog: Dialog) = uploadTest(fragment, recoveryType)

    companion object {
    // Also reached from the retry actions of the upload error dialog
    internal fun uploadTest(fragment: AvailableTestsFragment, type: RecoveryType) {
        Timber.d("user agreed to upload test recording and results, starting upload process")
        AvailableTestsDialogDelegate.hideUploadAnswersAndFilesDialog(fragment.requireActivity())
        fragment.showProgressBar()
        // The cast throws ClassCastException unless the caller passes the UploadAnswersAndFiles
        // subtype.
        val recording = (type as RecoveryType.UploadAnswersAndFiles).testResultData
        val livedata = fragment.recordingRecoveryViewModel.uploadTestResultsAndRecording(recording)

        fragment.observe(livedata, AvailableTestsFragmentSubscribeToRecordingRecoveryEventsUploadTestClosure1x3x1(fragment, type))
    }
}
}
