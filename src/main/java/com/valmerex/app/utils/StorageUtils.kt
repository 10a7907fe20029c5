/*
 * Decides whether there is enough free storage for a test and shows a dialog when there is not.
 * The dialog asks the package manager once whether any activity handles internal storage settings.
 * That answer picks the positive button's text and action, and whether a negative button exists.
 * Free space is read from MemoryUtils on every check.
 */
package com.valmerex.app.utils

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings
import androidx.annotation.StringRes
import com.valmerex.app.R
import com.valmerex.utilities.DialogUtils
import com.valmerex.utilities.MemoryUtils

/**
 * The private constructor leaves only the companion's static members usable.
 */
class StorageUtils private constructor() {

    companion object {

        // Minimum free storage required for tests shorter than an hour
        private const val MIN_FREE_STORAGE_MEMORY = 3072

        // Minimum free storage required for tests of an hour or longer
        private const val MIN_FREE_STORAGE_MEMORY_60_MIN = 10240

        @JvmStatic
        @JvmOverloads
        fun showInsufficientStorageDialog(
            context: Context,
            @StringRes titleResId: Int = R.string.test_cards_activity_not_enough_space_dialog_title,
            @StringRes messageResId: Int = R.string.test_cards_activity_not_enough_space_dialog_message
        ) {

            // A null resolution means no activity shows storage settings, so no button may start
            // this intent.
            val storageSettingsIntent = Intent(Settings.ACTION_INTERNAL_STORAGE_SETTINGS)
            val isStorageSettingsResolved =
                storageSettingsIntent.resolveActivityInfo(context.packageManager, 0) != null

            val positiveButtonTextResourceId = if (isStorageSettingsResolved) {
                R.string.test_cards_activity_not_enough_space_dialog_positive_btn_title
            } else {
                null
            }

            // Starts settings without dismissing when they resolve; otherwise it only dismisses.
            val positiveButtonClickListener = DialogInterface.OnClickListener { dialog, _ ->
                if (isStorageSettingsResolved) {
                    context.startActivity(storageSettingsIntent)
                } else {
                    dialog.dismiss()
                }
            }

            // Assigned once in each branch, so both are null together when settings cannot be
            // resolved.
            val negativeButtonTextResourceId: Int?
            val negativeButtonClickListener: DialogInterface.OnClickListener?
            if (isStorageSettingsResolved) {
                negativeButtonTextResourceId =
                    R.string.test_cards_activity_not_enough_space_dialog_negative_btn_title
                negativeButtonClickListener =
                    DialogInterface.OnClickListener { dialog, _ ->
                        dialog.dismiss()
                    }
            } else {
                negativeButtonTextResourceId = null
                negativeButtonClickListener = null
            }

            DialogUtils.showDialog(
                context,
                titleResId,
                messageResId,
                positiveButtonTextResourceId,
                positiveButtonClickListener,
                negativeButtonTextResourceId,
                negativeButtonClickListener
            )
        }

        /**
         * Durations of 60 or more, e.g. 90, need more than 10240 free; lower ones, including the
         * default 0 and negatives, need more than 3072. Exactly 3072 free fails.
         */
        @JvmStatic
        @JvmOverloads
        fun isEnoughStorageForTheTest(duration: Int = 0) =
            if (duration in 60..Int.MAX_VALUE) isEnoughStorageForHourTest() else MemoryUtils.getFreeStorageSpace() > MIN_FREE_STORAGE_MEMORY

        @JvmStatic
        fun isEnoughStorageForHourTest() =
            MemoryUtils.getFreeStorageSpace() > MIN_FREE_STORAGE_MEMORY_60_MIN
    }
}
