/*
 * Shows, reuses and hides the dialogs of the web-testing screen through the activity's
 * supportFragmentManager. The authentication and pause dialogs are first looked up by tag, so an
 * existing instance is shown again rather than added twice. One pause-dialog tag is shared by
 * showPauseDialog, hidePauseDialog and updatePauseDialogText, so the last two act only after the
 * first has added the dialog. The other dialogs go through DialogUtils.showDialog with string
 * resources, and every user choice reaches the caller only through the lambdas passed in.
 */
package com.valmerex.app.webtesting

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.valmerex.app.R
import com.valmerex.app.dialogs.InputDialog
import com.valmerex.app.dialogs.PauseDialog
import com.valmerex.utilities.DialogUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Shared tag that lets show, hide and text updates all reach the same PauseDialog instance.
 */
private const val PAUSE_DIALOG_TAG = "pause dialog"

object WebTestingScreenDialogDelegate {

    fun showUserAuthenticationDialog(
        fragmentActivity: FragmentActivity,
        url: String,
        onInputFinished: (String, String) -> Unit,
        onInputCancelled: () -> Unit
    ) {
        Timber.d("showing user authentication dialog")

        // "javaClass" is literal text inside the string, not the class name, so every call looks
        // up the same fragment.
        val tag = "javaClass:: user authentication dialog"
        fragmentActivity.supportFragmentManager.findFragmentByTag(tag)?.let {
            // A fragment of another type under this tag is ignored, and a new InputDialog is added
            // under the same tag.
            if (it is InputDialog) {
                Timber.d("found $tag among fragments")

                if (!it.isVisible) {
                    Timber.d("$tag is not visible at this moment, showing it")
                    it.show(fragmentActivity.supportFragmentManager, tag)
                } else {
                    Timber.wtf("$tag is already visible")
                }
                // Returning here means this call's callbacks are never attached, so the found
                // dialog keeps the ones given when it was built.
                return
            }
        }

        InputDialog.Builder()
            .setTitle(fragmentActivity.getString(R.string.web_site_auth_dialog_title))
            .setMessage(fragmentActivity.getString(R.string.web_site_auth_dialog_message, url))
            .setPositiveBtn(fragmentActivity.getString(R.string.web_site_auth_dialog_positive_btn_title)) { login, password ->
                onInputFinished(login, password)
            }
            .setNegativeBtn(fragmentActivity.getString(R.string.web_site_auth_dialog_negative_btn_title)) { _, _ ->
                onInputCancelled()
            }
            .build()
            .show(fragmentActivity.supportFragmentManager, tag)
    }

    fun showPauseDialog(
        fragmentActivity: FragmentActivity,
        onResumeBtnPressed: (() -> Unit)? = null,
    ) {

        fragmentActivity.supportFragmentManager.findFragmentByTag(PAUSE_DIALOG_TAG)?.let {
            if (it is PauseDialog) {
                Timber.d("found pause dialog among fragments")

                if (!it.isVisible) {
                    Timber.d("pause dialog is not visible at this moment, showing it")
                    it.show(fragmentActivity.supportFragmentManager, PAUSE_DIALOG_TAG)
                } else {
                    Timber.wtf("pause dialog is already visible")
                }
                return
            }
        }

        PauseDialog().apply {
            // Back presses and touches outside the dialog do not dismiss it.
            isCancelable = false

            // When onResumeBtnPressed is null, the listener does nothing.
            setDialogListener {
                onResumeBtnPressed?.invoke()
            }

            show(fragmentActivity.supportFragmentManager, PAUSE_DIALOG_TAG)
        }
    }

    /**
     * Dismisses only a visible PauseDialog; a hidden or missing one is just logged at assert
     * level.
     */
    fun hidePauseDialog(
        fragmentActivity: FragmentActivity
    ) {
        fragmentActivity.supportFragmentManager.findFragmentByTag(PAUSE_DIALOG_TAG)?.let {
            if (it is PauseDialog) {
                Timber.d("found pause dialog among fragments")

                if (it.isVisible) {
                    Timber.d("pause dialog is visible at this moment, hiding it")
                    it.dismiss()
                } else {
                    Timber.wtf("pause dialog is already hidden")
                }
                return
            }
        }

        Timber.wtf("pause dialog has not been found among other fragments")
    }

    /**
     * Nothing happens if no PauseDialog is registered yet, so call this after showPauseDialog.
     */
    fun updatePauseDialogText(fragmentActivity: FragmentActivity, textFlow: Flow<String>) {

        fragmentActivity.supportFragmentManager
            .findFragmentByTag(PAUSE_DIALOG_TAG)?.let {
                if (it is PauseDialog) {

                    // The coroutine runs in the activity's lifecycleScope, so collection stops
                    // when the activity is destroyed.
                    fragmentActivity.lifecycleScope.launch {
                        // Visibility is checked once, at launch, and not again for later
                        // emissions.
                        if (it.isVisible) {

                            // Each emitted string replaces the timer text, so the latest value
                            // wins.
                            textFlow.collect { text ->
                                it.setTimerText(text)

                            }
                        }
                    }
                }
            }
    }

    fun showUserDeniedRecordingPermissionDialog(
        activity: FragmentActivity,
        onOkBtnPressed: (() -> Unit)? = null,
        onCancelBtnPressed: (() -> Unit)? = null,
    ) {
        Timber.d("showing user denied recording permission dialog")

        DialogUtils.showDialog(
            context = activity,
            titleResId = R.string.screen_capture_permission_dialog_title,
            messageResId = R.string.screen_capture_permission_dialog_message,
            positiveBtnResId = R.string.screen_capture_permission_dialog_positive_btn_title,
            onPositiveBtnClickListener = { dialog, i ->
                onOkBtnPressed?.invoke()
                dialog.dismiss()
            },
            negativeBtnResId = R.string.screen_capture_permission_dialog_negative_btn_title,
            onNegativeBtnClickListener = { dialog, i ->
                onCancelBtnPressed?.invoke()
            }
        )
    }

    fun showChangeStatusErrorDialog(
        activity: FragmentActivity,
        onOkBtnPressed: (() -> Unit)? = null,
    ) {
        Timber.d("showing change status error dialog")

        DialogUtils.showDialog(
            context = activity,
            titleResId = null,
            messageResId = R.string.web_view_activity_no_internet_connection_dialog_message,
            positiveBtnResId = R.string.web_view_activity_no_internet_connection_positive_btn_title,
            onPositiveBtnClickListener = { dialog, i ->
                dialog?.dismiss()
                onOkBtnPressed?.invoke()
            }
        )
    }

    fun showRecordingFailedToStartDialog(
        activity: FragmentActivity,
        onOkBtnPressed: (() -> Unit)? = null,
    ) {
        Timber.d("showing recording failed to start dialog")

        val titleResId = R.string.video_recording_stop_error_dialog_title
        val messageResId = R.string.video_recording_stop_error_dialog_message

        DialogUtils.showDialog(
            context = activity,
            titleResId = titleResId,
            messageResId = messageResId,
            positiveBtnResId = null,
            onPositiveBtnClickListener = { dialog, i ->
                dialog?.dismiss()
                onOkBtnPressed?.invoke()
            }
        )
    }
}
