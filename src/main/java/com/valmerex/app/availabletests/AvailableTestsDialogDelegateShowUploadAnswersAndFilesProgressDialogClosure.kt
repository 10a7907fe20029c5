/*
 * Configures an image dialog builder as a progress dialog with no title and no buttons, showing
 * the upload progress bar. The object holds no state, so one instance serves every call.
 */
package com.valmerex.app.availabletests

import com.valmerex.app.R
import com.valmerex.app.dialogs.ImageDialogFragment

internal object AvailableTestsDialogDelegateShowUploadAnswersAndFilesProgressDialogClosure : (ImageDialogFragment.Builder) -> ImageDialogFragment.Builder {

    override fun invoke(showDialog: ImageDialogFragment.Builder) = showDialog.run {
        // Not cancelable and with both buttons hidden, the dialog gives the user no way to close
        // it; other code must dismiss it.
        setCancelable(false)
        setHeaderImage(R.drawable.img_video_processing)
        showOkBtn(false)
        showCancelBtn(false)
        setDialogTitle(null)
        setMainText(R.string.test_cards_activity_video_reupload_dialog_progress_content_txt_title)
        setUploadProgressVisible(true)
    }
}
