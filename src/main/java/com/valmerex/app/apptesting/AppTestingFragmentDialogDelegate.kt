package com.valmerex.app.apptesting

import android.app.ProgressDialog
import android.content.DialogInterface

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import com.valmerex.app.R
import com.valmerex.app.model.FileDownloadInfo
import com.valmerex.app.utils.BaseDialogDelegate
import com.valmerex.app.webtesting.WebTestingScreenDialogDelegate
import com.valmerex.utilities.DialogUtils

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * A singleton object delegated with the display of all dialogs
 * employed in the [AppTestingFragment]
 */
object AppTestingFragmentDialogDelegate : BaseDialogDelegate() {

    /**
     * Show a dialog that notifies the user that a permission
     * needs to be opened in order to display over other apps.
     *
     * @param fragmentActivity an instance of the [android.app.Activity] where the dialog shall be displayed
     * @param openSettingsAction a callback action that is going to perform when the user
     * clicks on the `Open settings` button
     */
    fun showDrawOverAppsPermissionDialog(
        fragmentActivity: FragmentActivity,
        openSettingsAction: () -> Unit,
        dismissAction: (dialogInterface: DialogInterface) -> Unit,
    ) {
        Timber.d("showing draw over apps permission dialog")

        // Not cancelable, so the user leaves only through one of the two buttons.
        // openSettingsAction gets no DialogInterface, unlike dismissAction, so it cannot close the
        // dialog itself.
        DialogUtils.showDialog(
            fragmentActivity = fragmentActivity,
            titleRes = R.string.draw_over_apps_dialog_title,
            messageRes = R.string.draw_over_apps_dialog_content,
            positiveBtnTitleRes = R.string.draw_over_apps_btn_title,
            positiveBtnAction = { _, _ -> openSettingsAction() },
            negativeBtnTitleRes = R.string.draw_over_apps_negative_btn_title,
            negativeBtnAction = { dialog, _ -> dismissAction(dialog) },
            cancelable = false,
        )
    }

    /**
     * Show a warning dialog to the user informing them
     * that in order to optimally record their web testing session
     * they need to download and install the application
     * related to the called web page
     *
     * @param fragmentActivity an instance of the [android.app.Activity] where the dialog shall be displayed
     * @param onUserAgreed callback action to perform when the user agrees to download the application
     * @param onUserDisagree callback action to perform when the user disagrees to download the application
     */
    fun showAppDownloadDialog(
        fragmentActivity: FragmentActivity,
        onUserAgreed: (dialogInterface: DialogInterface) -> Unit,
        onUserDisagree: (dialogInterface: DialogInterface) -> Unit,
    ) {
        Timber.d("showing app download dialog")

        // The button titles are those of the already-installed dialog. Rewording those strings
        // also changes this dialog, showGooglePlayInstallDialog and
        // showGooglePlayAppAlreadyInstalled.
        DialogUtils.showDialog(
            fragmentActivity = fragmentActivity,
            titleRes = R.string.app_testing_activity_app_download_dialog_title,
            messageRes = R.string.app_testing_activity_app_download_dialog_content,
            positiveBtnTitleRes = R.string.app_testing_activity_app_already_installed_dialog_positive_btn_title,
            positiveBtnAction = { dialog, _ -> onUserAgreed(dialog) },
            negativeBtnTitleRes = R.string.app_testing_activity_app_already_installed_dialog_negative_btn_title,
            negativeBtnAction = { dialog, _ -> onUserDisagree(dialog) },
            cancelable = false,
        )
    }

