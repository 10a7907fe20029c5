/*
 * The fragment lists the user's available test cards and moves a tapped card through the steps
 * that lead to starting a test. Cards come from the navigation arguments or, when none were
 * passed, from TestDataViewModel on each resume. Results arrive as one-shot events observed in
 * onViewCreated and are pushed into testCardsAdapter. A tapped card first triggers an update
 * check, then pre-test checks, whose result picks a warning dialog, the pre-test questions screen
 * or a take-test request. A recovery check at view creation may offer to upload leftover answers
 * or recordings.
 */
package com.valmerex.app.availabletests

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.valmerex.app.R
import com.valmerex.app.databinding.FragmentAvailableTestsBinding
import com.valmerex.app.di.Injectable
import com.valmerex.app.dialogs.AlertDialogManager
import com.valmerex.app.fragments.viewModelWithProgressEvents
import com.valmerex.app.model.TestCardsData
import com.valmerex.app.model.user_actions.UserActions
import com.valmerex.app.receivers.GlobalUploadRequestObserver
import com.valmerex.app.utils.IntentUtils
import com.valmerex.app.utils.PreTestChecksResult
import com.valmerex.app.utils.StorageUtils
import com.valmerex.app.utils.navigateSafely
import com.valmerex.app.viewmodels.AppUpdateViewModel
import com.valmerex.app.viewmodels.RecordingRecoveryViewModel
import com.valmerex.app.viewmodels.RecoveryType
import com.valmerex.app.viewmodels.TestChecksViewModel
import com.valmerex.app.viewmodels.TestDataViewModel
import com.valmerex.app.viewmodels.UserViewModel
import com.valmerex.utilities.BuildConfigProvider
import com.valmerex.utilities.extensions.getDeviceType
import com.valmerex.utilities.extensions.observeNotHandledEvent
import com.valmerex.utilities.extensions.observeOnce
import com.valmerex.utilities.extensions.setOnDebounceClickListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber
import javax.inject.Inject

@AndroidEntryPoint
class AvailableTestsFragment : Hilt_AvailableTestsFragment<FragmentAvailableTestsBinding>(), Injectable {

    /**
     * When testCards is null, the adapter starts empty and onResume fetches the cards instead.
     */
    private val availableTestsScreenArgs: AvailableTestsFragmentArgs by navArgs()

    private val userViewModel: UserViewModel by viewModelWithProgressEvents()

    private val testDataViewModel: TestDataViewModel by viewModelWithProgressEvents()

    internal val testChecksViewModel: TestChecksViewModel by viewModelWithProgressEvents()

    private val appUpdateViewModel: AppUpdateViewModel by viewModelWithProgressEvents()

    internal val recordingRecoveryViewModel: RecordingRecoveryViewModel by viewModelWithProgressEvents()

    @Inject lateinit var buildConfigProvider: BuildConfigProvider

    @Inject lateinit var globalUploadRequestObserver: GlobalUploadRequestObserver

    private lateinit var testCardsAdapter: TestCardsRecyclerAdapter

    override fun onCreateDataBindingView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentAvailableTestsBinding =
        FragmentAvailableTestsBinding.inflate(
            inflater,
            container,
            false
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The email result is consumed by the userEmailResult observer that
        // subscribeToAvailableTestCardsEvents registers further down in this method.
        userViewModel.getUserEmail()
        binding.apply {
            testCardsViewModel = testDataViewModel
        }
        // A null argument or a null card list both give an empty adapter, which retrieval events
        // fill later.
        val testCardList = availableTestsScreenArgs.testCards?.testCardList ?: emptyList()
        val adapter = TestCardsRecyclerAdapter(viewLifecycleOwner.lifecycleScope, testCardList)
        // Forces the testCardsViewModel binding to apply now rather than on the next frame.
        binding.executePendingBindings()

        binding.recyclerView.apply {
            this.adapter = adapter
        }
        // The adapter must be assigned before the subscribe calls below, since they read
        // testCardsAdapter and a lateinit read before assignment throws
        // UninitializedPropertyAccessException.
        testCardsAdapter = adapter
        Timber.d("initialized test cards adapter, items size: ${availableTestsScreenArgs.testCards?.testCardList?.size ?: 0}")
        handleUIEvents()
        subscribeToPreTestCheckEvents()
        subscribeToTestCardsClickEvents()
        subscribeToRecordingRecoveryEvents()
        subscribeToTestCardRetrievalEvents()
        subscribeToAvailableTestCardsEvents()
        // Called after subscribeToRecordingRecoveryEvents so the recoveryAction observer is
        // already registered.
        recordingRecoveryViewModel.checkIfRecoveryNeeded()
    }

