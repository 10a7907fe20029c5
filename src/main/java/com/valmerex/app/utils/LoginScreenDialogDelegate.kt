/*
 * Shows login-screen alert dialogs through DialogUtils with string resources. The email dialogs
 * have one positive button that only dismisses the dialog. The no-tests dialog is handed to
 * SplashScreenDialogDelegate, so both screens show the same dialog.
 */
package com.valmerex.app.utils

import android.content.Context

import androidx.fragment.app.FragmentActivity

import com.valmerex.app.R
import com.valmerex.utilities.DialogUtils

import timber.log.Timber

object LoginScreenDialogDelegate : BaseDialogDelegate() {
    fun showEmptyEmailDialog(context: Context) {
        Timber.d("showing empty email dialog")
        // Title, message and button label all come from the empty-email resources, and the final
        // false is passed straight to DialogUtils.
        DialogUtils.showDialog(
            context,
            R.string.login_activity_empty_email_dialog_title,
            R.string.login_activity_empty_email_dialog_message,
            R.string.login_activity_empty_email_dialog_positive_btn_title,
            { di, _ ->
                di.dismiss()
            },
            false
        )
    }

    fun showInvalidEmailDialog(context: Context) {
        Timber.d("showing invalid email dialog")
        // Same layout as the empty-email dialog, using the not-valid-email resources instead.
        DialogUtils.showDialog(
            context,
            R.string.login_activity_not_valid_email_dialog_title,
            R.string.login_activity_not_valid_email_dialog_message,
            R.string.login_activity_not_valid_email_dialog_positive_btn_title,
            { di, _ ->
                di.dismiss()
            },
            false
        )
    }

    fun showNoTestsAvailableDialog(
        activity: FragmentActivity,
        onOkBtnPressed: (() -> Unit)? = null,
        onCancelBtnPressed: (() -> Unit)? = null
    ) {
        Timber.d("showing no tests available dialog")
        // The callbacks are forwarded unchanged, so a null callback stays null.
        SplashScreenDialogDelegate.showNoTestsAvailableDialog(activity, onOkBtnPressed, onCancelBtnPressed)
    }
}
