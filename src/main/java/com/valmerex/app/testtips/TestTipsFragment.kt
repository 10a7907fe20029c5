/*
 * Shows a fixed number of pre-test tip pages in a ViewPager2 while a test timeout timer runs in an
 * activity-scoped TestTipsViewModel. onViewCreated copies the navigation arguments into that view
 * model, starts the timer for the test's result id, wires up the pager, dot indicator and back
 * handling, then subscribes to the view model's navigation events. The screen closes when the
 * timer reports TestReleased or when back is pressed on the first page; in both cases a running
 * screen recording is stopped and its directory deleted first. Every exit path cancels the timer
 * before leaving the screen.
 */
package com.valmerex.app.testtips

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.valmerex.app.R
import com.valmerex.app.databinding.FragmentTestTipsBinding
import com.valmerex.app.di.Injectable
import com.valmerex.app.fragments.BaseRefactoredFragment
import com.valmerex.app.fragments.activityViewModelWithProgressEvents
import com.valmerex.app.model.TestTipsViewData
import com.valmerex.app.model.user_actions.UserActions
import com.valmerex.app.utils.navigateSafely
import com.valmerex.app.viewmodels.RecordingViewModel
import com.valmerex.core.common.entities.ResultId
import com.valmerex.feature.instructions.core.TestTimeoutState
import com.valmerex.feature.instructions.core.TestTipsViewModel
import com.valmerex.utilities.extensions.observeNotHandledEvent
import com.valmerex.utilities.extensions.observeNotHandledEventOnce
import com.valmerex.utilities.model.Result
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

private const val CONTENT_LAYOUT_KEY = "contentLayoutRes"

/**
 * A fragment that represents the test tips.
 * Test tips include additional information which relevant for user before he starts the testing.
 * Tips presented as a set of screens in the [ViewPager2] component.
 */
@AndroidEntryPoint
class TestTipsFragment : Hilt_TestTipsFragment<FragmentTestTipsBinding>(), Injectable {

    /**
     * The [RecordingViewModel] implementation used for controlling the screen recording.
     */
    private val recordingModel: RecordingViewModel by activityViewModelWithProgressEvents()

    /**
     * The [TestTipsViewModel] implementation, used for controlling the test timeout tracking logic.
     */
    private val testTipsViewModel: TestTipsViewModel by activityViewModelWithProgressEvents()

    /**
     * The [TestTipsFragmentArgs] implementation, used for accessing the test tips screen's arguments.
     */
    private val testTipsFragmentArgs: TestTipsFragmentArgs by navArgs()

