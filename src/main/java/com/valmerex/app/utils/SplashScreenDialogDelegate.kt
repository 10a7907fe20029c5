package com.valmerex.app.utils

import android.app.Dialog
import androidx.fragment.app.FragmentActivity
import com.valmerex.app.R
import com.valmerex.app.dialogs.ImageDialogFragment
import timber.log.Timber

object SplashScreenDialogDelegate: BaseDialogDelegate() {
    /**
     * Shows no internet dialog. If user presses OK, app will be closed, otherwise user should manually press home button
     *
     * @param activity should not be null. This activity is needed to present dialog
     *
     */
    fun showNoInternetDialog(activity: FragmentActivity) {
        Timber.d("showing no internet dialog")
        // Each dialog is shown under its own tag so that the matching hide method can find and
        // remove it later.
        showDialog(activity, NO_INTERNET_DIALOG_TAG) {
            setHeaderImage(R.drawable.img_video_recording_error)
            setMainText(R.string.launcher_activity_no_internet_dialog_content)
            showOkBtn(true)
            showCancelBtn(false)
            setDialogTitle(R.string.launcher_activity_no_internet_dialog_title)
            setOkayBtnTitle(R.string.launcher_activity_no_internet_dialog_positive_btn_title)
            // No cancel button is offered, so OK is the only way out from the dialog.
            // finishAffinity closes this activity and every activity below it in the same task.
            setBtnCallback(object : ImageDialogFragment.ImageDialogCallback {
                override fun onOkBtnPressed(dialog: Dialog) {
                    activity.finishAffinity()
                }
            })
        }
    }

    /**
     * Shows bad token dialog. If user presses OK, the activity will be finished
     *
     * @param activity should not be null. This activity is needed to present dialog
     *
     */
    fun showBadTokenDialog(activity: FragmentActivity) {
        Timber.d("showing bad token dialog")
        showDialog(activity, BAD_TOKEN_DIALOG_TAG) {
            showOkBtn(true)
            setOkayBtnTitle(R.string.launcher_activity_wrong_test_token_dialog_positive_btn_title)
            setHeaderImage(R.drawable.img_video_error)
            setDialogTitle(R.string.launcher_activity_wrong_test_token_dialog_title)
            setMainText(R.string.launcher_activity_wrong_test_token_dialog_content)
            // finish closes only this activity. The other two dialogs close the task's activities
            // through finishAffinity.
            setBtnCallback(object : ImageDialogFragment.ImageDialogCallback {
                override fun onOkBtnPressed(dialog: Dialog) =
                    activity.finish()
            })
        }
    }

    /**
     * Shows no tests available dialog. If user presses CANCEL, app will be closed
     *
     * @param activity should not be null. This activity is needed to present dialog
     * @param onOkBtnPressed will be called when OK button pressed
     * @param onCancelBtnPressed will be called when CANCEL button pressed
     *
     */
    fun showNoTestsAvailableDialog(activity: FragmentActivity,
                                   onOkBtnPressed: (() -> Unit)? = null,
                                   onCancelBtnPressed: (() -> Unit)? = null) {
        Timber.d("showing no tests available dialog")
        showDialog(activity, NO_TESTS_AVAILABLE_DIALOG_TAG) {
            showOkBtn(true)
            setOkayBtnTitle(R.string.launcher_activity_no_tests_available_dialog_positive_btn_title)
            showCancelBtn(true)
            setCancelBtnTitle(R.string.launcher_activity_no_tests_available_dialog_negative_btn_title)
            setHeaderImage(R.drawable.img_video_recording_error)
            setMainText(R.string.launcher_activity_no_tests_available_dialog_content)
            setDialogTitle(R.string.launcher_activity_no_tests_available_dialog_title)
            // The elvis with Unit keeps both overrides returning Unit when a callback is null. OK
            // never closes anything itself; only the supplied callback runs.
            setBtnCallback(object : ImageDialogFragment.ImageDialogCallback {
                override fun onOkBtnPressed(dialog: Dialog) =
                    onOkBtnPressed?.invoke() ?: Unit

                // The caller's callback runs before finishAffinity, while the activity is still
                // alive.
                override fun onCancelBtnPressed() {
                    onCancelBtnPressed?.invoke() ?: Unit
                    activity.finishAffinity()
                }
            })
        }
    }

    /**
     * Hides no internet dialog (if it was present)
     *
     * @param activity should not be null. This activity is needed to hide previously shown dialog
     *
     */
    fun hideNoInternetDialog(activity: FragmentActivity) {
        Timber.d("hiding no internet dialog")

        // This must stay the same tag that showNoInternetDialog uses. If only one of them changes,
        // this hide will no longer find the shown dialog.
        hideDialog(activity, NO_INTERNET_DIALOG_TAG)
    }

    /**
     * Hides bad token dialog (if it was present)
     *
     * @param activity should not be null. This activity is needed to hide previously shown dialog
     *
     */
    fun hideBadTokenDialog(activity: FragmentActivity) {
        Timber.d("hiding bad token dialog")

        hideDialog(activity, BAD_TOKEN_DIALOG_TAG)
    }

    /**
     * Hides no tests available dialog (if it was present)
     *
     * @param activity should not be null. This activity is needed to hide previously shown dialog
     *
     */
    fun hideNoTestsAvailableDialog(activity: FragmentActivity) {
        Timber.d("hiding no tests available dialog")

        hideDialog(activity, NO_TESTS_AVAILABLE_DIALOG_TAG)
    }
}
