/*
 * Shows the start-recording tips screen and routes its start button to the next test step. The
 * binding gets a fresh StartRecordingScreenViewData when it is inflated. onViewCreated then copies
 * the view model's preview flag into it. Each button tap reads the view model's flags again to
 * choose where to navigate.
 */
package com.valmerex.app.testtips

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valmerex.app.databinding.FragmentTestTipStartRecordingBinding
import com.valmerex.app.di.Injectable
import com.valmerex.app.fragments.activityViewModelWithProgressEvents
import com.valmerex.feature.instructions.core.TestTipsViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class StartRecordingFragment : Hilt_StartRecordingFragment<FragmentTestTipStartRecordingBinding>(), Injectable {

    private val testTipsViewModel by activityViewModelWithProgressEvents<TestTipsViewModel>()

    override fun onCreateDataBindingView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentTestTipStartRecordingBinding {
        // Inflating with attachToRoot false leaves the job of adding the root view to the fragment
        // framework.
        return FragmentTestTipStartRecordingBinding.inflate( LayoutInflater.from(requireContext()), container, false ).apply {
            viewData = StartRecordingScreenViewData()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewData?.setPreviewTest(testTipsViewModel.isPreviewTest)
        binding.startRecordingBtn.setOnClickListener {
            // Preview with application testing goes to app testing, and preview alone goes to web
            // testing. Any non-preview run goes to recording validation, whatever
            // isApplicationTesting says.
            if (testTipsViewModel.isApplicationTesting && testTipsViewModel.isPreviewTest) {
                testTipsViewModel.navigateToApplicationTestingFragment()
            } else if (testTipsViewModel.isPreviewTest) {
                testTipsViewModel.navigateToWebTestingFragment()
            } else if (testTipsViewModel.isPreviewTest) {
                throw IllegalArgumentException("unknown test state")
            } else {
                testTipsViewModel.navigateToRecordingValidationFragment()
            }
        }
    }

}
