/*
 * Builds and shows an AlertDialog from a title, a message and up to three optional buttons. The
 * resource-ID overload resolves strings through the context, and the lambda overload wraps its
 * callbacks in DialogInterface.OnClickListener. Both hand off to the CharSequence overload, which
 * alone builds the dialog. The caller controls only the cancelable flag, and by default the dialog
 * cannot be dismissed by back press or an outside touch.
 */
package com.valmerex.utilities.extensions

import android.content.Context
import android.content.DialogInterface

import androidx.appcompat.app.AlertDialog

fun showDialog(
    context: Context,
    titleResId: Int,
    messageResId: Int,
    positiveBtnTitleResId: Int? = null,
    positiveBtnClickListener: DialogInterface.OnClickListener? = null,
    negativeBtnTitleResId: Int? = null,
    negativeBtnClickListener: DialogInterface.OnClickListener? = null,
    neutralBtnTitleResId: Int? = null,
    neutralBtnClickListener: DialogInterface.OnClickListener? = null,
    cancelable: Boolean = false
) {
    val title = context.getString(titleResId)
    val message = context.getString(messageResId)

    // Named arguments select the CharSequence overload; a null button ID is never resolved and
    // stays null, so that button gets no title.
    showDialog(
        context,
        title,
        message,
        positiveBtnTitle = positiveBtnTitleResId?.let { context.getString(it) },
        positiveBtnClickListener = positiveBtnClickListener,
        negativeBtnTitle = negativeBtnTitleResId?.let { context.getString(it) },
        negativeBtnClickListener = negativeBtnClickListener,
        neutralBtnTitle = neutralBtnTitleResId?.let { context.getString(it) },
        neutralBtnClickListener = neutralBtnClickListener,
        cancelable = cancelable
    )
}

/**
 * Receiver form of the resource-ID overload; each lambda becomes an OnClickListener only when
 * present, so a missing callback stays null.
 */
fun Context.showDialog(
    titleID: Int,
    contentID: Int,
    positiveBtnID: Int? = null,
    positiveBtnCallback: ((DialogInterface, Int) -> Unit)? = null,
    negativeBtnID: Int? = null,
    negativeBtnCallback: ((DialogInterface, Int) -> Unit)? = null,
    neutralBtnID: Int? = null,
    neutralBtnCallback: ((DialogInterface, Int) -> Unit)? = null,
    cancelable: Boolean = false
) = showDialog(
    this,
    titleID,
    contentID,
    positiveBtnID,
    positiveBtnCallback?.let { DialogInterface.OnClickListener(it) },
    negativeBtnID,
    negativeBtnCallback?.let { DialogInterface.OnClickListener(it) },
    neutralBtnID,
    neutralBtnCallback?.let { DialogInterface.OnClickListener(it) },
    cancelable
)

fun showDialog(
    context: Context,
    title: CharSequence,
    message: CharSequence,
    positiveBtnTitle: CharSequence? = null,
    positiveBtnClickListener: DialogInterface.OnClickListener? = null,
    negativeBtnTitle: CharSequence? = null,
    negativeBtnClickListener: DialogInterface.OnClickListener? = null,
    neutralBtnTitle: CharSequence? = null,
    neutralBtnClickListener: DialogInterface.OnClickListener? = null,
    cancelable: Boolean = false
) {
    AlertDialog.Builder(context).apply {
        setTitle(title)
        setMessage(message)

        // A missing listener is swapped for a no-op one, so only the button title can be null when
        // it reaches safeLet.
        safeLet(positiveBtnTitle, positiveBtnClickListener ?: DialogInterface.OnClickListener { _, _ -> }) { title, listener ->
            setPositiveButton(title, listener)
        }
        safeLet(negativeBtnTitle, negativeBtnClickListener ?: DialogInterface.OnClickListener { _, _ -> }) { title, listener ->
            setNegativeButton(title, listener)
        }
        safeLet(neutralBtnTitle, neutralBtnClickListener ?: DialogInterface.OnClickListener { _, _ -> }) { title, listener ->
            setNeutralButton(title, listener)
        }

        setCancelable(cancelable)

        val pushDialog = create()
        pushDialog.apply {
            // Cancelable is set on the builder and again on the created dialog, and outside-touch
            // dismissal follows the same flag.
            setCancelable(cancelable)
            setCanceledOnTouchOutside(cancelable)
            show()
        }
    }
}
