/*
 * Builds and shows themed one-button alert dialogs. Each function wraps the given context in
 * AppTheme and assembles the dialog in a first run block that returns the created dialog, then
 * shows it in a second.
 */
package com.valmerex.app.dialogs

import android.app.AlertDialog
import android.content.Context
import android.view.ContextThemeWrapper
import com.valmerex.app.R

object AlertDialogManager {
    fun showLowBatteryLevelAlert(context: Context) {
        context.run {
            val builder = AlertDialog.Builder(ContextThemeWrapper(this, R.style.AppTheme))

            builder.setMessage(getString(R.string.test_cards_activity_low_battery_level_message))

            // Tapping OK only dismisses; no callback reports the choice.
            builder.setPositiveButton(getString(R.string.test_cards_activity_low_battery_level_ok)) { dialog, _ -> dialog.dismiss() }

            builder.create()
        }.run {
            this.show()
        }
    }

    fun showIsChromeOsAlert(context: Context, onSubmitListener: OnSubmitListener) {
        // An IndexOutOfBoundsException thrown while building or showing is caught and printed, and
        // the dialog is then not shown.
        try {
            context.run {
                val builder = AlertDialog.Builder(ContextThemeWrapper(this, R.style.AppTheme))

                builder.setMessage(getString(R.string.alert_chrome_os_error))

                builder.setPositiveButton(getString(R.string.alert_chrome_os_error_ok_btn)) { _, _ -> onSubmitListener.onSubmit() }
                // Not cancelable, so back presses or outside taps cannot close it; the only exit
                // is the button, which runs onSubmit.
                builder.setCancelable(false)

                builder.create()
            }.run {
                this.show()
            }
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
    }
}
