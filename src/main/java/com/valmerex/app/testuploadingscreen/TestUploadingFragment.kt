/*
 * Shows the upload progress of a finished test's recording and moves on to the test finished
 * screen once the upload completes. When the view is created, the fragment checks whether video
 * compression is still running. If it is, the fragment waits for the compression status event,
 * then subscribes to upload states and starts the upload itself. Otherwise it only subscribes and
 * requests no upload. Upload states come from the injected GlobalUploadRequestObserver flow:
 * Completed navigates away, Error or Cancelled resets progress and opens a dialog to abandon or
 * retry, and Progress updates the bound view data.
 */
package com.valmerex.app.testuploadingscreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.valmerex.app.R
import com.valmerex.app.databinding.FragmentTestUploadingBinding
import com.valmerex.app.di.Injectable
import com.valmerex.app.fragments.activityViewModelWithProgressEvents
import com.valmerex.app.fragments.viewModelWithProgressEvents
import com.valmerex.app.model.user_actions.UserActions
import com.valmerex.app.posttests.PostTestFragmentDialogDelegate
import com.valmerex.app.receivers.GlobalUploadRequestObserver
import com.valmerex.app.receivers.UploadState
import com.valmerex.app.utils.SkipNewIntent
import com.valmerex.app.utils.navigateSafely
import com.valmerex.app.videocompression.VideoCompressionViewModel
import com.valmerex.app.viewmodels.RecordingFilesViewModel
import com.valmerex.app.viewmodels.TestDataViewModel
import com.valmerex.core.test.api.domain.entity.ReleaseTestReason
import com.valmerex.utilities.extensions.observeNotHandledEvent
import com.valmerex.utilities.extensions.observeOnce
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber
import javax.inject.Inject

