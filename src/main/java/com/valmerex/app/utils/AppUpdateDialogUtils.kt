/*
 * Checks whether an app-update link can be opened, and shows a two-button dialog that opens it.
 * Both methods default to the same view intent, so a caller can check canResolveAppUpdateIntent
 * before showing the dialog. That check matters because startActivity throws
 * ActivityNotFoundException when nothing resolves the intent.
 */
package com.valmerex.app.utils

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

import com.valmerex.app.R
import com.valmerex.utilities.DialogUtils

import timber.log.Timber

object AppUpdateDialogUtils {

    @JvmStatic
    @JvmOverloads
    fun canResolveAppUpdateIntent(
        packageManager: PackageManager,
        intent: Intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://vendor.example/app")
        )
    ): Boolean {
        // resolveActivity returns null when no installed activity matches the intent.
        val canResolve = intent.resolveActivity(packageManager) != null
        Timber.d("can resolve app update intent: $canResolve")
        return canResolve
    }

    @JvmStatic
    @JvmOverloads
    fun showAppUpdateAvailableDialog(
        activity: Activity,
        intent: Intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://vendor.example/app")
        ),
        positiveBtnListener: DialogInterface.OnClickListener = DialogInterface.OnClickListener { dialogInterface, _ ->
            Timber.d("starting app update intent")
            activity.startActivity(intent)
            // After launching the update link, finishAffinity closes this activity and the ones
            // below it in its task that share its affinity, so the user does not come back to the
            // app.
            activity.finishAffinity()
            dialogInterface.dismiss()
        },
        negativeBtnListener: DialogInterface.OnClickListener = DialogInterface.OnClickListener { dialogInterface, _ ->
            Timber.d("Dismissing app update available dialog")
            dialogInterface.dismiss()
        }
    ) {
        Timber.d("showing app update available dialog")

        DialogUtils.showDialog(
            activity,
            R.string.test_cards_activity_update_app_dialog_title,
            R.string.test_cards_activity_update_app_dialog_content,
            R.string.test_cards_activity_update_app_dialog_positive_btn_title,
            positiveBtnListener,
            R.string.launcher_activity_no_internet_dialog_negative_btn_title,
            negativeBtnListener
        )
    }
}
