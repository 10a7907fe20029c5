/*
 * Configures a builder as a non-cancelable upload error dialog with retry and cancel buttons.
 * Retry runs the supplied callback inside the activity's lifecycle scope. Cancel asks the delegate
 * to hide the error dialog for that activity.
 */
package com.valmerex.app.availabletests

import android.app.Dialog

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import com.valmerex.app.R
import com.valmerex.app.dialogs.ImageDialogFragment

import timber.log.Timber

internal class AvailableTestsDialogDelegateShowUploadErrorDialogClosure(
    private val activity: FragmentActivity,
    private val okBtnPressed: (Dialog) -> Unit
) : (ImageDialogFragment.Builder) -> ImageDialogFragment.Builder {

    override fun invoke(showDialog: ImageDialogFragment.Builder) = showDialog.run {
        setDialogTitle(null)
        setHeaderImage(R.drawable.img_video_error)
        setMainText(R.string.video_upload_error_dialog_message)
        setOkayBtnTitle(R.string.video_upload_error_dialog_retry_btn_title)
        setCancelBtnTitle(R.string.image_dialog_negative_btn_title)
        // The dialog can't be dismissed by cancelling, so it closes only through one of its two
        // buttons.
        setCancelable(false)
        showOkBtn(true)
        showCancelBtn(true)
        setBtnCallback(object : ImageDialogFragment.ImageDialogCallback {
            override fun onOkBtnPressed(dialog: Dialog) {
                Timber.d("on retry button pressed")
                // launchWhenResumed holds the callback until the activity is at least resumed. The
                // coroutine is cancelled if the lifecycle is destroyed first, so the retry never
                // runs on a dead activity.
                activity.lifecycleScope.launchWhenResumed { okBtnPressed.invoke(dialog) }
            }

            override fun onCancelBtnPressed() {
                Timber.d("on cancel button pressed")
                // The cancel callback gets no dialog, so hiding goes through the delegate, keyed
                // on the activity.
                AvailableTestsDialogDelegate.hideUploadErrorDialog(activity)
            }
        })
    }
}
