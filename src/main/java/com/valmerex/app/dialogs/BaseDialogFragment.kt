package com.valmerex.app.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.fragment.app.DialogFragment

/**
 * Base class of the app's dialog fragments: the dialog's own layout draws its background,
 * so the window behind it is transparent.
 */
abstract class BaseDialogFragment : DialogFragment() {

    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
