/*
 * Configures a builder as a cancelable success dialog shown after an upload, with a header image,
 * texts and a single OK button. Pressing OK asks the delegate to hide this dialog for the
 * activity.
 */
package com.valmerex.app.availabletests

import android.app.Dialog

import androidx.fragment.app.FragmentActivity

import com.valmerex.app.R
import com.valmerex.app.dialogs.ImageDialogFragment

import timber.log.Timber

internal class AvailableTestsDialogDelegateShowUploadFinishedDialogClosure(
    private val activity: FragmentActivity
) : (ImageDialogFragment.Builder) -> ImageDialogFragment.Builder {

    override fun invoke(showDialog: ImageDialogFragment.Builder) = showDialog.run {
        setHeaderImage(R.drawable.img_upload_finished)
        setMainText(R.string.test_cards_activity_successful_video_upload_dialog_title)
        setDialogTitle(R.string.test_cards_activity_successful_video_upload_dialog_content)
        setOkayBtnTitle(R.string.test_cards_activity_video_reupload_dialog_positive_btn_title)
        showOkBtn(true)
        // Unlike the error and progress builders in this package, this one sets cancelable to
        // true.
        setCancelable(true)
        // Only onOkBtnPressed is overridden, and showCancelBtn is never called here, so the cancel
        // button's visibility is left to the builder.
        setBtnCallback(object : ImageDialogFragment.ImageDialogCallback {
            override fun onOkBtnPressed(dialog: Dialog) {
                Timber.d("on ok button pressed, dismissing upload finished dialog")
                // The dialog argument is not used here; the delegate hides the dialog by activity.
                AvailableTestsDialogDelegate.hideUploadFinishedDialog(activity)
            }
        })
    }
}