    /**
     * Show a dialog to the user informing them that the *Google Play application*
     * will be used to download and install
     * the application to be tested
     *
     * @param fragmentActivity an instance of the [android.app.Activity] where the dialog shall be displayed
     * @param onUserAgreed lambda callback that will be invoked when the user clicks the
     * positive btn
     * @param onUserDisagree lambda callback that will be invoked when the user clicks the
     * negative btn
     */
    fun showGooglePlayInstallDialog(
        fragmentActivity: FragmentActivity,
        onUserAgreed: (dialogInterface: DialogInterface) -> Unit,
        onUserDisagree: (dialogInterface: DialogInterface) -> Unit,
    ) {
        Timber.d("showing google play install dialog")

        // Shares its button titles with showAppDownloadDialog and
        // showGooglePlayAppAlreadyInstalled.
        DialogUtils.showDialog(
            fragmentActivity = fragmentActivity,
            titleRes = R.string.app_testing_activity_title_google_play_dialog_install,
            messageRes = R.string.app_testing_activity_google_play_dialog_installation_process,
            positiveBtnTitleRes = R.string.app_testing_activity_app_already_installed_dialog_positive_btn_title,
            positiveBtnAction = { dialog, _ -> onUserAgreed(dialog) },
            negativeBtnTitleRes = R.string.app_testing_activity_app_already_installed_dialog_negative_btn_title,
            negativeBtnAction = { dialog, _ -> onUserDisagree(dialog) },
            cancelable = false,
        )
    }

    /**
     * Request from the user whether they already
     * have the application downloaded on their device
     *
     * @param fragmentActivity an instance of the [android.app.Activity] where the dialog shall be displayed
     * @param applicationName the name of the application what we want the user to download
     * @param onUserAgreed lambda callback that will be invoked when the user clicks the
     * positive btn
     * @param onUserDisagree lambda callback that will be invoked when the user clicks the
     * negative btn
     */
    fun showGooglePlayAppAlreadyInstalled(
        fragmentActivity: FragmentActivity,
        applicationName: String,
        onUserAgreed: (dialogInterface: DialogInterface) -> Unit,
        onUserDisagree: (dialogInterface: DialogInterface) -> Unit,
    ) {
        Timber.d("showing google play app already installed dialog")

        // Uses the String overload because the title is formatted with applicationName, so the
        // title resource has to hold a placeholder for it. The other texts are resolved here only
        // to fit that overload.
        DialogUtils.showDialog(
            fragmentActivity = fragmentActivity,
            title = fragmentActivity.getString(
                R.string.app_testing_activity_title_app_already_installed_unformatted,
                applicationName,
            ),
            message = fragmentActivity.getString(
                R.string.app_testing_activity_content_google_play_app_already_installed,
            ),
            positiveBtnTitle = fragmentActivity.getString(
                R.string.app_testing_activity_app_already_installed_dialog_positive_btn_title,
            ),
            positiveBtnAction = { dialog, _ -> onUserAgreed(dialog) },
            negativeBtnTitle = fragmentActivity.getString(
                R.string.app_testing_activity_app_already_installed_dialog_negative_btn_title,
            ),
            negativeBtnAction = { dialog, _ -> onUserDisagree(dialog) },
            cancelable = false,
        )
    }

    /**
     * Show a progress bar that will inform the user
     * about how much data is received from the server
     * regarding the application to download
     *
     * @param fragmentActivity an instance of the [android.app.Activity] where the dialog shall be displayed
     * @param downloadProgressFlow a [Flow] that will emit download progress data
     * @param onDownloadCompleted callback action that will be invoked when the [Flow]
     * has finished emitting download progress data
     */
    fun showDownloadProgressDialog(
        fragmentActivity: FragmentActivity,
        downloadProgressFlow: Flow<FileDownloadInfo>,
        onDownloadCompleted: (error: Throwable?) -> Unit,
    ) {
        Timber.d("showing download progress dialog")

        // The dialog is built here but not shown. It appears only once the flow starts being
        // collected, and only the completion step dismisses it.
        val progressDialog = ProgressDialog(fragmentActivity, R.style.LinearProgress).apply {
            setMessage(fragmentActivity.getString(R.string.app_testing_activity_download_progress_dialog_message))
            // The horizontal style lets max and progress appear as a bar with a count instead of a
            // spinner.
            setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
            // The format gets progress and max as its two integer arguments. For example, 512 of
            // 2048 shows as "512/2048" with a "%1d/%2d" pattern.
            setProgressNumberFormat(
                fragmentActivity.getString(R.string.app_testing_activity_download_progress_dialog_progress_format),
            )
            // Not cancelable, so back presses and outside taps do not close it. It stays until the
            // flow completes.
            setCancelable(false)
        }

        // Collection runs in the activity's lifecycleScope and is cancelled when the activity is
        // destroyed. The Job is not returned, so the caller has no other way to stop it.
        fragmentActivity.lifecycleScope.launch(
            block = AppTestingFragmentDialogDelegateShowDownloadProgressDialogClosure2x1(
                downloadProgressFlow,
                progressDialog,
                onDownloadCompleted,
            ),
        )
    }

