/*
 * Fragment that hosts the Compose video instructions screen, rendering VideoInstructionsScreen
 * with a fragment-scoped view model and listening to that model's side effects. A StartTest
 * navigation event is routed through the activity-scoped TestTipsViewModel, whose
 * isApplicationTesting and isPreviewTest flags choose the next destination. Other navigation
 * events are ignored here.
 */
package com.valmerex.feature.instructions.impl.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.valmerex.feature.instructions.core.TestTipsViewModel
import com.valmerex.feature.instructions.impl.viewmodel.NavigationEvents
import com.valmerex.feature.instructions.impl.viewmodel.SideEffects
import com.valmerex.feature.instructions.impl.viewmodel.VideoInstructionsViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class VideoInstructionsFragment : Hilt_VideoInstructionsFragment() {

    private val viewModel by viewModels<VideoInstructionsViewModel>()
    /**
     * Activity-scoped, so the same instance and its test flags are shared with the other fragments
     * of the host activity.
     */
    private val testTipsViewModel by activityViewModels<TestTipsViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                VideoInstructionsScreen(viewModel = viewModel)
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // flowWithLifecycle collects only while the view lifecycle is at least STARTED, and
        // launchIn on the view's lifecycleScope cancels collection when the view is destroyed.
        viewModel.sideEffectsFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { effect: SideEffects ->
                when (effect) {
                    is NavigationEvents -> {
                        navigateTo(effect)
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun navigateTo(direction: NavigationEvents) {
        when (direction) {
            NavigationEvents.StartTest -> {
                // Order matters: a preview with application testing goes to application testing, a
                // preview alone goes to web testing, and any non-preview test goes to recording
                // validation whatever isApplicationTesting holds.
                if (testTipsViewModel.isApplicationTesting && testTipsViewModel.isPreviewTest) {
                    testTipsViewModel.navigateToApplicationTestingFragment()
                } else if (testTipsViewModel.isPreviewTest) {
                    testTipsViewModel.navigateToWebTestingFragment()
                } else if (!testTipsViewModel.isPreviewTest) {
                    testTipsViewModel.navigateToRecordingValidationFragment()
                } else {
                    throw IllegalArgumentException("unknown test state")
                }
            }
            else -> Unit
        }
    }
}