    /**
     * The binding is inflated without attaching to the container because the fragment framework
     * adds the returned root view itself.
     */
    override fun onCreateDataBindingView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentTestTipsBinding {

        return FragmentTestTipsBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model is activity-scoped, so these flags are written on each view creation,
        // before the timer and navigation observers below are registered.
        testTipsViewModel.apply {
            isPreviewTest = testTipsFragmentArgs.isPreviewTest
            isApplicationTesting = testTipsFragmentArgs.testData.isApplicationTestingTest
        }

        // asLiveData collects the timer flow only while the fragment's observer is active, so
        // timer states arrive on the main thread where UI calls are allowed.
        observeNotHandledEvent(
            testTipsViewModel.startTestTimeoutTimer(testResultId = testTipsFragmentArgs.testData.resultId)
                .asLiveData()
        ) { testTimeoutState ->

            Timber.d("received test timeout callback: $testTimeoutState")

            when (testTimeoutState) {

                is TestTimeoutState.Error -> {
                    // An error is only logged: the screen stays open and no navigation happens.
                    Timber.w(
                        testTimeoutState.throwable,
                        "test timeout callback event is an error one"
                    )

                }

                TestTimeoutState.InProgress -> {
                    Timber.d("test timeout callback event is in progress indication, showing progress bar")
                    // Nothing in this handler hides the bar again; hideProgressBar is called only
                    // after a recording stop result arrives.
                    showProgressBar()

                }

                // A released test closes the tips screen, taking the same recording-aware exit as
                // back on the first page.
                TestTimeoutState.TestReleased -> {
                    Timber.d("test timeout callback event is successful test release, going back to previous screen")

                    if (recordingModel.isRecording) {
                        Timber.d("screen recording is running, stopping screen recording")
                        stopRecordingAndCloseTheScreen()
                    } else {
                        Timber.d("screen recording was not running, closing test tips screen")
                        popBackStack()
                    }
                }
            }
        }

        binding.apply {

            // viewData and the adapter both read the same integer resource, so the indicator state
            // and the page count stay in step.
            viewData = TestTipsViewData(
                requireContext().resources.getInteger(R.integer.test_tips_screens_quantity)
            )

            val testTipsViewPager = tipsViewPager

            val testTipsScreensQuantity =
                requireContext().resources.getInteger(R.integer.test_tips_screens_quantity)

            // Pages are child fragments tied to the fragment's own lifecycle rather than the view
            // lifecycle.
            testTipsViewPager.adapter = TestTipsAdapter(
                testTipsScreensQuantity,
                this@TestTipsFragment.childFragmentManager,
                this@TestTipsFragment.lifecycle
            )

            testTipsViewPager.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)

                    // changeScreenTitle accepts only positions 0 to 3, so any page beyond the
                    // fourth would throw here.
                    changeScreenTitle(position)
                }
            })

            nextTipBtn.setOnClickListener {

                val currentTipsViewPagerElement = tipsViewPager.currentItem

                // ViewPager2 clamps the index to the last page, so pressing next on the last tip
                // leaves the pager where it is.
                tipsViewPager.setCurrentItem(currentTipsViewPagerElement + 1, true)
            }

            // The configuration lambda is empty, so the tabs carry no text and serve only as page
            // dots.
            TabLayoutMediator(viewPagerDotsIndicator, testTipsViewPager) { _, _ -> }.attach()
        }

        // Passing this fragment as the owner removes the callback when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this) {

            val slideViewPager = binding.tipsViewPager
            // On pages after the first the callback stays enabled and steps back one page; for
            // example, back on page 2 selects page 1. On page 0 it disables itself and closes the
            // screen within the same call.
            isEnabled = slideViewPager.currentItem != 0

            if (slideViewPager.currentItem != 0) {

                Timber.d("current view pager item is not the initial one, going back through view pager item")

                slideViewPager.setCurrentItem(slideViewPager.currentItem - 1, true)
            } else {

                Timber.d("current view pager item is an initial one, closing current screen")

                if (recordingModel.isRecording) {

                    Timber.d("screen recording is running, stopping screen recording")

                    stopRecordingAndCloseTheScreen()
                } else {

                    Timber.d("screen recording was not running, closing test tips screen")
                    popBackStack()
                }
            }
        }

        subscribeToTestTipsEvents()

        sendUserActionBroadcast(UserActions.USER_ACTION_READING_INSTRUCTIONS)
    }

    /**
     * Each navigation event cancels the timeout timer before navigating, so a later TestReleased
     * cannot pop the back stack once the user has moved on.
     */
    private fun subscribeToTestTipsEvents() {
        //navigation events
        observeNotHandledEvent(testTipsViewModel.navigateToRecordingValidationFragment) {

            Timber.d("navigating to recording validation fragment")

            testTipsViewModel.cancelTestTimeoutTimer()

            navigateSafely(
                findNavController(),
                TestTipsFragmentDirections.redirectToRecordingValidationFragment(
                    testData = testTipsFragmentArgs.testData
                )
            )
        }

        observeNotHandledEvent(testTipsViewModel.navigateToWebTestingFragment) {

            Timber.d("navigating to web testing fragment")

            testTipsViewModel.cancelTestTimeoutTimer()

            navigateSafely(
                findNavController(),
                TestTipsFragmentDirections.redirectToToWebTestFragment(
                    testData = testTipsFragmentArgs.testData,
                    isPreview = testTipsFragmentArgs.isPreviewTest
                )
            )
        }

        observeNotHandledEvent(testTipsViewModel.navigateToApplicationTestingScreen) {

            Timber.d("navigating to application testing screen")

            testTipsViewModel.cancelTestTimeoutTimer()

            // Both branches pass the same testData and the isPreviewTest argument, so the
            // destination receives the preview flag either way.
            if (testTipsFragmentArgs.isPreviewTest) {

                Timber.d("current test is preview application test")

                navigateSafely(
                    findNavController(),
                    TestTipsFragmentDirections.redirectToAppTestingFragment(
                        testData = testTipsFragmentArgs.testData,
                        isPreview = testTipsFragmentArgs.isPreviewTest
                    )
                )
            } else {
                Timber.d("current test is regular application test")

                navigateSafely(
                    findNavController(),
                    TestTipsFragmentDirections.redirectToAppTestingFragment(
                        testData = testTipsFragmentArgs.testData,
                        isPreview = testTipsFragmentArgs.isPreviewTest
                    )
                )
            }
        }
    }

    /**
     * The page index is stored in viewData, and the title is chosen from four fixed strings.
     * Nothing changes if the binding has no viewData yet.
     */
    private fun changeScreenTitle(pagePosition: Int) {

        binding.viewData?.let { viewData ->

            viewData.currentPagePosition = pagePosition

            viewData.screenTitle = when (pagePosition) {
                0 -> {
                    requireContext().getString(R.string.test_tips_before_we_start_screen_title)
                }

                1 -> {
                    requireContext().getString(R.string.test_tips_turn_on_dnd_mode_screen_title)
                }

                2 -> {
                    requireContext().getString(R.string.test_tips_tasks_and_scenario_menu_screen_title)
                }

                3 -> {
                    requireContext().getString(R.string.test_tips_start_recording_screen_title)
                }

                else -> {
                    // Positions outside 0 to 3 are rejected with an exception rather than showing
                    // a blank title.
                    throw IllegalArgumentException("unknown tips page position: $pagePosition")
                }
            }
        }
    }

    /**
     * The timer is cancelled first so it cannot fire again while the screen is being removed.
     */
    private fun popBackStack() {

        testTipsViewModel.cancelTestTimeoutTimer()

        Timber.d("closing test tips screen")

        // popBackStack returns false when there is no destination to return to; in that case the
        // whole activity is finished instead.
        if (!findNavController().popBackStack()) {

            Timber.w("there is not fragment to pop up to, finishing current activity")

            requireActivity().finish()
        }
    }

    /**
     * The progress bar covers the wait for the asynchronous stop, and the result is observed only
     * once, so the screen is closed only once.
     */
    private fun stopRecordingAndCloseTheScreen() {

        showProgressBar()

        observeNotHandledEventOnce(recordingModel.stopRecording()) { recordingResult ->
            Timber.d("received screen recording stop event: $recordingResult")

            hideProgressBar()

            if (recordingResult.isSuccessful) {

                // The cast relies on isSuccessful holding only for Result.Success<String>, whose
                // data is the directory of the recording.
                val recordingDirectory = (recordingResult as Result.Success<String>).data

                Timber.d("successfully stopped screen recording, directory: $recordingDirectory")

                Timber.d("deleting screen recording directory")

                // The recording is discarded because the test was not started. The directory is
                // deleted and the recorder's resources are released before the screen is popped.
                recordingModel.deleteDirectory(directory = recordingDirectory)

                Timber.d("releasing allocated to screen recording resources")

                recordingModel.releaseResources()

                Timber.d("closing test tips screen")

                popBackStack()
            }

            // A failed stop is only logged, and the screen is closed anyway, so the user is never
            // stuck on the tips.
            if (recordingResult.isFailure) {

                (recordingResult as Result.Failure).exception

                Timber.w("an error occurred while stopping the recording")

                popBackStack()
            }
        }
    }
}
