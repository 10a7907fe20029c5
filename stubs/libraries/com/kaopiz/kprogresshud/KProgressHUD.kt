// Stand-in for com.kaopiz:kprogresshud (no registry here serves it), written from the app's calls:
// a modal dialog, built in code, with a spinner and an optional label on a dark rounded box.
package com.kaopiz.kprogresshud

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

class KProgressHUD private constructor(context: Context) {

    enum class Style { SPIN_INDETERMINATE }

    private val labelView = TextView(context).apply {
        setTextColor(Color.WHITE)
        visibility = View.GONE
    }

    private val dialog = Dialog(context).apply {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val density = context.resources.displayMetrics.density
        val padding = (16 * density).toInt()
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
            background = GradientDrawable().apply {
                setColor(0xb0000000.toInt())
                cornerRadius = 10 * density
            }
            addView(ProgressBar(context))
            addView(labelView)
        })
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    val isShowing: Boolean
        get() = dialog.isShowing

    fun setDimAmount(dimAmount: Float) = apply {
        if (dimAmount in 0f..1f) dialog.window?.setDimAmount(dimAmount)
    }

    fun setCancellable(isCancellable: Boolean) = apply { dialog.setCancelable(isCancellable) }

    fun setLabel(label: String?) = apply {
        labelView.text = label
        labelView.visibility = if (label == null) View.GONE else View.VISIBLE
    }

    fun show() = apply { if (!dialog.isShowing) dialog.show() }

    fun dismiss() {
        if (dialog.isShowing) dialog.dismiss()
    }

    companion object {
        /**
         * In this stub the style argument is ignored and every HUD shows a plain ProgressBar,
         * unlike the library, which builds its indicator view from the style.
         */
        @JvmStatic
        fun create(context: Context, style: Style) = KProgressHUD(context)
    }
}
