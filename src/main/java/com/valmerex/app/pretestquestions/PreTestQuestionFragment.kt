/*
 * Shows screener questions from the navigation arguments in a view flipper, one page at a time.
 * Choosing an option enables the next button, and pressing it sends the newest answer to the view
 * model for validation. A valid answer moves to the next page, or on the last page starts the
 * test, and the result of that opens the tips screen for preview tests or the compatibility check
 * screen otherwise. An invalid answer or a failed test start shows a dialog that leads back. The
 * progress bar is shown during each request and hidden on every outcome and when the view is
 * destroyed.
 */
package com.valmerex.app.pretestquestions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.valmerex.app.databinding.FragmentPreTestQuestionsBinding
import com.valmerex.app.di.Injectable
import com.valmerex.app.fragments.BaseRefactoredFragment
import com.valmerex.app.fragments.viewModelWithProgressEvents
import com.valmerex.app.model.TestCardsData
import com.valmerex.app.model.user_actions.UserActions
import com.valmerex.app.testtasks.PreTestQuestionsViewManager
import com.valmerex.app.testtasks.TestData
import com.valmerex.app.testtasks.TestTaskMapper
import com.valmerex.app.utils.navigateSafely
import com.valmerex.app.viewmodels.PreTestQuestionsViewModel
import com.valmerex.app.views.OnViewFlipperPageChanged
import com.valmerex.core.analytics.api.Analytics
import com.valmerex.utilities.extensions.ViewModelUtils
import com.valmerex.utilities.extensions.getDeviceType
import com.valmerex.utilities.model.Result

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import timber.log.Timber

@AndroidEntryPoint
class PreTestQuestionFragment : Hilt_PreTestQuestionFragment<FragmentPreTestQuestionsBinding>(), Injectable {

    @Inject
    lateinit var analytics: Analytics

    private val preTestQuestionFragmentArgs: PreTestQuestionFragmentArgs by navArgs()
    private val preTestQuestionsViewModel: PreTestQuestionsViewModel by viewModelWithProgressEvents()
    /**
     * Lazy, so it is built on first use in setUpViewFlipper, after the arguments can be read; each
     * argument question is mapped with TestTaskMapper, and the manager is tied to the fragment
     * lifecycle.
     */
    private val preTestQuestionsViewManager: PreTestQuestionsViewManager by lazy { PreTestQuestionsViewManager.with(
        lifecycle,
        preTestQuestionFragmentArgs.questionsList.map { TestTaskMapper.fromModelScreener(it) },
        analytics
    ) }

    override fun onCreateDataBindingView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentPreTestQuestionsBinding.inflate(layoutInflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val questionsList = preTestQuestionFragmentArgs.questionsList.toList()
        // Must be set before the flipper is set up, because the page and option listeners write
        // into binding.viewData through safe calls and would do nothing while it is null.
        binding.viewData = PreTestQuestionsViewData(questionsList.size)

        setUpViewFlipper(questionsList)

        binding.nextQuestionBtn.setOnClickListener {
            Timber.d("next question button clicked")

            validateScreener()
        }

        // This event only follows the takeTest call that validateScreener makes on the last
        // question, which is why the progress bar is still showing here.
        ViewModelUtils.observeNotHandledEvent(this, preTestQuestionsViewModel.takeTestResult) {
            hideProgressBar()

            Timber.d("received test taking result: $it")

            if (it.isSuccessful()) {
                // The cast holds because isSuccessful has just been checked.
                val testData: TestData = (it as Result.Success).data

                Timber.d("successfully taken test...")

                if (preTestQuestionFragmentArgs.isPreviewTest) {
                    Timber.d("current test is preview test, showing tips screen")

                    navigateSafely(
                        findNavController(),
                        PreTestQuestionFragmentDirections.redirectToTestTipsScreen(
                            testData,
                            true
                        )
                    )
                } else {
                    Timber.d("current test is regular test, showing test compatibility check screen")

                    navigateSafely(
                        findNavController(),
                        PreTestQuestionFragmentDirections.redirectToTestCompatibilityCheckScreen(
                            testData
                        )
                    )
                }
            }

            // A failed test start always pops back, whether or not this is a preview test, unlike
            // a failed validation.
            if (it.isFailure()) {
                (it as Result.Failure).exception
                Timber.w("an error occurred while taking the test")

                PreTestQuestionFragmentDialogDelegate.showUserDoesNotFitDialog(requireActivity()) { di ->
                    Timber.d("hiding user does not fit dialog")

                    di?.dismiss()
                    findNavController().popBackStack()
                }
            }
        }

        // user action id reported when the pre-test questions screen is shown
        sendUserActionBroadcast(UserActions.USER_ACTION_SCREENER)
    }

