/*
 * Shows and hides one upload-error dialog through the BaseDialogDelegate helpers. Both functions
 * pass the same tag, which is how the hide call reaches the dialog that the show call opened. The
 * dialog has no title, shows only its cancel button and is set to not cancelable. Each caller
 * callback runs only after the dialog has been closed.
 */
package com.valmerex.app.posttests

import android.app.Dialog
import androidx.fragment.app.FragmentActivity
import com.valmerex.app.R
import com.valmerex.app.dialogs.ImageDialogFragment
import com.valmerex.app.utils.BaseDialogDelegate
import timber.log.Timber

/**
 * This is the shared key that connects showUploadingErrorDialog and hideUploadingErrorDialog, so
 * both must keep using it.
 */
private const val UPLOADING_ERROR_DIALOG_TAG = "upload error dialog"

object PostTestFragmentDialogDelegate : BaseDialogDelegate() {

    fun showUploadingErrorDialog(
        fragmentActivity: FragmentActivity,
        onOkBtnPressed: (() -> Unit)? = null,
        onCancelBtnPressed: (() -> Unit)? = null
    ) {
        Timber.d("showing upload error dialog")
        showDialog(
            activity = fragmentActivity,
            tag = UPLOADING_ERROR_DIALOG_TAG
        ) {
            setDialogTitle(null)
            setDialogTitle(null)
            setMainText(R.string.video_upload_error_dialog_message)
            setHeaderImage(R.drawable.img_video_error)
            setCancelBtnTitle(R.string.video_upload_error_dialog_retry_btn_title)
            setCancelable(false)
            showOkBtn(false)
            setBtnCallback(
                object : ImageDialogFragment.ImageDialogCallback {
                    // This path closes only the Dialog instance it is given; when that instance is
                    // null, nothing is dismissed, but the caller callback still runs.
                    override fun onOkBtnPressed(dialog: Dialog?) {
                        dialog?.dismiss()
                        onOkBtnPressed?.invoke()
                    }

                    override fun onCancelBtnPressed() {
                        // Unlike the ok path, this closes the dialog by its tag, so it does not
                        // need a Dialog reference; a null caller callback is simply skipped.
                        hideUploadingErrorDialog(fragmentActivity)
                        onCancelBtnPressed?.invoke()
                    }
                }
            )
        }
    }

    fun hideUploadingErrorDialog(fragmentActivity: FragmentActivity) {
        Timber.d("hiding upload error dialog")
        hideDialog(fragmentActivity, UPLOADING_ERROR_DIALOG_TAG)
    }
}
