/*
 * Runs the questionnaire shown after a recorded test and hands the results off once the last
 * question is answered. Survey-scale questions and regular questions from the navigation arguments
 * are merged into one list, which a lazily built view manager shows page by page in a view
 * flipper. Each tap on the next button either shows the next page or, on the last page, sends the
 * results and navigates to the finished or uploading screen; for non-preview tests it also saves
 * the results on every tap. When the test is not a preview and has a recording directory, video
 * compression starts when the view is created, and the recording files are uploaded when
 * compression succeeds.
 */
package com.valmerex.app.posttests

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.snackbar.Snackbar
import com.google.gson.JsonObject
import com.valmerex.app.R
import com.valmerex.app.databinding.FragmentPostTestBinding
import com.valmerex.app.di.Injectable
import com.valmerex.app.fragments.BaseRefactoredFragment
import com.valmerex.app.fragments.activityViewModelWithProgressEvents
import com.valmerex.app.fragments.viewModelWithProgressEvents
import com.valmerex.app.receivers.GlobalUploadRequestObserver
import com.valmerex.app.tasksviewrenderer.TaskAction
import com.valmerex.app.testtasks.TestTask
import com.valmerex.app.utils.SkipNewIntent
import com.valmerex.app.utils.navigateSafely
import com.valmerex.app.videocompression.VideoCompressionViewModel
import com.valmerex.app.viewmodels.RecordingFilesViewModel
import com.valmerex.app.viewmodels.TestDataViewModel
import com.valmerex.app.viewmodels.UserViewModel
import com.valmerex.app.views.OnViewFlipperPageChanged
import com.valmerex.core.analytics.api.Analytics
import com.valmerex.utilities.extensions.ViewModelUtils
import com.valmerex.utilities.extensions.action
import com.valmerex.utilities.extensions.getAsJsonObject
import com.valmerex.utilities.model.Result
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.random.Random
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

@AndroidEntryPoint
class PostTestFragment : Hilt_PostTestFragment<FragmentPostTestBinding>(), Injectable, SkipNewIntent {

    /**
     * Supplies every input used here: test data, task results, device info JSON, recording
     * directory and the preview flag.
     */
    internal val postTestFragmentArgs: PostTestFragmentArgs by navArgs()

    @Inject
    lateinit var videoFileFormat: String
    @Inject
    lateinit var audioFileFormat: String
    @Inject
    lateinit var analytics: Analytics
    @Inject
    lateinit var globalUploadRequestObserver: GlobalUploadRequestObserver

    internal val userViewModel by viewModelWithProgressEvents<UserViewModel>()
    internal val testDataViewModel by viewModelWithProgressEvents<TestDataViewModel>()
    private val recordingFilesViewModel by viewModelWithProgressEvents<RecordingFilesViewModel>()
    /**
     * Requested through the activity-scoped helper, unlike the three view models above, so its
     * compression state is not tied to this fragment's own view model scope.
     */
    private val videoCompressionViewModel by activityViewModelWithProgressEvents<VideoCompressionViewModel>()

    /**
     * Survey-scale questions come first, then regular ones, so flipper page indexes follow this
     * order; with 2 survey and 3 regular questions, pages 0–1 are survey and 2–4 regular. Each
     * survey question gets a random id in [Int.MIN_VALUE, -2], since the upper bound of nextInt is
     * exclusive. Created on first use, which can be from handleNavigation even when the flipper
     * was never set up.
     */
    private val postTestQuestionsViewManager: PostTestQuestionsViewManager by lazy {
        PostTestQuestionsViewManager.with(
            lifecycle,
            postTestFragmentArgs.testData.susQuestionsList.map { question ->
                TestTask.SusQuestionTestTask(
                    Random.nextInt(Int.MIN_VALUE, -1),
                    question
                )
            } + postTestFragmentArgs.testData.questionsList,
            analytics
        )
    }

