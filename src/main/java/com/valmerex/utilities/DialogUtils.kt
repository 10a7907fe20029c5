/*
 * Alert dialog overloads that take resource ids or plain strings. The first four pass their
 * arguments to the showDialog extension, imported as showAlertDialog. They either resolve ids to
 * text or pass them through, and they wrap Kotlin lambdas as DialogInterface.OnClickListener. The
 * last overload builds an AlertDialog itself so that it can restore focus on dismiss and set
 * whether an outside touch cancels the dialog.
 */
package com.valmerex.utilities

import android.content.Context
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.valmerex.utilities.extensions.showDialog as showAlertDialog

/**
 * The app's alert dialogs, in the call forms its screens use; all build on
 * [com.valmerex.utilities.extensions.showDialog].
 */
object DialogUtils {

    /**
     * A dialog without a title when [titleResId] is null; a positive listener without [positiveBtnResId]
     * gets an "OK" button.
     */
    fun showDialog(
        context: Context,
        titleResId: Int?,
        messageResId: Int,
        positiveBtnResId: Int? = null,
        onPositiveBtnClickListener: DialogInterface.OnClickListener? = null,
        negativeBtnResId: Int? = null,
        onNegativeBtnClickListener: DialogInterface.OnClickListener? = null,
        cancelable: Boolean = false
    ) = showAlertDialog(
        context,
        title = titleResId?.let { context.getString(it) }.orEmpty(),
        message = context.getString(messageResId),
        positiveBtnTitle = (positiveBtnResId ?: onPositiveBtnClickListener?.let { android.R.string.ok })
            ?.let { context.getString(it) },
        positiveBtnClickListener = onPositiveBtnClickListener,
        negativeBtnTitle = negativeBtnResId?.let { context.getString(it) },
        negativeBtnClickListener = onNegativeBtnClickListener,
        cancelable = cancelable
    )

    /**
     * Passes the resource ids unresolved to the extension's resource-id parameters. It has no
     * negative button, and the lambda is wrapped with the OnClickListener SAM constructor.
     */
    fun showDialog(
        context: Context,
        titleResId: Int,
        messageResId: Int,
        positiveBtnResId: Int,
        positiveBtnClickListener: (DialogInterface, Int) -> Unit,
        cancelable: Boolean
    ) = showAlertDialog(
        context,
        titleResId,
        messageResId,
        positiveBtnTitleResId = positiveBtnResId,
        positiveBtnClickListener = DialogInterface.OnClickListener(positiveBtnClickListener),
        cancelable = cancelable
    )

    /**
     * Resource-id form with both buttons, bound to a FragmentActivity; each action lambda is
     * wrapped as its own OnClickListener.
     */
    fun showDialog(
        fragmentActivity: FragmentActivity,
        titleRes: Int,
        messageRes: Int,
        positiveBtnTitleRes: Int,
        positiveBtnAction: (DialogInterface, Int) -> Unit,
        negativeBtnTitleRes: Int,
        negativeBtnAction: (DialogInterface, Int) -> Unit,
        cancelable: Boolean
    ) = showAlertDialog(
        fragmentActivity,
        titleRes,
        messageRes,
        positiveBtnTitleResId = positiveBtnTitleRes,
        positiveBtnClickListener = DialogInterface.OnClickListener(positiveBtnAction),
        negativeBtnTitleResId = negativeBtnTitleRes,
        negativeBtnClickListener = DialogInterface.OnClickListener(negativeBtnAction),
        cancelable = cancelable
    )

    /**
     * Same as the previous form, but with already resolved strings, passed through the extension's
     * string parameters.
     */
    fun showDialog(
        fragmentActivity: FragmentActivity,
        title: String,
        message: String,
        positiveBtnTitle: String,
        positiveBtnAction: (DialogInterface, Int) -> Unit,
        negativeBtnTitle: String,
        negativeBtnAction: (DialogInterface, Int) -> Unit,
        cancelable: Boolean
    ) = showAlertDialog(
        fragmentActivity,
        title,
        message,
        positiveBtnTitle = positiveBtnTitle,
        positiveBtnClickListener = DialogInterface.OnClickListener(positiveBtnAction),
        negativeBtnTitle = negativeBtnTitle,
        negativeBtnClickListener = DialogInterface.OnClickListener(negativeBtnAction),
        cancelable = cancelable
    )

    /**
     * A dialog with an "OK" button only; [focusOn] gets the focus back once the dialog is gone,
     * and [outDialogDismiss] lets a touch outside the dialog close it.
     */
    fun showDialog(
        context: Context,
        title: Int,
        message: Int,
        focusOn: View?,
        okBtnListener: (DialogInterface, Int) -> Unit,
        outDialogDismiss: Boolean
    ) {
        // The dismiss listener runs for any dismissal, whether by button, back press or outside
        // touch, so focusOn regains focus in each case; a null focusOn is skipped.
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, okBtnListener)
            .setOnDismissListener { focusOn?.requestFocus() }
            .create()
            .apply {
                // Set on the created dialog, because AlertDialog.Builder has no outside-touch
                // setting. A touch outside the dialog cancels it, which also dismisses it and so
                // runs the focus listener.
                setCanceledOnTouchOutside(outDialogDismiss)
                show()
            }
    }
}
