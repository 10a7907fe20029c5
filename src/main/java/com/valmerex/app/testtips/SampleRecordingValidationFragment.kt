/*
 * Screen shown after a sample recording. It stops the screen recording, frees the recording's
 * resources, asks a validation view model to check the recorded files in the returned directory,
 * and opens the test only when all files are valid. The recording view model is scoped to the
 * activity, so it is shared with the screens that started the recording; the validation view model
 * belongs to this fragment. The navigation arguments carry the test data and the preview flag,
 * which are passed unchanged to the test screen that follows. A progress bar is shown on each
 * resume and hidden on stop or when stopping fails.
 */
package com.valmerex.app.testtips

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.valmerex.app.R
import com.valmerex.app.databinding.FragmentSampleRecordingValidationBinding
import com.valmerex.app.di.Injectable
import com.valmerex.app.fragments.BaseRefactoredFragment
import com.valmerex.app.fragments.activityViewModelWithProgressEvents
import com.valmerex.app.fragments.viewModelWithProgressEvents
import com.valmerex.app.model.RecordingValidationResult
import com.valmerex.app.utils.navigateSafely
import com.valmerex.app.viewmodels.RecordingViewModel
import com.valmerex.app.viewmodels.ScreenRecordingValidationViewModel
import com.valmerex.utilities.extensions.ViewModelUtils
import com.valmerex.utilities.model.Result

import dagger.hilt.android.AndroidEntryPoint

import timber.log.Timber

@AndroidEntryPoint
class SampleRecordingValidationFragment : Hilt_SampleRecordingValidationFragment<FragmentSampleRecordingValidationBinding>(), Injectable {

    private val recordingViewModel by activityViewModelWithProgressEvents<RecordingViewModel>()
    private val screenRecordingValidationViewModel by viewModelWithProgressEvents<ScreenRecordingValidationViewModel>()
    private val sampleRecordingValidationFragmentArgs by navArgs<SampleRecordingValidationFragmentArgs>()

    override fun onCreateDataBindingView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): FragmentSampleRecordingValidationBinding {
        // Inflates with the fragment's own context rather than the given inflater; attachToParent
        // is false because the fragment framework attaches the root view itself.
        return FragmentSampleRecordingValidationBinding.inflate(LayoutInflater.from(requireContext()), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.d("stopping recording")

        // The stop is requested only on first creation; after the view is recreated it has already
        // been requested and is not sent again.
        if (savedInstanceState == null) {
            stopRecording()
        }

        // Unlike the stop, the subscription is made on every view creation, so a recreated view
        // still receives the validation result.
        subscribeToRecordingCheckEvents()
    }

    override fun onResume() {
        super.onResume()
        // Shown again on each resume and hidden only in onStop or after a failed stop.
        showProgressBar(R.string.sample_recording_validation_fragment_progress_bar_title)
    }

    override fun onStop() {
        Timber.d("hiding progress bar")
        hideProgressBar()
        super.onStop()
    }

    private fun stopRecording() {
        Timber.d("stopping screen recording")

        ViewModelUtils.observeNotHandledEvent(this, recordingViewModel.stopRecording()) { result ->
            Timber.d("received stop recording event: $result")
            Timber.d("releasing allocated to screen recording resources")
            // Resources are released on both success and failure, before the result is examined.
            recordingViewModel.releaseResources()

            when (result) {
                is Result.Success -> {
                    // On success the payload is the test directory path, and this directory is
                    // what gets validated.
                    val testDirectoryPath = result.data
                    Timber.d("successfully stopped screen recording")
                    Timber.d("validating screen recording files")
                    screenRecordingValidationViewModel.checkSampleRecording(testDirectoryPath)
                }
                is Result.Failure -> {
                    Timber.w("an error occurred while stopping screen recording")
                    // After a failed stop there are no files to validate, so the progress bar is
                    // hidden and the previous screen is restored.
                    hideProgressBar()
                    findNavController().popBackStack()
                }
            }
        }
    }

    private fun subscribeToRecordingCheckEvents() {
        ViewModelUtils.observeNotHandledEvent(this, screenRecordingValidationViewModel.recordingValidationResult) { result ->
            Timber.d("received screen recording validation result: $result")

            // Only AllFilesValid navigates. The two corrupted outcomes are just logged here, and
            // any other result raises IllegalArgumentException.
            when (result) {
                is RecordingValidationResult.AllFilesValid -> {
                    Timber.d("screen recording is valid, starting the test")
                    // The application-test flag chooses the destination screen; both destinations
                    // receive the same test data and preview flag.
                    if (sampleRecordingValidationFragmentArgs.testData.isApplicationTestingTest) {
                        Timber.d("current test is application test, starting application testing screen")
                        findNavController().navigateSafely(SampleRecordingValidationFragmentDirections.redirectToAppTestingFragment(sampleRecordingValidationFragmentArgs.testData, sampleRecordingValidationFragmentArgs.isPreviewTest))
                    } else {
                        Timber.d("current test is regular web test, starting web testing screen")
                        findNavController().navigateSafely(SampleRecordingValidationFragmentDirections.redirectToToWebTestFragment(sampleRecordingValidationFragmentArgs.testData, sampleRecordingValidationFragmentArgs.isPreviewTest))
                    }
                }
                is RecordingValidationResult.AudioFilesCorrupted -> Timber.w("some of audio files are corrupted, showing proper dialog")
                is RecordingValidationResult.VideoFilesCorrupted -> Timber.w("some of video files are corrupted, showing proper dialog")
                else -> throw IllegalArgumentException("unknown recording validation result: $result")
            }
        }
    }
}
