/*
 * Hosts a Compose test screen and turns the recording view model's side effects into navigation,
 * dialogs, broadcasts and screen-capture permission requests. In onViewCreated the view model
 * first receives the navigation arguments, a result id and a recording type, and only then starts
 * initializing the recording. After that, its side-effect flow is collected. The consent result
 * from the system screen-capture prompt comes back through an activity-result launcher and is
 * passed to the view model, closing the loop that a RequestRecordingPermission effect opens.
 */
package com.valmerex.app.apptesting.screens.testinprogress

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.kaopiz.kprogresshud.KProgressHUD
import com.valmerex.app.activities.BaseRefactoredActivity
import com.valmerex.app.apptesting.AppTestingFragmentDialogDelegate
import com.valmerex.app.di.Injectable
import com.valmerex.app.model.RecordingType
import com.valmerex.app.model.user_actions.UserActionsCode
import com.valmerex.app.utils.KeepAwakeLifecycleObserver
import com.valmerex.app.utils.SkipNewIntent
import com.valmerex.app.utils.navigateSafely
import com.valmerex.app.viewmodels.ApplicationTestingRecordingViewModel
import com.valmerex.app.viewmodels.ApplicationTestingRecordingViewModel.ApplicationTestRecordingSideEffects
import com.valmerex.core.common.entities.ResultId
import com.valmerex.utilities.Constants.REQUEST_CODES.REQUEST_CREATE_SCREEN_CAPTURE
import com.valmerex.utilities.extensions.ContextUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

/**
 * Screen that runs the current test in progress
 */
@AndroidEntryPoint
class ApplicationTestInProgressFragment: Hilt_ApplicationTestInProgressFragment(), Injectable, SkipNewIntent {

    /**
     * The arguments come from the navigation graph. testData, isPreview and packageName are read
     * once, in onViewCreated.
     */
    private val applicationTestingNavArgs: ApplicationTestInProgressFragmentArgs by navArgs()
    /**
     * viewModels() scopes this to the fragment, so the same instance survives configuration
     * changes while the fragment remains on the back stack.
     */
    internal val applicationTestingRecordingViewModel: ApplicationTestingRecordingViewModel by viewModels()

    // screen capture permission request
    private val screenCapturePermissionRequest = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // The result code and intent data are forwarded unchanged, tagged with
        // REQUEST_CREATE_SCREEN_CAPTURE, so the view model can treat them like a classic
        // onActivityResult call. Deciding whether consent was granted or denied is left to the
        // view model.
        applicationTestingRecordingViewModel.handleActivityResult(REQUEST_CREATE_SCREEN_CAPTURE, it.resultCode, it.data)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val composeView = ComposeView(requireContext())
        composeView.setContent {
            // A KProgressHUD is built here with a 0.5 dim amount and user cancellation turned off,
            // then handed to the screen together with the view model.
            ApplicationTestScreen(applicationTestingRecordingViewModel,
                KProgressHUD.create(requireActivity(), KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setDimAmount(0.5f)
                    .setCancellable(false))
        }
        // The fragment has no XML layout. This ComposeView is the whole view hierarchy.
        return composeView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setup recording initial data
        applicationTestingRecordingViewModel.provideWith(testData = applicationTestingNavArgs.testData, isPreview = applicationTestingNavArgs.isPreview, appPackageName = applicationTestingNavArgs.packageName)

        // set initial data
        applicationTestingRecordingViewModel.resultId = ResultId(applicationTestingNavArgs.testData.resultId)
        // These values are set before initializeRecording below, so initialization sees this
        // test's result id and the app-test recording type.
        applicationTestingRecordingViewModel.recordingType = RecordingType.APP_TEST_RECORDING

        // initialize recording
        applicationTestingRecordingViewModel.initializeRecording()

        // subscribe to side effects from view model
        subscribeToApplicationTestEvents()

        // add observer to keep screen on
        lifecycle.addObserver(KeepAwakeLifecycleObserver(requireActivity()))
    }