    override fun onResume() {
        super.onResume()
        sendUserActionBroadcast(UserActions.USER_ACTION_IDLE)
        // Test cards passed through the navigation arguments are used as they are
        if (availableTestsScreenArgs.testCards == null) {
            // Runs on every resume, so returning to this screen refetches the list; the result
            // reaches the adapter through testCardsRetrievalResult or noTestsAvailable.
            testDataViewModel.retrieveTestCards(true)
        }
    }

    private fun handleUIEvents() {
        // The debounced listener ignores rapid repeat taps, and observeOnce detaches after the
        // first logout result, so observers do not pile up across taps.
        binding.settingsButton.setOnDebounceClickListener(coroutineScope = lifecycleScope) {
            observeOnce(userViewModel.logUserOut(true), AvailableTestsFragmentHandleUIEventsClosure1x1(this@AvailableTestsFragment))
        }
    }

    private fun subscribeToRecordingRecoveryEvents() {
        // Each upload recovery type opens its own dialog, and the closure gets both the fragment
        // and the exact recoveryType instance.
        observeNotHandledEvent(recordingRecoveryViewModel.recoveryAction) { recoveryType ->
            Timber.d("received recovery action event: $recoveryType")
            when (recoveryType) {
                is RecoveryType.UploadAnswers -> {
                    Timber.d("received upload answers event, showing test results upload dialog")
                    AvailableTestsDialogDelegate.showAnswersUploadDialog(requireActivity(), AvailableTestsFragmentSubscribeToRecordingRecoveryEventsClosure1x1(this, recoveryType))
                }
                is RecoveryType.UploadRecordingFiles -> {
                    Timber.d("received upload recording files event, showing recording upload dialog")
                    AvailableTestsDialogDelegate.showRecordingUploadDialog(requireActivity(), AvailableTestsFragmentSubscribeToRecordingRecoveryEventsClosure1x2(this, recoveryType))
                }
                is RecoveryType.UploadAnswersAndFiles -> {
                    Timber.d("received upload test results and test recording event")
                    AvailableTestsDialogDelegate.showUploadAnswersAndFilesDialog(requireActivity(), AvailableTestsFragmentSubscribeToRecordingRecoveryEventsClosure1x3(this, recoveryType))
                }
                // NoActionNeeded is matched by equality rather than with is, so it is a single
                // object and needs no dialog.
                RecoveryType.NoActionNeeded -> {
                    Timber.d("received recovery not needed event")
                }
            }
        }
    }

    private fun subscribeToAvailableTestCardsEvents() {
        observeNotHandledEvent(userViewModel.userEmailResult) { userEmailResult ->
            Timber.d("retrieved user email event: $userEmailResult")
            // Success and failure are checked in separate if blocks, so a result that is neither
            // changes nothing.
            if (userEmailResult.isSuccessful()) {
                val email = userEmailResult.data
                Timber.d("successfully retrieved user email")
                binding.setViewData(AvailableTestsScreenViewData(email))
            }
            if (userEmailResult.isFailure()) {
                val exception = userEmailResult.exception
                Timber.w("an error occurred while retrieving user email: $exception")
            }
        }
    }