    override fun onCreateDataBindingView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentPostTestBinding {
        // The view data starts with the combined question count, the same total that onViewCreated
        // computes.
        return FragmentPostTestBinding.inflate(inflater, container, false).apply {
            viewData = PostTestQuestionsViewData(
                postTestFragmentArgs.testData.questionsList.size +
                        postTestFragmentArgs.testData.susQuestionsList.size
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val totalQuestionsNumber =
            postTestFragmentArgs.testData.questionsList.size + postTestFragmentArgs.testData.susQuestionsList.size

        // With no questions the flipper is not set up, and the next and skip buttons are made
        // usable at once.
        if (totalQuestionsNumber <= 0) {
            binding.viewData?.enableNextButton = true
            binding.viewData?.visibleSkipButton = true
            binding.viewData?.currentQuestionNumber
        } else {
            setUpViewFlipper()
        }

        binding.nextQuestionBtn.setOnClickListener {
            Timber.d("next question button clicked")
            handleNavigation(totalQuestionsNumber)
        }

        // Skipping goes straight to the finished screen without sending or saving any results.
        binding.skipQuestionBtn.setOnClickListener {
            navigateSafely(
                findNavController(),
                PostTestFragmentDirections.redirectToTestFinishedFragment(
                    postTestFragmentArgs.isPreviewTest,
                    postTestFragmentArgs.testData.resultId
                )
            )
        }

        // The non-null check here is what makes the !! in uploadTestFiles hold.
        if (!postTestFragmentArgs.isPreviewTest && postTestFragmentArgs.recordingDirectory != null) {
            uploadTestFiles()
        }

        // Registered on every view creation; the callback is bound to this fragment's lifecycle.
        configureBackNavigation()
    }

    override fun onResume() {
        super.onResume()

        // Fires on each resume, not just the first.
        sendUserActionBroadcast(POST_TEST_RESUME_BROADCAST_KEY)
    }

    private fun handleNavigation(totalQuestionsNumber: Int) {
        // The last page is reached when displayedChild equals total minus one; with 5 questions, a
        // tap on child 4 finishes, while a tap on child 2 shows child 3.
        if (binding.questionsViewPager.displayedChild == totalQuestionsNumber - 1 || totalQuestionsNumber <= 0) {
            Timber.d("current question is the last one")

            if (postTestFragmentArgs.isPreviewTest) {
                Timber.d("showing test finished screen")
                navigateSafely(
                    findNavController(),
                    PostTestFragmentDirections.redirectToTestFinishedFragment(
                        postTestFragmentArgs.isPreviewTest,
                        postTestFragmentArgs.testData.resultId
                    )
                )
            } else {
                // The callback runs once, and it does not inspect the result, so navigation
                // follows whether sending succeeded or failed. Missing device info is replaced by
                // an empty JsonObject.
                ViewModelUtils.observeOnce(
                    this,
                    testDataViewModel.sendTestResults(
                        postTestFragmentArgs.testData,
                        postTestFragmentArgs.testTaskResults.toList(),
                        postTestQuestionsViewManager.questionsResultsList,
                        postTestQuestionsViewManager.susQuestionsResultsList,
                        postTestFragmentArgs.deviceInfoJson.getAsJsonObject() ?: JsonObject()
                    )
                ) { it: Result<Unit> ->
                    Timber.d("received test results upload result: $it")

                    // The finished screen is shown only when both the upload observer reports
                    // completion and compression is no longer running; otherwise the uploading
                    // screen receives the test data, directory and current upload percentage so it
                    // can continue showing progress.
                    if (globalUploadRequestObserver.isUploadFinished &&
                        !videoCompressionViewModel.isVideoCompressionRunning
                    ) {
                        Timber.d("test recording upload is finished at this point")
                        Timber.d("showing test finished screen")
                        navigateSafely(
                            findNavController(),
                            PostTestFragmentDirections.redirectToTestFinishedFragment(
                                postTestFragmentArgs.isPreviewTest,
                                postTestFragmentArgs.testData.resultId
                            )
                        )
                    } else {
                        Timber.d("upload is still going (${!globalUploadRequestObserver.isUploadFinished}) or video compression is still running (${videoCompressionViewModel.isVideoCompressionRunning}), showing test upload progress screen")
                        navigateSafely(
                            findNavController(),
                            PostTestFragmentDirections.redirectToTestUploadingFragment(
                                postTestFragmentArgs.testData,
                                postTestFragmentArgs.recordingDirectory ?: "",
                                globalUploadRequestObserver.getUploadPercentage()
                            )
                        )
                    }
                }
            }
        }
        else {
            Timber.d("current question is not the latest one, showing next one")
            showNextQuestion()
        }

        // This runs after either branch above, so results are saved on every tap, including the
        // final one that also sends them. Unlike the send call, the device info here is passed as
        // is, possibly null.
        if (!postTestFragmentArgs.isPreviewTest) {
            Timber.d("saving test results")
            testDataViewModel.saveTestResults(
                postTestFragmentArgs.testData,
                postTestFragmentArgs.testTaskResults.toList(),
                postTestQuestionsViewManager.questionsResultsList,
                postTestQuestionsViewManager.susQuestionsResultsList,
                postTestFragmentArgs.deviceInfoJson.getAsJsonObject(),
                postTestFragmentArgs.recordingDirectory,
            )
        }
    }

    /**
     * Back presses are intercepted and do not pop this screen; only the snackbar action leaves, by
     * finishing the whole activity.
     */
    private fun configureBackNavigation() {
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            val root = binding.root
            val fragment = this@PostTestFragment
            Snackbar.make(
                root,
                root.context.getString(R.string.web_view_activity_exit_snackbar_message),
                Snackbar.LENGTH_SHORT
            ).apply {
                action(R.string.web_view_activity_exit_snackbar_positive_btn_title) {
                    fragment.requireActivity().finish()
                }
            }.show()
        }
    }

    /**
     * Only called when there is at least one question.
     */
    private fun setUpViewFlipper() {
        binding.questionsViewPager.apply {

            addOnPageChangeListener(object : OnViewFlipperPageChanged {
                override fun onPageChanged(currentPageNumber: Int) {
                    Timber.d("on page changed, current page number: $currentPageNumber")
                    // Flipper pages are 0-based, while the displayed question number is 1-based.
                    binding.viewData?.currentQuestionNumber = currentPageNumber + 1
                }
            })

            postTestQuestionsViewManager.attachToViewFlipper(this)
        }

        // Choosing an answer enables next, and showNextQuestion disables it again, so each page
        // needs a selection before moving on.
        ViewModelUtils.observeNotHandledEvent(this, postTestQuestionsViewManager.onOptionSelected) {
            Timber.d("on option selected")
            binding.viewData?.enableNextButton = true
        }

        // Collected in the fragment's lifecycle scope rather than the view's, and only description
        // updates are acted on.
        postTestQuestionsViewManager.onActionRequired.onEach { action ->
            Timber.d("received action required event: $action")
            if (action is TaskAction.UpdateTaskDescription) {
                Timber.d("updating task description")
                // The text is set through post, so it is applied on the view's message queue
                // rather than inside the flow callback.
                binding.questionTitle.post {
                    binding.questionTitle.setText(action.description)
                }
            }
        }.launchIn(lifecycleScope)
    }

    /**
     * Called only when the current page is not the last, so showNext does not wrap past the end
     * here.
     */
    private fun showNextQuestion() {
        Timber.d("showing next question")
        binding.questionsViewPager.showNext()

        // --- Disable next question button after click
        binding.viewData?.enableNextButton = false
    }

    /**
     * Compression must finish before the upload starts, because the upload is triggered from the
     * compression status event. The caller's check keeps recordingDirectory non-null.
     */
    internal fun uploadTestFiles() {
        Timber.d("starting video compression process")
        videoCompressionViewModel.runVideoCompression(
            postTestFragmentArgs.testData.resultId,
            postTestFragmentArgs.recordingDirectory!!
        )

        // Only events not yet handled are delivered, so a given compression result does not start
        // a second upload.
        ViewModelUtils.observeNotHandledEvent(this, videoCompressionViewModel.videoCompressionStatusLiveData) {
            if (it.isSuccess) {
                Timber.d("successfully finished video compression process, uploading files...")
                // --- Upload the saved test files
                Timber.d("uploading files")
                ViewModelUtils.observeOnce(
                    this,
                    recordingFilesViewModel.uploadRecordingFiles(
                        postTestFragmentArgs.testData.resultId,
                        postTestFragmentArgs.recordingDirectory!!
                    )
                ) { uploadResult ->
                    Timber.d("recording files upload result: $uploadResult")
                }
            }

            // A failed compression is only logged; no upload is attempted and no dialog is shown.
            it.onFailure {
                Timber.w(it, "video compression has failed")
            }
        }

        // flowWithLifecycle collects only while the view lifecycle is at least STARTED, so errors
        // are not collected while the screen is in the background. Every error event opens a new
        // dialog.
        globalUploadRequestObserver.uploadErrorFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                Timber.w("received upload error event: $it")
                // The two closure objects receive this fragment and are passed as the dialog's two
                // handlers.
                PostTestFragmentDialogDelegate.showUploadingErrorDialog(
                    requireActivity(),
                    PostTestFragmentUploadTestFilesClosure2x1(this),
                    PostTestFragmentUploadTestFilesClosure2x2(this)
                )
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    companion object {
        /**
         * Passed to sendUserActionBroadcast from onResume.
         */
        private const val POST_TEST_RESUME_BROADCAST_KEY = 10010
    }
}
