/*
 * Runs the compatibility-check screen recording from a single button. A click calls
 * startRecording, which checks the screen-recording permission group. If any are missing it
 * requests them at runtime. Once all are held, it configures RecordingViewModel and asks it to
 * prepare. The view model then drives the rest through events: it may ask for the capture intent,
 * whose result reaches the view model only after RecordService is bound; it may report a denial or
 * a directory failure, both shown as dialogs; or it may report that preparation finished, which
 * starts the recording.
 */
package com.valmerex.app.testcompatibilitycheck

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.snackbar.Snackbar
import com.valmerex.app.R
import com.valmerex.app.databinding.FragmentTestCompatibilityCheckBinding
import com.valmerex.app.di.Injectable
import com.valmerex.app.fragments.BaseRefactoredFragment
import com.valmerex.app.fragments.activityViewModelWithProgressEvents
import com.valmerex.app.model.RecordingType
import com.valmerex.app.services.RecordService
import com.valmerex.app.utils.PermissionResult
import com.valmerex.app.viewmodels.RecordingViewModel
import com.valmerex.core.common.entities.ResultId
import com.valmerex.utilities.Constants.REQUEST_CODES.REQUEST_CREATE_SCREEN_CAPTURE
import com.valmerex.utilities.DefaultServiceConnection
import com.valmerex.utilities.extensions.ViewModelUtils
import com.valmerex.utilities.extensions.action
import com.valmerex.utilities.extensions.bindServiceToLifecycle
import com.valmerex.utilities.permissions.AppPermission
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class TestCompatibilityCheckFragment : Hilt_TestCompatibilityCheckFragment<FragmentTestCompatibilityCheckBinding>(), Injectable {

    /**
     * Every event this fragment reacts to comes from this view model, and startRecording writes
     * resultId and recordingType into it before preparing.
     */
    private val recordingViewModel by activityViewModelWithProgressEvents<RecordingViewModel>()
    /**
     * Provides testData.resultId for the recording; navArgs throws if the fragment was opened
     * without arguments.
     */
    internal val testCompatibilityCheckFragmentArgs by navArgs<TestCompatibilityCheckFragmentArgs>()

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment reaches STARTED.
     */
    private val screenRecordingPermissionRequest =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
                val notGrantedPermissions = result.filter { !it.value }
                val notGrantedPermissionNames =
                        notGrantedPermissions.map { permissionResult -> permissionResult.key }
                if (notGrantedPermissionNames.isNotEmpty()) {
                    // permissions that may still be requested again vs. ones that must be granted in the settings
                    val deniedAndNotExplainedPermissionGroup = notGrantedPermissionNames.groupBy {
                        if (shouldShowRequestPermissionRationale(it)) PermissionResult.DENIED
                        else PermissionResult.EXPLAINED
                    }
                    val deniedPermissions = deniedAndNotExplainedPermissionGroup[PermissionResult.DENIED]
                    deniedPermissions?.let {
                        Timber.w("permissions not granted")
                        view?.let { onView ->
                            val text = onView.context.getString(R.string.toast_not_all_permission_granted)
                            val snackbar = Snackbar.make(onView, text, Snackbar.LENGTH_LONG)
                            // Retrying goes through startRecording, so the permissions are checked
                            // again before any new request.
                            snackbar.action(android.R.string.ok) { startRecording() }
                            snackbar.show()
                        }
                    }

                    val explainedPermissions = deniedAndNotExplainedPermissionGroup[PermissionResult.EXPLAINED]
                    explainedPermissions?.let {
                        Timber.d("permissions explained")
                        view?.let { onView ->
                            val text = onView.context.getString(R.string.toast_not_all_permission_granted)
                            val snackbar = Snackbar.make(onView, text, Snackbar.LENGTH_LONG)
                            // Offers a shortcut to this app's system details page, where the user
                            // can grant the permission by hand.
                            snackbar.action(R.string.save_directory_wasnt_created_dialog_neutral_btn_title) {
                                val intent = Intent().apply {
                                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                    data = Uri.fromParts("package", requireContext().packageName, null)
                                }
                                startActivity(intent)
                            }
                            snackbar.show()
                        }
                    }
                } else {
                    Timber.d("all permissions granted")
                    startRecording()
                }
            }

    /**
     * Receives the screen-capture consent result. The result code is not checked here and is
     * passed on as is.
     */
    private val startScreenRecordingRequest =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
                Timber.d("starting media projection service")
                // Binds RecordService tied to the fragment lifecycle, creating it if needed. The
                // result reaches the view model only in the connection callback, so
                // handleActivityResult runs while the service is bound.
                RecordService::class.java.let { serviceClass ->
                    requireContext().bindServiceToLifecycle(
                            lifecycle,
                            Intent(requireContext(), serviceClass),
                            DefaultServiceConnection({ name, binder ->
                                Timber.d("media projection service started")
                                recordingViewModel.handleActivityResult(
                                        REQUEST_CREATE_SCREEN_CAPTURE,
                                        activityResult.resultCode,
                                        activityResult.data
                                )
                            }),
                            Context.BIND_AUTO_CREATE
                    )
                }
            }

    override fun onCreateDataBindingView(inflater: LayoutInflater,
                                         container: ViewGroup?,
                                         savedInstanceState: Bundle?): FragmentTestCompatibilityCheckBinding {
        // attachToParent is false because the fragment framework adds the returned root view to
        // the container itself.
        return FragmentTestCompatibilityCheckBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.startRecordingBtn.setOnClickListener { startRecording() }
        // Subscriptions use this fragment as owner and are made after the view exists, since the
        // handlers use the activity, the nav controller and launchers.
        subscribeToRecordingEvents()
    }

    private fun subscribeToRecordingEvents() {
        ViewModelUtils.observeNotHandledEvent(this, recordingViewModel.requestRecordingPermission) {
            Timber.d("received request to ask for recording permission")
            // Launches the capture intent carried by the event; its answer comes back through
            // startScreenRecordingRequest.
            startScreenRecordingRequest.launch(it.intent)
        }

        ViewModelUtils.observeNotHandledEvent(this, recordingViewModel.userDeniedToCaptureScreenEvent) {
            Timber.d("received user denied recording permission event")
            // The first callback retries preparation, which can raise the permission request event
            // again. The second leaves the screen.
            TestCompatibilityCheckDialogDelegate.showUserDeniedRecordingPermissionDialog(requireActivity(),
                    { recordingViewModel.prepareRecording() },
                    { findNavController().navigateUp() })
        }

        ViewModelUtils.observeNotHandledEvent(this, recordingViewModel.onDirectoryCreationFail) {
            Timber.d("received directory creation fail event, showing proper dialog")
            // Unlike the denial dialog, this one offers only leaving the screen, with no retry.
            TestCompatibilityCheckDialogDelegate.showRecordingDirectoryCreationFailedDialog(requireActivity(),
                    { findNavController().navigateUp() })
        }

        ViewModelUtils.observeNotHandledEvent(this, recordingViewModel.onRecordPreparationFinished) {
            Timber.d("received preparation finished event, starting the recording")
            // Calls the view model's startRecording and observes what it returns once, through the
            // handler object built from this fragment.
            ViewModelUtils.observeNotHandledEventOnce(this, recordingViewModel.startRecording(), TestCompatibilityCheckFragmentSubscribeToRecordingEventsClosure4x1(this))
        }
    }

    /**
     * Public because the button and the snackbar retry action both call it. It can run many times;
     * each call repeats the permission check.
     */
    fun startRecording() {
        Timber.d("starting screen recording")
        Timber.d("checking permissions")
        val permissions = AppPermission.screenRecordingPermissionsGroup
        if (AppPermission.isAllGranted(permissions, requireContext())) {
            Timber.d("all permissions granted")
            recordingViewModel.apply {
                // resultId and recordingType are set before prepareRecording so that preparation
                // sees the values for this test.
                resultId = ResultId(testCompatibilityCheckFragmentArgs.testData.resultId)
                recordingType = RecordingType.COMPATIBILITY_CHECK
                prepareRecording()
            }
        } else {
            Timber.w("some of permissions has not been granted, asking user to grant all permissions")

            // RequestMultiplePermissions takes an array of permission name strings, so each
            // AppPermission is mapped to its name.
            screenRecordingPermissionRequest.launch(
                    permissions
                            .map { it.permissionName }
                            .toTypedArray()
            )
        }
    }
}
