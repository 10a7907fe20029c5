/*
 * Shows a running web test in a bottom sheet, with the current task page, task number, time left,
 * and Next, close and pause/resume buttons. Task pages come from a WebTasksViewManager attached to
 * a view flipper. Its page changes, required actions and option selections write into the
 * activity-scoped WebTestingViewModel and into the binding's TestDetailsViewData, and the view
 * model's task number, quantity, timer and recording events flow back into that view data.
 * onCreateView must run first, because every listener reads binding, and tasksViewManager is
 * assigned before subscribeToTasksEvents uses it.
 */
package com.valmerex.app.webtesting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valmerex.app.databinding.FragmentWebTestingBottomSheetBinding
import com.valmerex.app.di.Injectable
import com.valmerex.app.tasksviewrenderer.TaskAction
import com.valmerex.app.tasksviewrenderer.WebTasksViewManager
import com.valmerex.app.testtasks.TestTask
import com.valmerex.core.analytics.api.Analytics
import com.valmerex.utilities.extensions.ViewModelUtils
import com.valmerex.utilities.extensions.isFullyVisible
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

@AndroidEntryPoint
class TestDetailsFragment : Hilt_TestDetailsFragment(), Injectable {

    @Inject
    lateinit var analytics: Analytics

    /**
     * Scoped to the activity, so the test state, task results and recording state outlive this
     * sheet and are shared with the activity.
     */
    private val webTestingViewModel: WebTestingViewModel by activityViewModels()
    private val windowInsetsViewModel: WindowInsetsViewModel by activityViewModels()

    private lateinit var binding: FragmentWebTestingBottomSheetBinding
    private lateinit var tasksViewManager: WebTasksViewManager

    /**
     * Computed once on first access and then cached, so if dialog is not a BottomSheetDialog at
     * that moment, the behaviour stays null and the expand and close calls become no-ops.
     */
    private val bottomSheetBehavior: BottomSheetBehavior<FrameLayout>? by lazy {
        val bottomSheetDialog = dialog as? BottomSheetDialog ?: return@lazy null
        return@lazy bottomSheetDialog.behavior
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment machinery adds the returned root view
        // itself.
        binding = FragmentWebTestingBottomSheetBinding.inflate(inflater, container, false).apply {

            // Lets the layout's bound observable values refresh while this fragment is alive.
            lifecycleOwner = this@TestDetailsFragment
            viewData = TestDetailsViewData()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Expanding with skipCollapsed set means a downward drag hides the sheet instead of
        // stopping at a peek height.
        bottomSheetBehavior?.apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            skipCollapsed = true
        }
        // Seeds the pause state, because the paused and resumed events below only arrive when the
        // state changes.
        binding.viewData?.setPaused(webTestingViewModel.isPaused)

        windowInsetsViewModel.apply {
            // Runs once, on the first inset value delivered.
            ViewModelUtils.observeOnce(this@TestDetailsFragment, onWindowInsetAvailable) {

                Timber.d("on window insets available: $it, updating next task btn margins")
                // Posted so the check runs after the button has been laid out and its visibility
                // can be measured.
                binding.nextTaskBtn.post {

                    if (!binding.nextTaskBtn.isFullyVisible) {
                        Timber.d("next task button is not fully visible, updating it's bottom margin")

                        val marginLayoutParams =
                            binding.nextTaskBtn.layoutParams as ViewGroup.MarginLayoutParams

                        // Replaces any existing bottom margin with the inset rather than adding to
                        // it; for example, a 48 px bottom inset gives a 48 px margin.
                        marginLayoutParams.bottomMargin = it.bottom

                        Timber.d("updated next task btn bottom margin to: ${marginLayoutParams.bottomMargin}")

                    } else {
                        Timber.d("next button is fully visible, not updating it's margin")
                    }
                }
            }
        }

        // The manager gets the remaining tasks and is bound to this fragment's lifecycle.
        tasksViewManager = WebTasksViewManager.with(
            lifecycle,
            webTestingViewModel.leftTasksList,
            analytics
        ).apply {
            attachToViewFlipper(binding.tasksViewFlipper, webTestingViewModel.taskResultsList)
            // On each new page the Next button is shown for every task except UrlTestTask and
            // starts disabled; selecting an option re-enables it.
            setOnPageChangedListener { it, currentPage ->

                Timber.d("on task page changed, current page: $currentPage")

                Timber.d("updating current task number in view model")
                webTestingViewModel.updateCurrentTaskNumber(it, currentPage)

                binding.viewData?.setNextBtnVisible(it !is TestTask.UrlTestTask)
                binding.viewData?.setNextBtnEnabled(false)
            }
        }

        binding.apply {
            nextTaskBtn.setOnClickListener {
                Timber.d("on next task button clicked")

                val currentTaskNumber = webTestingViewModel.currentTaskNumber.value
                // With 5 tasks maxTaskNumber is 4, so a click on task 4 stops recording instead of
                // flipping, while a null current number always flips to the next page.
                val maxTaskNumber = webTestingViewModel.testData.tasksList.size - 1

                if (currentTaskNumber == null || currentTaskNumber != maxTaskNumber) {
                    Timber.d("showing next task")
                    tasksViewFlipper.showNext()
                } else {

                    Timber.d("finishing test and showing after test questions")
                    webTestingViewModel.stopRecording()
                }
            }

            closeBtn.setOnClickListener {
                Timber.d("on hide button clicked, hiding test details")
                // Hiding the sheet through the behaviour is the only close path here, and it does
                // nothing when bottomSheetBehavior is null.
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
            }

            pauseResumeBtn.setOnClickListener {
                Timber.d("on pause/resume btn clicked")

                // This only asks the view model to toggle; the button's look changes when the
                // resumed or paused event comes back in subscribeToTestingEvents.
                if (webTestingViewModel.isPaused) {
                    Timber.d("recording was paused, resuming it")
                    webTestingViewModel.resumeRecording()
                } else {
                    Timber.d("recording was not paused, pausing it")
                    webTestingViewModel.pauseRecording()
                }
            }
        }

        subscribeToTasksEvents()
        subscribeToTestingEvents()
    }