    /**
     * Show a warning dialog to the user informing them
     * that in order to optimally record their web testing session
     * they need to download and install the application
     * related to the called web page
     *
     * @param fragmentActivity an instance of the [android.app.Activity] where the dialog shall be displayed
     * @param onUserAgreed lambda callback that will be invoked when the user clicks the
     * positive btn
     * @param onUserDisagree lambda callback that will be invoked when the user clicks the
     * negative btn
     */
    fun showAppInstallationDialog(
        fragmentActivity: FragmentActivity,
        onUserAgreed: (dialogInterface: DialogInterface) -> Unit,
        onUserDisagree: (dialogInterface: DialogInterface) -> Unit,
    ) {
        Timber.d("showing application installation dialog")

        DialogUtils.showDialog(
            fragmentActivity = fragmentActivity,
            titleRes = R.string.app_testing_activity_app_install_dialog_title,
            messageRes = R.string.app_testing_activity_app_install_dialog_message,
            positiveBtnTitleRes = R.string.app_testing_activity_app_install_dialog_positive_btn_title,
            positiveBtnAction = { dialog, _ -> onUserAgreed(dialog) },
            negativeBtnTitleRes = R.string.app_testing_activity_app_install_dialog_negative_btn_title,
            negativeBtnAction = { dialog, _ -> onUserDisagree(dialog) },
            cancelable = false,
        )
    }

    /**
     * @see WebTestingScreenDialogDelegate.showUserDeniedRecordingPermissionDialog
     */
    fun showUserDeniedRecordingPermissionDialog(
        activity: FragmentActivity,
        onOkBtnPressed: (() -> Unit)? = null,
        onCancelBtnPressed: (() -> Unit)? = null,
    ) {
        Timber.d("showing user denied recording permission dialog")

        // Null callbacks are forwarded unchanged, so how a missing callback is handled is decided
        // by WebTestingScreenDialogDelegate.
        WebTestingScreenDialogDelegate.showUserDeniedRecordingPermissionDialog(
            activity = activity,
            onOkBtnPressed = onOkBtnPressed,
            onCancelBtnPressed = onCancelBtnPressed,
        )
    }

    /**
     * @see WebTestingScreenDialogDelegate.showRecordingFailedToStartDialog
     */
    fun showRecordingFailedToStartDialog(
        activity: FragmentActivity,
        onOkBtnPressed: (() -> Unit)? = null,
    ) {
        Timber.d("showing recording failed to start dialog")

        WebTestingScreenDialogDelegate.showRecordingFailedToStartDialog(
            activity = activity,
            onOkBtnPressed = onOkBtnPressed,
        )
    }

    /**
     * @see WebTestingScreenDialogDelegate.showChangeStatusErrorDialog
     */
    fun showChangeStatusErrorDialog(
        activity: FragmentActivity,
        onOkBtnPressed: (() -> Unit)? = null,
    ) {
        Timber.d("showing change status error dialog")

        WebTestingScreenDialogDelegate.showChangeStatusErrorDialog(
            activity = activity,
            onOkBtnPressed = onOkBtnPressed,
        )
    }
}
