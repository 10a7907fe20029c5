/*
 * Runs a web test: the site under test loads in a WebView, a draggable bubble opens the tasks
 * sheet, and shared view models drive the screen recording and the test's status on the server.
 * onViewCreated sets the result id and recording type on RecordingViewModel, configures the
 * WebView, bubble and back press, and subscribes to recording and testing events. On a fresh start
 * it also stores the test data and shows the scenario. Starting the test changes its status to
 * Recording and only then prepares the recording. Pause, resume and stop events from
 * WebTestingViewModel are forwarded to RecordingViewModel, and each result is handled once.
 */
package com.valmerex.app.webtesting

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.HttpAuthHandler
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.valmerex.app.R
import com.valmerex.app.databinding.FragmentWebTestingBinding
import com.valmerex.app.di.Injectable
import com.valmerex.app.dialogs.ImageDialogFragment
import com.valmerex.app.fragments.activityViewModelWithProgressEvents
import com.valmerex.app.fragments.viewModelWithProgressEvents
import com.valmerex.app.model.RecordingType
import com.valmerex.app.model.TestStatus
import com.valmerex.app.model.user_actions.UserActions
import com.valmerex.app.posttests.PostTestFragmentDialogDelegate
import com.valmerex.app.receivers.GlobalUploadRequestObserver
import com.valmerex.app.utils.SkipNewIntent
import com.valmerex.app.utils.navigateSafely
import com.valmerex.app.viewmodels.RecordingFilesViewModel
import com.valmerex.app.viewmodels.RecordingViewModel
import com.valmerex.app.viewmodels.TestDataViewModel
import com.valmerex.core.common.entities.ResultId
import com.valmerex.core.test.api.domain.entity.ReleaseTestReason
import com.valmerex.utilities.extensions.action
import com.valmerex.utilities.extensions.doOnApplyWindowInsets
import com.valmerex.utilities.extensions.observe
import com.valmerex.utilities.extensions.observeNotHandledEvent
import com.valmerex.utilities.extensions.observeNotHandledEventOnce
import com.valmerex.utilities.extensions.observeOnce
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

/**
 * The tasks sheet is shown and looked up under this tag, so showTestDetails can tell whether one
 * is already open.
 */
private const val TEST_DETAILS_TAG = "test details"
/**
 * Tag under which the scenario dialog is added to childFragmentManager.
 */
private const val SCENARIO_DIALOG_TAG = "scenario dialog"
/**
 * Passed to handleActivityResult with the screen capture result. The Activity Result launcher
 * itself takes no request code.
 */
private const val SCREEN_CAPTURE_REQUEST_CODE = 1004

/**
 * The web test: the site under test in a [WebView] with the testing bubble, the tasks sheet
 * ([TestDetailsFragment]) and the screen recording of the whole test.
 */
@AndroidEntryPoint
class WebTestingFragment : Hilt_WebTestingFragment<FragmentWebTestingBinding>(), Injectable, SkipNewIntent {

    /**
     * Provides uploadErrorFlow, which uploadTestFiles watches for upload failures.
     */
    @Inject
    lateinit var globalUploadRequestObserver: GlobalUploadRequestObserver

    /**
     * Read lazily through WebTestingFragmentArgsProvider. These arguments carry the test data and
     * the preview flag used by most methods here.
     */
    internal val webTestingFragmentArgs: WebTestingFragmentArgs by NavArgsLazy(
        WebTestingFragmentArgs::class,
        WebTestingFragmentArgsProvider(this)
    )

    /**
     * Activity-scoped, like recordingViewModel and windowInsetsViewModel, so test and recording
     * state outlive a recreation of this fragment. testDataViewModel and recordingFilesViewModel
     * belong to the fragment.
     */
    internal val webTestingViewModel: WebTestingViewModel by activityViewModels()
    internal val recordingViewModel by activityViewModelWithProgressEvents<RecordingViewModel>()
    internal val testDataViewModel by viewModelWithProgressEvents<TestDataViewModel>()
    private val recordingFilesViewModel by viewModelWithProgressEvents<RecordingFilesViewModel>()
    private val windowInsetsViewModel: WindowInsetsViewModel by activityViewModels()

