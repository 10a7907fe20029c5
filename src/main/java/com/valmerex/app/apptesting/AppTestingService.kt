/*
 * Runs a testing overlay built from views added straight to the WindowManager: a draggable bubble
 * icon plus a start prompt, an optional scenario panel, a task content panel and a pause timer
 * panel, each toggled by tapping the bubble. Each assignment to testAction is emitted into a
 * shared flow and handled on the main dispatcher by the action's own handleTestViewAction, which
 * calls back into the show and remove methods here. Recording requests leave through
 * recordingRequestActions for whoever collects them, and their results come back through
 * postRecordingRequestResult. Observables from WebTestingDelegate feed the shared
 * AppTestDetailsViewData bound into the layouts, and clients reach the instance through
 * AppTestingServiceBinder.
 */
package com.valmerex.app.apptesting

import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import com.valmerex.app.R
import com.valmerex.app.apptesting.model.RecordingRequest
import com.valmerex.app.apptesting.model.RecordingRequestResult
import com.valmerex.app.databinding.LayoutAppTestingBubbleIconBinding
import com.valmerex.app.databinding.LayoutAppTestingContentBinding
import com.valmerex.app.databinding.LayoutAppTestingScenarioBinding
import com.valmerex.app.databinding.ViewAppTestingPauseBinding
import com.valmerex.app.databinding.ViewAppTestingStartTestBinding
import com.valmerex.app.tasksviewrenderer.TaskAction
import com.valmerex.app.tasksviewrenderer.WebTasksViewManager
import com.valmerex.app.testtasks.TestData
import com.valmerex.app.testtasks.TestTask
import com.valmerex.app.utils.IntentUtils
import com.valmerex.app.utils.bringToFront
import com.valmerex.app.utils.inverseVisibility
import com.valmerex.app.webtesting.WebTestingDelegate
import com.valmerex.core.analytics.api.Analytics
import com.valmerex.core.test.api.domain.entity.ReleaseTestReason
import com.valmerex.utilities.AppDispatchers
import com.valmerex.utilities.extensions.bringAppToForeground
import com.valmerex.utilities.extensions.makeGone
import com.valmerex.utilities.extensions.makeVisible
import com.valmerex.utilities.extensions.observe
import com.valmerex.utilities.extensions.observeNotHandledEvent
import com.valmerex.utilities.extensions.safeLaunchAppWithPackageName
import com.valmerex.utilities.extensions.safeLet
import com.valmerex.utilities.extensions.setOnDebounceClickListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class AppTestingService : Hilt_AppTestingService() {

    @Inject
    lateinit var analytics: Analytics

    @Inject
    @Suppress("LateinitUsage")
    lateinit var appDispatchers: AppDispatchers

    /**
     * Mirrored into webTestingDelegate on every set, so it must not be assigned before injection
     * has run in onCreate, or the lateinit delegate throws.
     */
    var isPreviewTest = false
        set(value) {
            field = value
            webTestingDelegate.isPreviewTest = value
        }

    /**
     * Each overlay binding stays non-null while its view is in the window, hidden or not; the
     * removal paths reset it to null, and the bubble click handler uses non-null to decide which
     * panel to toggle.
     */
    private var pauseTimerBinding: ViewAppTestingPauseBinding? = null
    private var scenarioContentBinding: LayoutAppTestingScenarioBinding? = null
    private var tasksViewManager: WebTasksViewManager? = null
    /**
     * Every non-null assignment, even a repeat of the same action, emits once; the shared flow has
     * no replay, so an action set while no collector is running is dropped.
     */
    var testAction: ApplicationTestingAction? = null
        set(value) {
            field = value
            if (value != null) {
                lifecycleScope.launch { testViewActionFlow.emit(value) }
            }
        }
    private var testBubbleIconBinding: LayoutAppTestingBubbleIconBinding? = null
    private var testContentViewBinding: LayoutAppTestingContentBinding? = null
    private var viewAppTestingStartTestBinding: ViewAppTestingStartTestBinding? = null

    @Inject
    @Suppress("LateinitUsage")
    lateinit var webTestingDelegate: WebTestingDelegate

    /**
     * Resolved lazily on first use; the first overlay to touch it is the bubble added in onCreate.
     */
    private val windowManager by lazy { getSystemService(Context.WINDOW_SERVICE) as WindowManager }

    /**
     * Bound into the bubble and content layouts; forceCloseTesting swaps in a fresh instance,
     * which only bindings inflated afterwards receive.
     */
    internal var appTestingViewData = AppTestDetailsViewData()

    private val testViewActionFlow = MutableSharedFlow<ApplicationTestingAction>()

    /**
     * Results posted here are consumed by the collector started in subscribeToTestDataEvents, each
     * through its own handleRecordingRequestResult.
     */
    private val recordingRequestResultFlow: MutableSharedFlow<RecordingRequestResult> = MutableSharedFlow()

    /**
     * Written only through postRecordingRequest; with no replay, a request emitted before anyone
     * collects recordingRequestActions is lost.
     */
    @Suppress("RedundantVisibilityModifier")
    internal val _recordingRequestActions: MutableSharedFlow<RecordingRequest> = MutableSharedFlow()

    /**
     * Package relaunched by showTestTasks to bring the app under test back to the foreground.
     */
    var appPackageName: String = ""

    val recordingRequestActions: SharedFlow<RecordingRequest> = _recordingRequestActions.asSharedFlow()

    /**
     * Each assignment, including an equal value, rebuilds the task view manager through
     * updateTestWithTestData.
     */
    var testData: TestData = TestData.EMPTY
        set(value) {
            field = value
            updateTestWithTestData(value)
        }

    /**
     * The theme is set before super.onCreate so inflated overlays pick it up; the injected fields
     * are used only after super.onCreate, where the Hilt base class performs injection.
     */
    override fun onCreate() {
        setTheme(R.style.UpdatedAppTheme)
        super.onCreate()
        initBubbleIconView()
        subscribeToTestDataEvents()
    }

    /**
     * A new binder is returned for each bind; it only hands back this instance.
     */
    override fun onBind(intent: Intent): IBinder {
        super.onBind(intent)
        return AppTestingServiceBinder()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)

        // START_NOT_STICKY means the system does not recreate the service after killing it.
        return START_NOT_STICKY
    }

    /**
     * forceCloseTesting also releases the delegate before stopSelf, so on that path
     * releaseResources runs twice.
     */
    override fun onDestroy() {
        webTestingDelegate.releaseResources()
        super.onDestroy()
    }

    fun postRecordingRequestResult(recordingRequestResult: RecordingRequestResult) {
        lifecycleScope.launch {
            recordingRequestResultFlow.emit(recordingRequestResult)
        }
    }

    /**
     * Only views with a parent are removed, since removeViewImmediate throws for a view that was
     * never added; tasksViewManager, testData and the flow collectors are left as they are.
     */
    fun forceCloseTesting() {
        Timber.d("force closing test")
        listOfNotNull(
            testBubbleIconBinding,
            testContentViewBinding,
            viewAppTestingStartTestBinding,
            pauseTimerBinding,
            scenarioContentBinding
        ).forEach {
            if (it.root.parent != null) {
                Timber.d("removing view of: $it")
                windowManager.removeViewImmediate(it.root)
            } else
                Timber.d("$it has not been attached")
        }

        // Replaced before the bindings are cleared, so anything inflated later starts from empty
        // view data.
        appTestingViewData = AppTestDetailsViewData()

        webTestingDelegate.releaseResources()

        viewAppTestingStartTestBinding = null
        testContentViewBinding = null
        testBubbleIconBinding = null
        pauseTimerBinding = null
        scenarioContentBinding = null

        stopSelf()
    }

    /**
     * The bubble is added at its default position first; when both coordinates are passed in, the
     * saved position is then applied with updateViewLayout.
     */
    private fun initBubbleIconView(lastKnownX: Int? = null, lastKnownY: Int? = null) {
        Timber.d("initializing bubble icon view")
        val bubbleIconBinding = LayoutAppTestingBubbleIconBinding.inflate(LayoutInflater.from(this), null, false)
        bubbleIconBinding.setViewData(appTestingViewData)
        bubbleIconBinding.setLifecycleOwner(this)

        val bubbleLayoutParams = bubbleIconBinding.windowManagerLayoutParams
        windowManager.addView(bubbleIconBinding.root, bubbleLayoutParams)

        lastKnownX.safeLet(lastKnownY) { x, y ->
            val layoutParams = bubbleIconBinding.windowManagerLayoutParams.apply {
                this.x = x
                this.y = y
            }
            windowManager.updateViewLayout(bubbleIconBinding.root, layoutParams)
        }

        bubbleIconBinding.testingBubbleContainer.setOnTouchListener(
            AppTestingBubbleTouchListener(
                bubbleIconLayoutParams = bubbleIconBinding.windowManagerLayoutParams,
                onIconClick = {
                    when {
                        // Branches are tried in order and only the first match toggles; with no
                        // test running and both the start prompt and scenario bindings present,
                        // only the start prompt toggles. The bubble is brought to front first so
                        // it stays above the panel.
                        !webTestingDelegate.isTestRunning && viewAppTestingStartTestBinding != null -> {
                            testBubbleIconBinding?.bringToFront()
                            viewAppTestingStartTestBinding?.inverseVisibility()
                        }
                        webTestingDelegate.isTestRunning && testContentViewBinding != null -> {
                            testBubbleIconBinding?.bringToFront()
                            testContentViewBinding?.inverseVisibility()
                        }
                        webTestingDelegate.isPaused && pauseTimerBinding != null -> {
                            testBubbleIconBinding?.bringToFront()
                            pauseTimerBinding?.inverseVisibility()
                        }
                        !webTestingDelegate.isTestRunning && scenarioContentBinding != null -> {
                            testBubbleIconBinding?.bringToFront()
                            scenarioContentBinding?.inverseVisibility()
                        }
                    }
                },
                onIconMove = { x, y ->
                    val layoutParams = bubbleIconBinding.windowManagerLayoutParams.apply {
                        this.x = x
                        this.y = y
                    }
                    windowManager.updateViewLayout(bubbleIconBinding.root, layoutParams)
                }
            )
        )

        // Assigned last; the click lambda reads this field at click time, so it refers to
        // whichever bubble is current then.
        testBubbleIconBinding = bubbleIconBinding
    }

    /**
     * Removing and re-adding the bubble places it after the panel just added, keeping its x and y;
     * if no bubble exists both stay null and the default position is used.
     */
    private fun recreateBubbleIcon() {
        Timber.d("recreating bubble icon")
        var lastKnownX: Int? = null
        var lastKnownY: Int? = null
        if (testBubbleIconBinding != null) {
            Timber.d("removing bubble icon from window manager")
            lastKnownX = testBubbleIconBinding?.windowManagerLayoutParams?.x
            lastKnownY = testBubbleIconBinding?.windowManagerLayoutParams?.y
            testBubbleIconBinding?.root?.let { windowManager.removeViewImmediate(it) }
        } else Timber.wtf("bubble icon is null")

        Timber.d("last known x: $lastKnownX, last known y: $lastKnownY")
        initBubbleIconView(lastKnownX = lastKnownX, lastKnownY = lastKnownY)
    }

    private fun subscribeToTestDataEvents() {
        // The two collectors run side by side in the service scope; flowOn applies to the onEach
        // before it, so view actions are handled on appDispatchers.main, while recording results
        // run on the lifecycle scope's own dispatcher.
        lifecycleScope.launch {
            testViewActionFlow
                .onEach { it.handleTestViewAction(this@AppTestingService) }
                .flowOn(appDispatchers.main)
                .launchIn(this)

            recordingRequestResultFlow
                .onEach { it.handleRecordingRequestResult(this@AppTestingService) }
                .launchIn(this)
        }

        observe(webTestingDelegate.currentTaskNumber) {
            Timber.d("received update current task number event: $it")
            // The delegate reports a zero-based index, so index 0 is shown as task 1.
            appTestingViewData.setCurrentTaskNumber(it + 1)
        }
        observe(webTestingDelegate.overallTasksQuantity) {
            Timber.d("received updated overall tasks quantity: $it")
            appTestingViewData.setOverallTasksQuantity(it)
        }
        observe(webTestingDelegate.timeLeftString) {
            appTestingViewData.setTimeLeft(it)
        }
        observe(webTestingDelegate.pauseTimeLeftString) {
            pauseTimerBinding?.appTestingPauseViewTimer?.text = it
        }

        // Same sequence as pressing next on the last task: stop recording, pause the countdown,
        // then request FinishTest with the collected results.
        observe(webTestingDelegate.onTestTimeElapsed) {
            Timber.d("test time elapsed, finishing test and showing after test questions")

            webTestingDelegate.stopRecording()
            webTestingDelegate.pauseCountdownTimer()

            postRecordingRequest(
                RecordingRequest.FinishTest(
                    deviceInfoPayload = webTestingDelegate.deviceInfoPayload,
                    taskResultsList = webTestingDelegate.taskResultsList
                )
            )
        }
        // When the pause runs out, the test is released instead of finished.
        observe(webTestingDelegate.onPauseTimeElapsed) {
            Timber.d("pause time elapsed, releasing test")

            postRecordingRequest(
                RecordingRequest.ReleaseTest(
                    releaseTestReason = ReleaseTestReason.PauseTimeElapsed
                )
            )
        }
    }

    /**
     * Does nothing while tasksViewManager is null; the collectors it starts live in the service
     * lifecycle scope.
     */
    private fun subscribeToTaskEvents() {
        tasksViewManager?.apply {
            onActionRequired
                .onEach { action ->
                    Timber.d("received action required event: $action")
                    when (action) {
                        is TaskAction.UpdateTaskDescription -> {
                            Timber.d("required action is update task description event, updating task description")
                            appTestingViewData.setTaskTitle(action.description)
                        }
                        is TaskAction.LoadUrlAction -> {
                            Timber.d("required action is load url action, sending browser event")
                            // After the browser opens, the flipper is advanced so the panel moves
                            // on from the URL task.
                            startActivity(IntentUtils.buildOpenBrowserIntent(action.url))

                            testContentViewBinding?.tasksViewFlipper?.showNext()
                        }
                        TaskAction.HideNextButton -> {
                            Timber.d("required action is hide next button, hiding next button")
                            appTestingViewData.setNextBtnVisible(false)
                        }
                    }
                }.launchIn(this@AppTestingService.lifecycleScope)
            // Selecting an option enables next and stores the result; deselecting reverses both.
            this@AppTestingService.observeNotHandledEvent(onOptionSelected) {
                Timber.d("received option selected event")
                Timber.d("enabling next button")
                testContentViewBinding?.viewData?.setNextBtnEnabled(true)
                webTestingDelegate.saveTaskResult(it)
            }
            this@AppTestingService.observeNotHandledEvent(onOptionDeselected) {
                Timber.d("received option deselected event")
                Timber.d("disabling next button")
                testContentViewBinding?.viewData?.setNextBtnEnabled(false)
                webTestingDelegate.removeTaskResult(it)
            }
        }
    }

    /**
     * Throws IllegalArgumentException if showTestContent has not built the content panel yet.
     */
    internal fun showTestTasks() {
        requireNotNull(testContentViewBinding)
        Timber.d("starting the test, showing test tasks window")
        testContentViewBinding?.root?.makeVisible()

        Timber.d("bringing test app back to foreground, package name: $appPackageName")
        applicationContext.safeLaunchAppWithPackageName(appPackageName)
    }

    /**
     * A prompt that already exists is taken out of the window first, because adding a view that is
     * already attached would throw; the same binding is then re-added with fresh listeners.
     */
    internal fun showTestStartPrompt() {
        Timber.d("showing test start prompt")
        if (viewAppTestingStartTestBinding == null) {
            Timber.d("start test prompt view is null, initializing it")
            viewAppTestingStartTestBinding = ViewAppTestingStartTestBinding.inflate(LayoutInflater.from(this), null, false)
        } else {
            Timber.wtf("start test prompt view is not null, removing it")
            windowManager.removeViewImmediate(viewAppTestingStartTestBinding?.root)
        }

        viewAppTestingStartTestBinding?.apply {
            appTestingStartTestBtn.setOnClickListener {
                Timber.d("start test button pressed")
                windowManager.removeViewImmediate(root)
                viewAppTestingStartTestBinding = null
                // A null or empty scenario skips the scenario panel and goes straight to the task
                // content.
                if (testData.scenario.isNullOrEmpty()) showTestContent() else showTestScenario()
            }

            appTestingStartTestHideBtn.setOnClickListener {
                Timber.d("hide start test prompt dialog button pressed")
                // Hide only sets the view to gone and keeps the binding, so a bubble tap can show
                // it again.
                root.makeGone()
            }

            Timber.d("added test start prompt to the window manager")
            windowManager.addView(root, windowManagerLayoutParams)
        }

        recreateBubbleIcon()
    }

    /**
     * The scenario text is set only when the binding is first inflated; a null scenario becomes an
     * empty string.
     */
    internal fun showTestScenario() {
        Timber.d("showing test scenario")
        if (scenarioContentBinding == null) {
            Timber.d("test scenario view is null, initializing it")
            scenarioContentBinding = LayoutAppTestingScenarioBinding.inflate(LayoutInflater.from(this), null, false).also {
                it.setScenarioText(testData.scenario ?: "")
            }
        } else {
            Timber.wtf("test scenario view is not null, removing it")
            windowManager.removeViewImmediate(scenarioContentBinding?.root)
        }

        scenarioContentBinding?.apply {
            okBtn.setOnClickListener {
                Timber.d("start test button pressed")
                windowManager.removeViewImmediate(root)
                scenarioContentBinding = null
                showTestContent()
            }

            windowManager.addView(root, windowManagerLayoutParams)
        }

        recreateBubbleIcon()
    }

    /**
     * A new content binding is inflated on every call and wired to the shared view data; the panel
     * is added hidden and becomes visible through showTestTasks or a bubble tap.
     */
    internal fun showTestContent() {
        Timber.d("initializing test content view")
        testContentViewBinding = LayoutAppTestingContentBinding.inflate(LayoutInflater.from(this), null, false).also {
            it.setViewData(appTestingViewData)
            it.setLifecycleOwner(this)
        }

        testContentViewBinding?.apply {
            nextTaskBtn.setOnClickListener {
                Timber.d("on next task button clicked")
                // Finishes on the last index: with 3 tasks the last index is 2, so at task 0 or 1
                // the flipper advances, and at 2 the test is finished.
                if (webTestingDelegate.currentTaskNumber.value != webTestingDelegate.testData.tasksList.size.minus(1)) {
                    Timber.d("showing next task")
                    tasksViewFlipper.showNext()
                } else {
                    Timber.d("finishing test and showing after test questions")
                    webTestingDelegate.stopRecording()
                    webTestingDelegate.pauseCountdownTimer()
                    postRecordingRequest(
                        RecordingRequest.FinishTest(
                            deviceInfoPayload = webTestingDelegate.deviceInfoPayload,
                            taskResultsList = webTestingDelegate.taskResultsList
                        )
                    )
                }
            }

            closeBtn.setOnClickListener {
                Timber.d("on hide button clicked, hiding test details")
                root.makeGone()
            }

            // Clicks within 2500 ms are ignored, and the button is disabled before the request is
            // sent; the request chosen depends on whether the delegate is currently paused.
            pauseResumeBtn.setOnDebounceClickListener(debouncePeriod = 2500, viewLifecycleScope = lifecycleScope) {
                Timber.d("on pause/resume btn clicked")
                appTestingViewData.setPauseResumeBtnEnabled(false)
                if (webTestingDelegate.isPaused) {
                    Timber.d("recording was paused, resuming it")
                    postRecordingRequest(RecordingRequest.ResumeRecording)
                } else {
                    Timber.d("recording was not paused, pausing it")
                    postRecordingRequest(RecordingRequest.PauseRecording)
                }
            }

            // Set to gone before adding so the panel enters the window hidden.
            root.makeGone()
            windowManager.addView(root, windowManagerLayoutParams)

            // The flipper is attached before subscribing and before StartRecording is requested,
            // so task pages exist when recording begins.
            tasksViewManager?.attachToViewFlipper(tasksViewFlipper)

            subscribeToTaskEvents()

            postRecordingRequest(RecordingRequest.StartRecording)
        }

        recreateBubbleIcon()
    }

    /**
     * An existing pause view is removed first so two never share the window; the timer text is
     * filled in by the pauseTimeLeftString observer while this binding is non-null.
     */
    internal fun showPauseTimerView() {
        Timber.d("initializing pause timer view")
        if (pauseTimerBinding != null) {
            Timber.w("pause timer has already been initialized, destroying it")
            removePauseTimerView()
        }

        pauseTimerBinding = ViewAppTestingPauseBinding.inflate(LayoutInflater.from(this), null, false)
        pauseTimerBinding?.apply {
            appTestingPauseViewResume.setOnClickListener {
                Timber.d("user pressed resume test button, resuming recording")
                postRecordingRequest(RecordingRequest.ResumeRecording)
                Timber.d("removing pause timer view")
                // Resume both requests ResumeRecording and takes this view down itself.
                removePauseTimerView()
            }

            windowManager.addView(root, windowManagerLayoutParams)
        }

        recreateBubbleIcon()
    }

    /**
     * Safe to call repeatedly: when no pause view exists it only logs.
     */
    internal fun removePauseTimerView() {
        Timber.d("removing pause timer view")
        if (pauseTimerBinding != null) {
            windowManager.removeViewImmediate(pauseTimerBinding?.root)
            pauseTimerBinding = null
            Timber.d("destroyed paused timer view")
        } else Timber.w("pause timer has already been removed")
    }

    /**
     * The delegate receives the data before leftTasksList is read for the new manager; the field
     * is only reassigned after the apply block, which is why that block still sees the previous
     * manager.
     */
    private fun updateTestWithTestData(testData: TestData) {
        Timber.d("received test data event")
        webTestingDelegate.testData = testData

        tasksViewManager = WebTasksViewManager.with(lifecycle, webTestingDelegate.leftTasksList, analytics)
            .apply {
                // the flipper goes to the manager that was current before this one replaces it
                testContentViewBinding?.tasksViewFlipper?.let { viewFlipper ->
                    this@AppTestingService.tasksViewManager?.attachToViewFlipper(viewFlipper)
                }
                setOnPageChangedListener { task, currentPage ->
                    Timber.d("on task page changed, current page: $currentPage")
                    Timber.d("updating current task number in view model")
                    webTestingDelegate.updateCurrentTaskNumber(task, currentPage)
                    testContentViewBinding?.viewData?.setNextBtnEnabled(false)
                    // Next starts disabled on every page until an option is chosen, and is hidden
                    // for URL tasks, which advance through LoadUrlAction.
                    testContentViewBinding?.viewData?.setNextBtnVisible(task !is TestTask.UrlTestTask)
                }
            }
    }

    /**
     * The app is brought to the foreground right away, while the emission happens later in the
     * lifecycle scope.
     */
    private fun postRecordingRequest(recordingRequest: RecordingRequest) {
        applicationContext.bringAppToForeground()
        lifecycleScope.launch { _recordingRequestActions.emit(recordingRequest) }
    }

    /**
     * Returns the service object itself, so it is only usable by clients in the same process.
     */
    inner class AppTestingServiceBinder : Binder() {
        fun getAppTestingService(): AppTestingService = this@AppTestingService
    }
}
