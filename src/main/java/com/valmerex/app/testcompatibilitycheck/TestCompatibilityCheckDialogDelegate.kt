/*
 * Shows the compatibility check's two alert dialogs, one for a denied screen-capture permission
 * and one for a failed save-directory creation. Each method logs through Timber, builds its dialog
 * from string resources and wires optional caller callbacks into the buttons; nothing is returned
 * or kept between calls.
 */
package com.valmerex.app.testcompatibilitycheck

import androidx.fragment.app.FragmentActivity
import com.valmerex.app.R
import com.valmerex.app.utils.BaseDialogDelegate
import com.valmerex.utilities.DialogUtils
import com.valmerex.utilities.extensions.showDialog
import timber.log.Timber

internal object TestCompatibilityCheckDialogDelegate: BaseDialogDelegate() {
    /**
     * Both callbacks are optional; a null one is skipped by the safe call.
     */
    fun showUserDeniedRecordingPermissionDialog(
        activity: FragmentActivity,
        onOkBtnPressed: (() -> Unit)? = null,
        onCancelBtnPressed: (() -> Unit)? = null,
    ) {
        Timber.d("showing user denied recording permission dialog")
        DialogUtils.showDialog(
            activity,
            R.string.screen_capture_permission_dialog_title,
            R.string.screen_capture_permission_dialog_message,
            R.string.screen_capture_permission_dialog_positive_btn_title,
            { dialog, which ->
                onOkBtnPressed?.invoke()
                // Dismissal follows the callback, so the callback runs while the dialog is still
                // shown; the cancel handler below has no such call.
                dialog.dismiss()
            },
            R.string.screen_capture_permission_dialog_negative_btn_title,
            { dialog, which ->
                onCancelBtnPressed?.invoke()
            },
        )
    }

    fun showRecordingDirectoryCreationFailedDialog(
        activity: FragmentActivity,
        onNeutralBtnPressed: (() -> Unit)? = null
    ) {
        Timber.d("showing recording directory creation failed dialog")
        // Only a neutral button is set here, passed to the activity extension by named arguments.
        activity.showDialog(
            titleID = R.string.save_directory_wasnt_created_dialog_title,
            contentID = R.string.save_directory_wasnt_created_dialog_content,
            neutralBtnID = R.string.save_directory_wasnt_created_dialog_neutral_btn_title,
            neutralBtnCallback = { dialog, which ->
                onNeutralBtnPressed?.invoke()
                dialog.dismiss()
            },
        )
    }
}
