/*
 * Reacts to the result of taking a test for AvailableTestsFragment. A successful Result carries
 * TestData, which is passed as the navigation argument to the test compatibility check screen. A
 * failed one is logged with its exception and reported to the user by a short generic toast.
 */
package com.valmerex.app.availabletests

import androidx.navigation.fragment.findNavController
import com.valmerex.app.testtasks.TestData
import com.valmerex.app.utils.navigateSafely
import com.valmerex.utilities.extensions.toast
import com.valmerex.utilities.model.Result
import timber.log.Timber

internal class AvailableTestsFragmentSubscribeToPreTestCheckEventsClosure1x1(private val availableTestsFragment: AvailableTestsFragment) :
    Function1<Result<TestData>, Unit> {

    override fun invoke(it: Result<TestData>) {
        Timber.d("received test taking result: $it")
        availableTestsFragment.apply {
            if (it.isSuccessful) {
                val testData = (it as Result.Success<TestData>).data
                Timber.d("successfully taken test, showing test compatibility screen")
                findNavController().navigateSafely(
                    AvailableTestsFragmentDirections.redirectToTestCompatibilityCheckScreen(testData)
                )
            }

            if (it.isFailure) {
                val exception = (it as Result.Failure).exception
                Timber.w("an error occurred while taking test: $exception")
                // requireContext throws if the fragment is no longer attached when the failure
                // arrives.
                requireContext().toast("an error occurred")
            }
        }
    }
}