    private fun subscribeToTasksEvents() {

        tasksViewManager.apply {

            // The collection runs in the fragment's lifecycleScope, so it stops when the fragment
            // is destroyed.
            onActionRequired.onEach {

                Timber.d("received action required event: $it")

                when (it) {
                    is TaskAction.UpdateTaskDescription -> {
                        Timber.d("required action is update task description event, updating task description")
                        binding.viewData?.setTaskTitle(it.description)
                    }

                    is TaskAction.LoadUrlAction -> {
                        Timber.d("required action is url load action, requesting to load url")
                        webTestingViewModel.loadUrl(it.url)
                        // After the URL load is requested, the flipper moves past the URL task
                        // page on its own, since that page shows no Next button.
                        binding.tasksViewFlipper.showNext()
                    }

                    TaskAction.HideNextButton -> {
                        Timber.d("required action is hide next button, hiding next button")
                        binding.viewData?.setNextBtnVisible(false)
                    }
                }
            }.launchIn(lifecycleScope)

            // Selecting an option stores the result and allows moving on; deselecting, below,
            // removes the result and blocks Next again, so Next is enabled only after a selection.
            ViewModelUtils.observeNotHandledEvent(
                this@TestDetailsFragment,
                onOptionSelected
            ) {
                Timber.d("received option selected event")
                Timber.d("enabling next button")
                binding.viewData?.setNextBtnEnabled(true)
                webTestingViewModel.saveTaskResult(it)
            }

            ViewModelUtils.observeNotHandledEvent(
                this@TestDetailsFragment,
                onOptionDeselected
            ) {
                Timber.d("received option deselected event")
                Timber.d("disabling next button")
                binding.viewData?.setNextBtnEnabled(false)
                webTestingViewModel.removeTaskResult(it)
            }
        }
    }

    private fun subscribeToTestingEvents() {

        webTestingViewModel.apply {

            ViewModelUtils.observe(
                this@TestDetailsFragment,
                currentTaskNumber
            ) {
                Timber.d("received update current task number event: $it")
                // The view model counts tasks from zero, and the display counts from one, so 0 is
                // shown as 1.
                binding.viewData?.setCurrentTaskNumber(it + 1)
            }

            ViewModelUtils.observe(
                this@TestDetailsFragment,
                overallTasksQuantity
            ) {
                Timber.d("received updated overall tasks quantity: $it")
                binding.viewData?.setOverallTasksQuantity(it)
            }

            ViewModelUtils.observe(
                this@TestDetailsFragment,
                timeLeftString
            ) {
                binding.viewData?.setTimeLeft(it)
            }

            // The resumed and paused events only update the displayed state; the pause/resume
            // click handler reads isPaused again on each click.
            ViewModelUtils.observeNotHandledEvent(
                this@TestDetailsFragment,
                onRecordingResumed
            ) {
                Timber.d("received recording resumed event")
                binding.viewData?.setPaused(false)
            }

            ViewModelUtils.observeNotHandledEvent(
                this@TestDetailsFragment,
                onRecordingPaused
            ) {
                Timber.d("received recording paused event")
                binding.viewData?.setPaused(true)
            }
        }
    }
}
