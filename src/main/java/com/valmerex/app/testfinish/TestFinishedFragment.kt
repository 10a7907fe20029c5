/*
 * Shows the screen reached when a test ends, and routes the user on from it based on the
 * navigation arguments isPreview and testId. When the view is created for a non-preview test, it
 * asks TestDataViewModel to delete the stored result for that test id and only logs the outcome.
 * The finish button sends a preview run straight to login. Otherwise it asks UserViewModel whether
 * the user is enrolled and goes to available tests or to login based on the answer.
 */
package com.valmerex.app.testfinish

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.valmerex.app.databinding.FragmentTestFinishedBinding
import com.valmerex.app.di.Injectable
import com.valmerex.app.fragments.viewModelWithProgressEvents
import com.valmerex.app.utils.navigateSafely
import com.valmerex.app.viewmodels.TestDataViewModel
import com.valmerex.app.viewmodels.UserViewModel
import com.valmerex.utilities.extensions.ViewModelUtils
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class TestFinishedFragment :
    Hilt_TestFinishedFragment<FragmentTestFinishedBinding>(), Injectable {

    /**
     * Read lazily from the fragment's arguments through TestFinishedFragmentArgs.fromBundle, which
     * throws if isPreview or testId is missing.
     */
    private val testFinishedFragmentArgs by navArgs<TestFinishedFragmentArgs>()

    private val testDataViewModel by viewModelWithProgressEvents<TestDataViewModel>()
    private val userViewModel by viewModelWithProgressEvents<UserViewModel>()

    override fun onCreateDataBindingView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentTestFinishedBinding =
        FragmentTestFinishedBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs on every view creation, so recreating the view for the same arguments requests
        // the deletion again.
        if (!testFinishedFragmentArgs.isPreview) {
            Timber.d("current test is not preview one, deleting test result for id: ${testFinishedFragmentArgs.testId}")

            // Navigation does not wait for this deletion, because the button handler below is
            // independent of it.
            ViewModelUtils.observeOnce(
                lifecycleOwner = this,
                liveData = testDataViewModel.deleteTestResultWithId(testId = testFinishedFragmentArgs.testId)
            ) {
                Timber.d("received test result deletion result: $it")
            }
        }

        binding.testFinishBtn.setOnClickListener {
            // For a preview run, enrollment is never checked.
            if (testFinishedFragmentArgs.isPreview) {
                Timber.d("navigating to login screen")
                findNavController().navigateSafely(
                    direction = TestFinishedFragmentDirections.redirectToLoginScreen()
                )
            } else {
                Timber.d("checking if user has been enrolled")

                // A new enrollment check starts on each tap, so quick repeated taps can each lead
                // to a navigation call.
                ViewModelUtils.observeOnce(
                    lifecycleOwner = this,
                    liveData = userViewModel.checkIfUserEnrolled()
                ) { enrolled ->
                    if (enrolled) {
                        Timber.d("user has been enrolled already")
                        Timber.d("navigating to available tests screen")
                        // The available-tests direction is built with its defaults: testCards is
                        // null and isQualificationTestRated is false.
                        findNavController().navigateSafely(
                            direction = TestFinishedFragmentDirections.redirectToAvailableTestsScreen()
                        )
                    } else {
                        Timber.d("user has not been enrolled")
                        Timber.d("navigating to login screen")
                        // The login direction is built with its default null token.
                        findNavController().navigateSafely(
                            direction = TestFinishedFragmentDirections.redirectToLoginScreen()
                        )
                    }
                }
            }
        }
    }
}