    private fun subscribeToTestCardRetrievalEvents() {
        observeNotHandledEvent(testDataViewModel.testCardsRetrievalResult) { testCardRetrievalResult ->
            Timber.d("received test cards retrieval result: $testCardRetrievalResult")
            if (testCardRetrievalResult.isSuccessful()) {
                val testCardsData = testCardRetrievalResult.data
                Timber.d("successfully received test cards list: $testCardsData")
                // A successful result with a null list clears the adapter, just as
                // noTestsAvailable does.
                testCardsAdapter.updateTestCards(testCardsData.testCardList ?: emptyList())
                // Replays the RecyclerView layout animation on its next layout pass so the new
                // cards animate in.
                binding.recyclerView.scheduleLayoutAnimation()
            }
            if (testCardRetrievalResult.isFailure()) {
                val exception = testCardRetrievalResult.exception
                Timber.w("received test cards retrieval error: $exception")
            }
            // The refresh indicator is cleared on success and on failure, so a failed
            // pull-to-refresh does not keep spinning.
            binding.swipeRefreshLayout.isRefreshing = false
        }
        observeNotHandledEvent(testDataViewModel.noTestsAvailable) {
            Timber.d("there are no tests available")
            testCardsAdapter.updateTestCards(emptyList())
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    private fun subscribeToTestCardsClickEvents() {
        observeNotHandledEvent(testCardsAdapter.onTestClickEvent) { test: TestCardsData.TestCard ->
            Timber.d("received test clicked event: $test")
            Timber.d("checking if update available")
            // Pre-test checks run only when isUpdateAvailable reports false; when an update is
            // available, nothing further happens here for this tap.
            appUpdateViewModel.checkForUpdate()
            observeOnce(appUpdateViewModel.isUpdateAvailable) { updateAvailable ->
                if (!updateAvailable) {
                    testChecksViewModel.runPreTestChecks(test)
                }
            }
        }
        // flowWithLifecycle collects only while the view lifecycle is at least STARTED, and
        // launchIn ties the collection to the view lifecycle scope so it stops when the view is
        // destroyed.
        testCardsAdapter.onBookTestButtonClickEventFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { testCard ->
                Timber.i("received book test button click event: $testCard")
                // The booking address is built by appending the card id to a fixed path, for
                // example id 42 gives a path ending in book_timeslot/42.
                val intent = IntentUtils.buildOpenBrowserIntent(
                    "https://app.testpanel.example/api/book_timeslot/${testCard.id}"
                )
                startActivity(intent)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun subscribeToPreTestCheckEvents() {
        observeNotHandledEvent(testChecksViewModel.preTestCheckResult) { preTestCheckResult ->
            Timber.d("received pre test checks result: $preTestCheckResult")
            // Each storage or battery failure shows its own warning, and only AllChecksPassed
            // moves on towards the test.
            when (preTestCheckResult) {
                is PreTestChecksResult.NotEnoughStorageForTest -> {
                    Timber.w("not enough storage for the test")
                    StorageUtils.showInsufficientStorageDialog(requireContext())
                }
                is PreTestChecksResult.NotEnoughStorageForHourTest -> {
                    Timber.w("not enough storage for an hour test")
                    // Uses the 60-minute title and message strings in place of the default ones
                    // used for NotEnoughStorageForTest.
                    StorageUtils.showInsufficientStorageDialog(
                        requireContext(),
                        R.string.test_cards_activity_not_enough_space_60_min_dialog_title,
                        R.string.test_cards_activity_not_enough_space_60_min_dialog_message
                    )
                }
                is PreTestChecksResult.BatteryNotChargedEnough -> {
                    Timber.w("battery is not charged enough")
                    AlertDialogManager.showLowBatteryLevelAlert(requireContext())
                }
                is PreTestChecksResult.AllChecksPassed -> {
                    Timber.d("all pre test checks passed, showing tips screen")
                    val preTestQuestions = preTestCheckResult.test.screeners
                    // When screeners holds at least one question, the questions screen is opened
                    // with the question array, the test id and false; when it is null or empty,
                    // the take-test request is sent directly.
                    if (!preTestQuestions.isNullOrEmpty()) {
                        Timber.d("pre test questions list is not null or empty, redirecting to pre test questions screen")
                        findNavController().navigateSafely(AvailableTestsFragmentDirections.redirectToPreTestQuestionsScreen(preTestQuestions.toTypedArray(), preTestCheckResult.test.id, false))
                    } else {
                        Timber.d("pre test questions list is null or empty, sending take test request")
                        // The device type is read from the context at the moment of the request,
                        // and observeOnce hands only the first result to the closure.
                        observeOnce(testDataViewModel.takeTest(preTestCheckResult.test.id, getDeviceType(requireContext()), null), AvailableTestsFragmentSubscribeToPreTestCheckEventsClosure1x1(this))
                    }
                }
                is PreTestChecksResult.PermissionsNotGranted -> {
                }
            }
        }
    }
}