    override fun onDestroyView() {
        Timber.d("destroying view")

        Timber.d("hiding progress bar")
        // A request can still be pending when the view goes away, so the progress bar is hidden
        // here as well.
        hideProgressBar()
        super.onDestroyView()
    }

    private fun setUpViewFlipper(questionsList: List<TestCardsData.ModelScreener>) {
        Timber.d("setting up view flipper, questions list size: ${questionsList.size}")

        binding.questionsViewPager.addOnPageChangeListener(object : OnViewFlipperPageChanged {
            // i is zero-based: page 0 shows question number 1, and a question with null text gets
            // an empty title.
            override fun onPageChanged(i: Int) {
                Timber.d("on page changed, current page number: $i")

                binding.viewData?.run {
                    title = questionsList[i].text ?: ""
                    currentQuestionNumber = i + 1
                }
            }
        })

        // Fills the flipper with the pages built from the mapped questions.
        preTestQuestionsViewManager.attachToViewFlipper(binding.questionsViewPager)

        ViewModelUtils.observeNotHandledEvent(this, preTestQuestionsViewManager.onOptionSelected) {
            Timber.d("on option selected")

            // The next button stays disabled until an option is chosen on the current page; it is
            // set back to false after each move forward.
            binding.viewData?.enableNextButton = true
        }
    }

    private fun validateScreener() {
        Timber.d("validating screener")

        showProgressBar()

        // Only the last entry of taskResultsList, the most recent answer, is validated, and last()
        // throws if the list is empty. The result is observed once per press.
        ViewModelUtils.observeNotHandledEventOnce(
            this,
            preTestQuestionsViewModel.validateScreener(
                preTestQuestionFragmentArgs.testId,
                preTestQuestionsViewManager.taskResultsList.last(),
                preTestQuestionFragmentArgs.isPreviewTest
            )
        ) { valid ->

            Timber.d("received screener validation result: $valid")

            if (valid) {
                Timber.d("screener is valid")

                // displayedChild is zero-based, so with 3 questions the last page is child 2; on
                // this path the progress bar stays up until takeTestResult arrives.
                if (binding.questionsViewPager.displayedChild == preTestQuestionFragmentArgs.questionsList.size - 1) {
                    Timber.d("current question is the last one, showing test tips screen")

                    preTestQuestionsViewModel.takeTest(
                        preTestQuestionFragmentArgs.testId,
                        requireContext().getDeviceType(),
                        preTestQuestionFragmentArgs.isPreviewTest,
                        preTestQuestionsViewManager.taskResultsList
                    )
                } else {
                    Timber.d("current question is not the latest one, showing next one")

                    hideProgressBar()

                    // Advances to the next question; the page listener then updates the title and
                    // the question number.
                    binding.questionsViewPager.showNext()
                    binding.viewData?.enableNextButton = false
                }
            } else {
                Timber.w("screener is not valid, showing user does not fit dialog")

                hideProgressBar()

                PreTestQuestionFragmentDialogDelegate.showUserDoesNotFitDialog(requireActivity()) { di ->
                    Timber.d("hiding user does not fit dialog")
                    di?.dismiss()

                    // A rejected preview user goes to the login screen, while a regular user
                    // returns to the previous screen.
                    if (preTestQuestionFragmentArgs.isPreviewTest) {
                        Timber.d("current test is preview one, navigating back to login screen")

                        navigateSafely(
                            findNavController(),
                            PreTestQuestionFragmentDirections.redirectToLoginScreen()
                        )
                    } else {
                        Timber.d("current test is regular one, navigating back")

                        findNavController().popBackStack()
                    }
                }
            }
        }
    }
}
