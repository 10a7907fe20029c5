/*
 * Shows and hides the upload-related image dialogs on a FragmentActivity, each one found by a
 * fixed string tag that pairs a show call with its hide call. The three reupload prompts set up an
 * image dialog inline and pass the OK press to the caller only once the activity is resumed. The
 * progress, finished and error dialogs take their setup from separate builder objects. The
 * progress dialog also starts a lifecycle-bound coroutine that receives the progress flow and the
 * shown fragment, and hiding relies on the same tag, so a tag changed in one place must change in
 * its pair.
 */
package com.valmerex.app.availabletests

import android.app.Dialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.valmerex.app.R
import com.valmerex.app.dialogs.ImageDialogFragment
import com.valmerex.app.receivers.UploadState
import com.valmerex.app.utils.BaseDialogDelegate
import kotlinx.coroutines.flow.Flow
import timber.log.Timber

/**
 * Holds no fields of its own, so a shown dialog can be reached again only through the tag passed
 * to showDialog.
 */
object AvailableTestsDialogDelegate : BaseDialogDelegate() {

    fun showAnswersUploadDialog(
        activity: FragmentActivity,
        okBtnPressed: (dialog: Dialog) -> Unit
    ) {
        Timber.d("showing answers upload dialog")
        // The tag must match the one in a later hide call; no hide for "answers upload dialog"
        // appears here.
        showDialog(activity, "answers upload dialog") {
            setDialogTitle(R.string.test_cards_activity_answers_reupload_dialog_title)
            setMainText(R.string.test_cards_activity_answers_reupload_dialog_content)
            // A non-cancelable dialog cannot be dismissed by back press or an outside tap, so the
            // OK button is the way out.
            setCancelable(false)
            setHeaderImage(R.drawable.img_video_processing)
            showOkBtn(true)
            setOkayBtnTitle(R.string.test_cards_activity_answers_reupload_dialog_positive_btn_title)
            setBtnCallback(object : ImageDialogFragment.ImageDialogCallback {
                override fun onOkBtnPressed(dialog: Dialog) {
                    // launchWhenResumed holds the callback until the activity is at least RESUMED
                    // and drops it if the lifecycle is destroyed first, so an OK press during a
                    // pause runs after resume.
                    activity.lifecycleScope.launchWhenResumed {
                        okBtnPressed(dialog)
                    }
                }
            })
        }
    }

    fun showRecordingUploadDialog(
        activity: FragmentActivity,
        okBtnPressed: (dialog: Dialog) -> Unit
    ) {
        Timber.d("showing recording upload dialog")
        showDialog(activity, "recording upload dialog") {
            setCancelable(false)
            setMainText(R.string.test_cards_activity_video_reupload_dialog_content)
            setHeaderImage(R.drawable.img_video_processing)
            showOkBtn(true)
            // Title is set after the main text here; the call order differs from the answers
            // dialog but each setter stands alone.
            setDialogTitle(R.string.test_cards_activity_video_reupload_dialog_title)
            setOkayBtnTitle(R.string.test_cards_activity_video_reupload_dialog_positive_btn_title)
            setBtnCallback(object : ImageDialogFragment.ImageDialogCallback {
                override fun onOkBtnPressed(dialog: Dialog) {
                    activity.lifecycleScope.launchWhenResumed {
                        okBtnPressed(dialog)
                    }
                }
            })
        }
    }

    fun showUploadAnswersAndFilesDialog(
        activity: FragmentActivity,
        okBtnPressed: (dialog: Dialog) -> Unit
    ) {
        Timber.d("showing upload answers and files dialog")
        // Same tag as hideUploadAnswersAndFilesDialog.
        showDialog(activity, "answers and recording upload dialog") {
            setCancelable(false)
            setMainText(R.string.test_cards_activity_video_answers_reupload_dialog_content)
            setHeaderImage(R.drawable.img_video_processing)
            showOkBtn(true)
            // Reuses the video reupload title and button text; only the main text differs from the
            // recording dialog.
            setDialogTitle(R.string.test_cards_activity_video_reupload_dialog_title)
            setOkayBtnTitle(R.string.test_cards_activity_video_reupload_dialog_positive_btn_title)
            setBtnCallback(object : ImageDialogFragment.ImageDialogCallback {
                override fun onOkBtnPressed(dialog: Dialog) {
                    activity.lifecycleScope.launchWhenResumed {
                        okBtnPressed(dialog)
                    }
                }
            })
        }
    }

    fun showUploadAnswersAndFilesProgressDialog(
        activity: FragmentActivity,
        progressFlow: Flow<UploadState.Progress>
    ) {
        Timber.d("showing upload answers and files progress dialog")
        // The shown fragment is kept so the launched block can act on this dialog as progress
        // arrives.
        val fragment = showDialog(
            activity,
            "answers and recording upload progress dialog",
            AvailableTestsDialogDelegateShowUploadAnswersAndFilesProgressDialogClosure
        )
        // launchWhenStarted pauses the block while the activity is below STARTED and cancels it
        // when the lifecycle is destroyed.
        activity.lifecycleScope.launchWhenStarted(
            AvailableTestsDialogDelegateShowUploadAnswersAndFilesProgressDialogClosure2x1(progressFlow, fragment)
        )
    }

    fun showUploadFinishedDialog(activity: FragmentActivity) {
        Timber.d("showing upload finished dialog")
        showDialog(
            activity,
            "upload finished dialog",
            AvailableTestsDialogDelegateShowUploadFinishedDialogClosure(activity)
        )
    }

    fun showUploadErrorDialog(activity: FragmentActivity, okBtnPressed: (dialog: Dialog) -> Unit) {
        Timber.d("showing upload error dialog")
        showDialog(
            activity,
            "upload error dialog",
            AvailableTestsDialogDelegateShowUploadErrorDialogClosure(activity, okBtnPressed)
        )
    }

    fun hideUploadFinishedDialog(activity: FragmentActivity) {
        Timber.d("hiding upload finished dialog")
        hideDialog(activity, "upload finished dialog")
    }

    fun hideUploadAnswersAndFilesProgressDialog(activity: FragmentActivity) {
        Timber.d("hiding answers and filed uploading progress dialog")
        // Must match the tag used in showUploadAnswersAndFilesProgressDialog.
        hideDialog(activity, "answers and recording upload progress dialog")
    }

    fun hideUploadAnswersAndFilesDialog(activity: FragmentActivity) {
        Timber.d("hiding answers and filed uploading dialog")
        hideDialog(activity, "answers and recording upload dialog")
    }

    fun hideNoInternetDialog(activity: FragmentActivity) {
        Timber.d("hiding no answers upload dialog")
        // Hides by the "no internet dialog" tag, which no show call in this object uses.
        hideDialog(activity, "no internet dialog")
    }

    fun hideRecordingUploadDialog(activity: FragmentActivity) {
        Timber.d("hiding recording upload dialog")
        hideDialog(activity, "recording upload dialog")
    }

    fun hideUploadErrorDialog(activity: FragmentActivity) {
        Timber.d("hiding upload error dialog")
        hideDialog(activity, "upload error dialog")
    }
}