    // the web page's pending camera/microphone request, answered once the camera permission is known
    internal var webViewPermissionRequest: PermissionRequest? = null

    /**
     * Registered while the fragment is constructed, which the Activity Result API requires. Only
     * CAMERA is requested, whatever resources the page asked for.
     */
    private val webViewPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        WebTestingFragmentPermissionCallback(Manifest.permission.CAMERA, this, this)
    )

    /**
     * The screen capture consent result is handed straight to RecordingViewModel with
     * SCREEN_CAPTURE_REQUEST_CODE.
     */
    private val screenCapturePermissionRequest =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            recordingViewModel.handleActivityResult(SCREEN_CAPTURE_REQUEST_CODE, it.resultCode, it.data)
        }

    override fun onCreateDataBindingView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentWebTestingBinding {
        return FragmentWebTestingBinding.inflate(inflater, container, false).apply {
            // A new view data object per inflation. The WebView callbacks below write loading
            // state, the current URL and task counters into it.
            viewData = WebTestingViewData()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val testData = webTestingFragmentArgs.testData

        recordingViewModel.apply {
            // Set on every view creation, recreation included, before any recording event is
            // observed.
            resultId = ResultId(testData.resultId)
            recordingType = RecordingType.WEB_TEST_RECORDING
        }

        configureWebView()
        configureTestingBubble()
        configureBackNavigation()

        // Each insets change is converted and pushed to the activity-scoped WindowInsetsViewModel.
        view.doOnApplyWindowInsets { _, insets, _ ->
            windowInsetsViewModel.updateSystemInset(insets.toSystemWindowInsets())
        }

        subscribeToRecordingEvents()
        subscribeToTestingEvents()

        // Runs on every view creation, not only on the first start.
        binding.viewData?.loadUrl(testData.testUrl)

        // Only on a fresh start, so a recreated screen neither resets the stored test data nor
        // shows the scenario dialog again.
        if (savedInstanceState == null) {
            Timber.d("starting web test")
            webTestingViewModel.testData = testData
            webTestingViewModel.isPreviewTest = webTestingFragmentArgs.isPreview
            showScenarioDialog()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun configureWebView() {
        binding.webView.apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true

            webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    // The loading flag set here is what the refresh button reads to choose between
                    // stop and reload.
                    binding.viewData?.setLoading(true)
                    binding.viewData?.setCurrentUrl(url)
                }

                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                    binding.viewData?.setLoading(false)
                    // canGoBack is sampled after each finished page, so the view data follows the
                    // WebView history.
                    binding.viewData?.setCanGoBack(view.canGoBack())
                }

                override fun onReceivedHttpAuthRequest(
                    view: WebView,
                    handler: HttpAuthHandler,
                    host: String,
                    realm: String
                ) {
                    Timber.d("web site requires authentication, showing authentication dialog")
                    // The WebView waits on handler until proceed or cancel is called on it. The
                    // handler is passed to ConfigureWebViewAuthProceed, and cancellation goes to
                    // ConfigureWebViewAuthCancel with this fragment.
                    WebTestingScreenDialogDelegate.showUserAuthenticationDialog(
                        requireActivity(),
                        host,
                        ConfigureWebViewAuthProceed(handler),
                        ConfigureWebViewAuthCancel(this@WebTestingFragment)
                    )
                }
            }

            webChromeClient = object : WebChromeClient() {
                override fun onPermissionRequest(request: PermissionRequest) {
                    Timber.d("web page requests resources: ${request.resources.joinToString()}")
                    // Kept so the camera permission result can answer the page. The launcher asks
                    // for CAMERA regardless of the listed resources.
                    webViewPermissionRequest = request
                    webViewPermissionLauncher.launch(Manifest.permission.CAMERA)
                }
            }
        }

        binding.backButton.setOnClickListener {
            // Moves back only within the WebView history; leaving the screen goes through the back
            // press callback.
            if (binding.webView.canGoBack()) binding.webView.goBack()
        }

        binding.refreshBtn.setOnClickListener {
            // One button with two roles: while a page is loading it stops loading, otherwise it
            // reloads.
            if (binding.viewData?.isLoading?.value == true) binding.webView.stopLoading() else binding.webView.reload()
        }
    }

    private fun configureTestingBubble() {
        val bubble = binding.testingBubbleContainer
        // The touch listener reports new positions in pixels, and the bubble container is moved
        // there.
        WebTestingBubbleTouchListener(onIconMove = { x, y ->
            bubble.x = x.toFloat()
            bubble.y = y.toFloat()
        }).attachTo(bubble)
        // A tap on the bubble opens the tasks sheet, at most one at a time.
        bubble.setOnClickListener { showTestDetails() }
    }

    private fun configureBackNavigation() {
        // Registered with this fragment as lifecycle owner, so it is active only while the
        // fragment is started and is removed when it is destroyed. A back press never leaves
        // directly; it shows a snackbar whose action is handled by ConfigureBackNavigationClick.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            val root = binding.root
            Snackbar.make(
                root,
                root.context.getString(R.string.web_view_activity_exit_snackbar_message),
                Snackbar.LENGTH_SHORT
            ).apply {
                action(R.string.web_view_activity_exit_snackbar_positive_btn_title, listener = ConfigureBackNavigationClick(this@WebTestingFragment))
            }.show()
        }
    }

    private fun subscribeToRecordingEvents() {
        observeNotHandledEvent(recordingViewModel.requestRecordingPermission) {
            Timber.d("received request to ask for screen capture permission")
            // The intent from the event is launched for result, and the outcome returns in
            // screenCapturePermissionRequest's callback.
            screenCapturePermissionRequest.launch(it.intent)
        }

        observeNotHandledEvent(recordingViewModel.userDeniedToCaptureScreenEvent) {
            Timber.d("received user denied screen capture event")
            // The user can retry through RecordingResumeOrStartClick or take the denial path
            // through RecordingDeniedHandler.
            WebTestingScreenDialogDelegate.showUserDeniedRecordingPermissionDialog(
                requireActivity(),
                RecordingResumeOrStartClick(this),
                RecordingDeniedHandler(this)
            )
        }

        observeNotHandledEvent(recordingViewModel.onRecordPreparationFinished) {
            Timber.d("received preparation finished event, starting the recording")
            // RecordingStartObserver is built and invoked at once, not registered as an observer.
            RecordingStartObserver(this)()
        }

        // A failed directory creation is only passed to DirectoryCreationFailedLogger here.
        observeNotHandledEvent(recordingViewModel.onDirectoryCreationFail, DirectoryCreationFailedLogger)
    }

    private fun subscribeToTestingEvents() {
        // loadUrlEvent is nullable. When it is null, no URL load requests from the view model are
        // observed.
        webTestingViewModel.loadUrlEvent?.let { loadUrlEvent ->
            observeNotHandledEvent(loadUrlEvent) { url ->
                Timber.d("loading url: $url")
                binding.viewData?.loadUrl(url)
            }
        }

        // Task numbers are shown one-based: index 0 displays as 1.
        observe(webTestingViewModel.currentTaskNumber) { binding.viewData?.setCurrentTaskNumber(it + 1) }
        observe(webTestingViewModel.overallTasksQuantity) { binding.viewData?.setOverallTasksQuantity(it) }
        observe(webTestingViewModel.timeLeftString) { binding.viewData?.setTimeLeft(it) }

        observeNotHandledEvent(webTestingViewModel.pauseScreenRecording) {
            Timber.d("received pause screen recording event")
            showProgressBar()
            // The progress bar appears before the pause. The result of this pauseRecording call is
            // handled once by RecordingPauseResultHandler.
            observeNotHandledEventOnce(recordingViewModel.pauseRecording(), RecordingPauseResultHandler(this))
        }

        observeNotHandledEvent(webTestingViewModel.resumeScreenRecording) {
            Timber.d("received resume screen recording event")
            observeNotHandledEventOnce(recordingViewModel.resumeRecording()) { result ->
                // a failed resume can't go on: the tester is offered to release the test
                if (result.isSuccess) WebTestingFragmentSubscribeToTestingEventsClosure6x1(this)(result)
                else RecordingResumeResultHandler(this)(result)
            }
        }

        observeNotHandledEvent(webTestingViewModel.stopScreenRecording) {
            Timber.d("received stop screen recording event")
            observeNotHandledEventOnce(
                recordingViewModel.stopRecording(),
                WebTestingFragmentSubscribeToTestingEventsClosure7x1(this)
            )
        }

        observeNotHandledEvent(webTestingViewModel.onTestTimeElapsed) {
            Timber.d("test time elapsed, finishing the test")
            // The stop goes through WebTestingViewModel, not straight to RecordingViewModel.
            webTestingViewModel.stopRecording()
        }

        observeNotHandledEvent(webTestingViewModel.onPauseTimeElapsed) {
            Timber.d("pause time elapsed, releasing the test")
            // An elapsed pause ends the test by releasing it with the PauseTimeElapsed reason.
            releaseTest(ReleaseTestReason.PauseTimeElapsed)
        }

        observe(webTestingViewModel.pauseTimeLeftString) {
            // Each new pause countdown text is passed as a one-value flow to the pause dialog.
            WebTestingScreenDialogDelegate.updatePauseDialogText(requireActivity(), flowOf(it))
        }
    }

    /**
     * Shows the test's scenario; once the tester starts the test, its status becomes recording and
     * the screen recording is prepared.
     */
    internal fun showScenarioDialog() {
        val testData = webTestingFragmentArgs.testData
        // A null or empty scenario skips both the dialog and the scenario user action, and the
        // test starts right away.
        if (testData.scenario.isNullOrEmpty()) {
            Timber.d("test has no scenario, starting the test")
            startTest()
            return
        }

        Timber.d("showing test scenario dialog")
        sendUserActionBroadcast(UserActions.USER_ACTION_SCENARIO)
        // Added to childFragmentManager under SCENARIO_DIALOG_TAG. The OK button is the dialog's
        // route to startTest.
        ImageDialogFragment.Builder()
            .setDialogTitle(R.string.app_testing_scenario_dialog_title)
            .setMainText(testData.scenarioWithLanguage)
            .setOkayBtnTitle(R.string.app_testing_screen_start_test_start_test_btb_title)
            .setBtnCallback(object : ImageDialogFragment.ImageDialogCallback {
                override fun onOkBtnPressed(dialog: Dialog?) {
                    startTest()
                }
            })
            .build()
            .show(childFragmentManager, SCENARIO_DIALOG_TAG)
    }

    private fun startTest() {
        // The recording is prepared only after the status change succeeds, or at once for a
        // preview test.
        changeTestStatus(TestStatus.Recording) {
            sendUserActionBroadcast(UserActions.USER_ACTION_RECORDING)
            recordingViewModel.prepareRecording()
        }
    }

    internal fun showTestDetails() {
        // The tag lookup stops repeated taps from stacking sheets; after the sheet is dismissed, a
        // tap opens it again.
        if (childFragmentManager.findFragmentByTag(TEST_DETAILS_TAG) == null) {
            Timber.d("showing test details")
            TestDetailsFragment().show(childFragmentManager, TEST_DETAILS_TAG)
        }
    }

    internal fun changeTestStatus(testStatus: TestStatus, onSuccess: () -> Unit) {
        val args = webTestingFragmentArgs
        // Preview tests never change the server status: onSuccess runs immediately.
        if (args.isPreview) {
            Timber.d("preview test, not changing its status")
            onSuccess()
            return
        }

        // The current task results are sent with the new status. On failure onSuccess does not run
        // here; the error dialog receives it through ChangeTestStatusOnSuccess with the same
        // status.
        observeOnce(
            testDataViewModel.changeTestStatus(args.testData, testStatus, webTestingViewModel.taskResultsList)
        ) { result ->
            if (result.isSuccessful) {
                Timber.d("test status changed to ${testStatus.status}")
                onSuccess()
            } else {
                Timber.w("an error occurred while changing test status to ${testStatus.status}")
                WebTestingScreenDialogDelegate.showChangeStatusErrorDialog(
                    requireActivity(),
                    ChangeTestStatusOnSuccess(this, testStatus, onSuccess)
                )
            }
        }
    }

    internal fun showPostTestScreen(outputDirectory: String) {
        // The post test screen opens only once the status has changed to Uploading, or directly
        // for a preview.
        changeTestStatus(TestStatus.Uploading) {
            Timber.d("showing post test screen")
            val args = webTestingFragmentArgs
            // Device info travels as its string form and task results as an array, as navigation
            // arguments.
            findNavController().navigateSafely(
                WebTestingFragmentDirections.redirectToPostTestFragment(
                    deviceInfoJson = webTestingViewModel.deviceInfoPayload.toString(),
                    testData = args.testData,
                    testTaskResults = webTestingViewModel.taskResultsList.toTypedArray(),
                    isPreviewTest = args.isPreview,
                    recordingDirectory = outputDirectory
                )
            )
        }
    }

    /**
     * Releases the test; a running recording is stopped first, then the screen is left.
     */
    internal fun releaseTest(reason: ReleaseTestReason) {
        Timber.d("releasing test, reason: ${reason.reason}")
        showProgressBar()
        // A paused recording means the pause dialog may be open, so it is hidden before the
        // release goes on.
        if (recordingViewModel.isPaused) WebTestingScreenDialogDelegate.hidePauseDialog(requireActivity())
        sendUserActionBroadcast(UserActions.USER_ACTION_ABANDONED_TEST)
        observeOnce(testDataViewModel.releaseTest(webTestingFragmentArgs.testData.resultId, reason)) {
            // Runs once the release call returns, whatever its result. A recording that is running
            // or paused is stopped first and its outcome goes to ReleaseTestResultHandler.
            // Otherwise ReleaseTestNavigator receives whether this is a token test.
            if (recordingViewModel.isRecording || recordingViewModel.isPaused) {
                Timber.d("stopping screen recording")
                observeNotHandledEventOnce(recordingViewModel.stopRecording(), ReleaseTestResultHandler(this))
            } else {
                observeOnce(testDataViewModel.isTokenTest(), ReleaseTestNavigator(this))
            }
        }
    }

    internal fun uploadTestFiles() {
        Timber.d("uploading recording files")
        // Uploads from the recording directory currently held by RecordingViewModel. The single
        // result is handled by WebTestingFragmentUploadTestFilesClosure1x1x1.
        observeOnce(
            recordingFilesViewModel.uploadRecordingFiles(
                webTestingFragmentArgs.testData.resultId,
                recordingViewModel.recordingDirectory
            ),
            WebTestingFragmentUploadTestFilesClosure1x1x1(this)
        )

        // Collected in the view's lifecycle scope and only while the view is at least STARTED, the
        // default state for flowWithLifecycle. Each call to uploadTestFiles adds another
        // collector.
        globalUploadRequestObserver.uploadErrorFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                Timber.w("received upload error event: $it")
                PostTestFragmentDialogDelegate.showUploadingErrorDialog(
                    requireActivity(),
                    WebTestingFragmentUploadTestFilesClosure2x1(this),
                    WebTestingFragmentUploadTestFilesClosure2x2(this)
                )
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    internal fun sendTestResults() {
        Timber.d("sending test results")
        // The task results go with two empty lists and the device info payload. The outcome is
        // only logged.
        observeOnce(
            testDataViewModel.sendTestResults(
                webTestingFragmentArgs.testData,
                webTestingViewModel.taskResultsList,
                emptyList(),
                emptyList(),
                webTestingViewModel.deviceInfoPayload
            )
        ) { Timber.d("received test results sending result: $it") }
    }
}
