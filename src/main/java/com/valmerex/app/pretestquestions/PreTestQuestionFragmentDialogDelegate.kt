/*
 * Shows the modal dialog telling the user they do not fit, and hands that dialog back to the
 * caller when OK is pressed, so the caller decides what happens next.
 */
package com.valmerex.app.pretestquestions

import android.content.DialogInterface
import androidx.fragment.app.FragmentActivity
import com.valmerex.app.R
import com.valmerex.app.utils.BaseDialogDelegate
import com.valmerex.utilities.DialogUtils
import timber.log.Timber

object PreTestQuestionFragmentDialogDelegate : BaseDialogDelegate() {

    fun showUserDoesNotFitDialog(fragmentActivity: FragmentActivity, okBtnPressed: (DialogInterface) -> Unit) {
        Timber.d("showing user does not fit dialog")
        DialogUtils.showDialog(
            context = fragmentActivity,
            title = R.string.tips_activity_user_does_not_fit_dialog_title,
            message = R.string.tips_activity_user_does_not_fit_dialog_content,
            focusOn = null,
            okBtnListener = { dialog, _ -> okBtnPressed(dialog) },
            outDialogDismiss = false
        )
    }
}