    /**
     * Obtains the side effect flow from the view model and handle each event
     */
    private fun subscribeToApplicationTestEvents() {
        // The flow is collected in the view lifecycle scope, so collection stops when the view is
        // destroyed and restarts with a new view. Effects emitted while no view exists are not
        // handled here.
        applicationTestingRecordingViewModel.sideEffectsFlow.onEach {
            when(it) {
                ApplicationTestRecordingSideEffects.CloseCurrentTest -> {
                    // Closing the test simply pops this screen off the back stack, returning to
                    // whatever screen opened it.
                    findNavController().popBackStack()
                }

                is ApplicationTestRecordingSideEffects.SendUserAction -> {
                    // The action code is passed to the host activity, which broadcasts it.
                    sendUserActionBroadcast(it.actionCode)
                }

                ApplicationTestRecordingSideEffects.RedirectToLoginScreen -> {
                    Timber.i("received redirect to login screen side effect")
                    navigateSafely(findNavController(),
                        ApplicationTestInProgressFragmentDirections
                            .redirectToLoginScreen()
                        )
                }

                is ApplicationTestRecordingSideEffects.RedirectToPostTestScreen -> {
                    Timber.d("successfully changed status, showing post test screen")
                    // The device info payload travels as its string form, and the task result list
                    // is converted to an array to fit the navigation argument types.
                    navigateSafely(
                        navController = findNavController(),
                        directions = ApplicationTestInProgressFragmentDirections.redirectToPostTestFragment(
                            deviceInfoJson = it.deviceInfoPayload.toString(),
                            testData = it.testData,
                            testTaskResults = it.taskResultsList.toTypedArray(),
                            isPreviewTest = it.isPreview,
                            recordingDirectory = it.recordingDirectory
                        )
                    )
                }

                ApplicationTestRecordingSideEffects.ShowRecordingFailedToStartDialog -> {
                    // the recording could not be started
                    Timber.d("an error occurred while starting the recording")
                    // The dialog receives a callback object wrapping this fragment, so its buttons
                    // can act on this screen.
                    AppTestingFragmentDialogDelegate.showRecordingFailedToStartDialog(requireActivity(), ApplicationTestInProgressFragmentSubscribeToApplicationTestEventsClosure1x2(this))
                }
                ApplicationTestRecordingSideEffects.BringAppToForeground -> {
                    // bring the app back to the foreground
                    val context = requireContext()
                    // The application context comes from requireContext, so this effect expects
                    // the fragment to still be attached.
                    ContextUtils.bringAppToForeground(context)
                }
                is ApplicationTestRecordingSideEffects.ShowTestStatusChangeError -> {
                    // an error occurred while changing the test status
                    Timber.w("an error occurred while changing test status")
                    // Both the effect itself and the fragment are wrapped in the callback, so the
                    // dialog's action can use the details of the failed status change.
                    AppTestingFragmentDialogDelegate.showChangeStatusErrorDialog(requireActivity(), ApplicationTestInProgressFragmentSubscribeToApplicationTestEventsClosure1x1(it, this))
                }
                is ApplicationTestRecordingSideEffects.RequestRecordingPermission -> {
                    Timber.d("received request to ask for recording permission")
                    // This launches the consent intent carried by the effect. The user's answer
                    // arrives in the launcher registered above.
                    screenCapturePermissionRequest.launch(it.request.intent)
                }
                // This dialog gets two separate callbacks, one for each of its two choices.
                ApplicationTestRecordingSideEffects.ShowUserDeniedRecordingPermissionDialog -> {
                    // user denied recording permissions consent
                    AppTestingFragmentDialogDelegate.showUserDeniedRecordingPermissionDialog(requireActivity(),
                        ApplicationTestInProgressFragmentSubscribeToApplicationTestEventsClosure1x3(this),
                        ApplicationTestInProgressFragmentSubscribeToApplicationTestEventsClosure1x4(this))
                }
                else -> {
                    // no action implementation
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun sendUserActionBroadcast(@UserActionsCode actionCode: Int) {
        // The type check also covers the case where the fragment is detached and activity is null.
        // Either way, the broadcast is skipped and a warning is logged.
        if (activity is BaseRefactoredActivity) {
            (activity as BaseRefactoredActivity).sendUserActionsBroadcast(actionCode)
        } else {
            Timber.w("cannot send user action broadcast as activity is null or is not instance of BaseRefactoredActivity: $activity")
        }
    }
}