@AndroidEntryPoint
class TestUploadingFragment :
    Hilt_TestUploadingFragment<FragmentTestUploadingBinding>(),
    Injectable,
    SkipNewIntent {

    /**
     * Field-injected by Hilt, so it is only usable from onAttach onward;
     * subscribeToUploadingEvents reads it from onViewCreated.
     */
    @Inject
    lateinit var globalUploadRequestObserver: GlobalUploadRequestObserver

    /**
     * Supplies testData.resultId for upload, release and navigation, recordingDirectory for the
     * upload request, and latestKnownUploadProgress for the initial indicator value.
     */
    private val testUploadingFragmentArgs: TestUploadingFragmentArgs by navArgs()

    /**
     * Read once in onViewCreated to decide whether the upload must wait for compression to finish.
     */
    private val videoCompressionViewModel: VideoCompressionViewModel by activityViewModelWithProgressEvents()

    private val recordingFilesViewModel: RecordingFilesViewModel by viewModelWithProgressEvents()

    /**
     * Used only on the abandon path of the error dialog, to release the test on the backend.
     */
    private val testDataViewModel: TestDataViewModel by viewModelWithProgressEvents()

    override fun onCreateDataBindingView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentTestUploadingBinding {
        // attachToRoot is false because the fragment framework attaches the returned root view
        // itself.
        return FragmentTestUploadingBinding.inflate(inflater, container, false).apply {
            viewData = TestUploadingViewData().apply {
                // Seeds the indicator with the last known percentage, so it does not show zero
                // before the first Progress state arrives.
                uploadProgress = testUploadingFragmentArgs.latestKnownUploadProgress
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!videoCompressionViewModel.isVideoCompressionRunning) {
            // video compressor isn't running, so subscribe to uploading events
            subscribeToUploadingEvents()
        } else {
            Timber.d("video compression is still going")
            // video compressor is still running, so observe for compression status update
            binding.screenDescription.text =
                requireContext().getString(R.string.test_uploading_screen_video_compression_description)
            // Compression success and failure both lead to the same upload start; the result only
            // changes what is logged.
            observeNotHandledEvent(videoCompressionViewModel.videoCompressionStatusLiveData) { result ->
                if (result.isSuccess) {
                    Timber.d("successfully compressed recording, starting video upload")
                }
                result.exceptionOrNull()?.let { throwable ->
                    // the recording is then uploaded as it is
                    Timber.w("an error occurred while compressing the recording: $throwable")
                }
                // proceed with video upload
                subscribeToUploadingEvents()
                // The collector is registered before the upload is requested. A Progress,
                // Completed or Error state from this upload is then handled by the collector
                // already running.
                uploadRecordingFiles()
            }
        }
    }

    /**
     * Each call launches a new collector in the view lifecycle scope, and that collector is
     * cancelled when the view is destroyed. Each branch of onViewCreated calls this once per view.
     */
    private fun subscribeToUploadingEvents() {
        /*
         * Subscribe to [UploadState] events sent from the [GlobalUploadRequestObserver] in order to
         * update the test uploading progress circle and listen for upload completion event.
         *
         * The events are collected only while the view is at least started, and collecting
         * stops as soon as the view is stopped.
         */
        globalUploadRequestObserver.uploadStateFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { state ->
                when (state) {
                    is UploadState.Completed -> {
                        Timber.d("received on upload completed event")

                        // show the view displaying the test was completed
                        Timber.d("showing test finished screen")
                        // navigateSafely is used instead of navigate; isPreview = false and the
                        // result id tell the finished screen which test it shows.
                        findNavController().navigateSafely(
                            TestUploadingFragmentDirections.redirectToTestFinishedFragment(
                                isPreview = false,
                                testId = testUploadingFragmentArgs.testData.resultId
                            )
                        )
                    }
                    is UploadState.Error, is UploadState.Cancelled -> {
                        // Error and Cancelled get identical handling, so a cancelled upload also
                        // offers the abandon-or-retry dialog.
                        Timber.w("received on upload error event: $state")
                        // show an error dialog, asking user whether to re-upload test data, or to
                        // cancel uploading process, therefore close the test
                        binding.viewData?.uploadProgress = 0
                        // The first callback abandons the test and the second retries the upload;
                        // the progress was reset to 0 just before this.
                        PostTestFragmentDialogDelegate.showUploadingErrorDialog(
                            requireActivity(),
                            {
                                // track unable to connect to valmerex services event
                                sendUserActionBroadcast(UserActions.USER_ACTION_ABANDONED_TEST)
                                // notify backend about releasing the test
                                observeOnce(
                                    testDataViewModel.releaseTest(
                                        testUploadingFragmentArgs.testData.resultId,
                                        ReleaseTestReason.UnableToConnectToValmerexServices
                                    )
                                ) { result ->
                                    Timber.d("received test release result: $result")
                                    // close the post test fragment
                                    Timber.d("closing post test fragment screen")
                                    // The screen is popped whatever the release result is, because
                                    // that result is only logged.
                                    findNavController().popBackStack()
                                }
                            },
                            {
                                Timber.d("user agreed to re-run test uploading")
                                // A retry needs no new subscription: the collector launched
                                // earlier is still active and receives the new upload's states.
                                uploadRecordingFiles()
                            }
                        )
                    }
                    is UploadState.Progress -> {
                        // update test uploading progress
                        binding.viewData?.uploadProgress = state.uploadPercentage
                    }
                    // An Unknown state leaves the progress and screen unchanged.
                    UploadState.Unknown -> Timber.w("received unknown upload state")
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Replaces a possible compression message with the regular uploading description, then
     * requests the upload. The returned result only reports whether the request started. Progress
     * and completion reach the screen through uploadStateFlow.
     */
    private fun uploadRecordingFiles() {
        // proceed with test uploading
        Timber.d("uploading test recording")
        binding.screenDescription.text =
            requireContext().getString(R.string.test_uploading_screen_description)
        observeOnce(
            recordingFilesViewModel.uploadRecordingFiles(
                resultId = testUploadingFragmentArgs.testData.resultId,
                recordingDirectory = testUploadingFragmentArgs.recordingDirectory
            )
        ) { uploadResult ->
            uploadResult.onSuccess {
                Timber.d("successfully started recording files upload")
            }
            // A failure to start is only logged. The error dialog appears only for Error or
            // Cancelled states from the upload state flow, so a failed start may leave the screen
            // waiting.
            uploadResult.onFailure { th ->
                Timber.w("an error occurred while uploading recording files: $th")
            }
        }
    }
}
