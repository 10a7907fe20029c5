/*
 * Drives the login screen: it binds view data built from the navigation arguments and the user
 * view model to the layout, offers a language spinner that stores the chosen locale and restarts
 * the app, and turns login result events into a request for test cards. When cards arrive, a
 * deep-linked session takes the first card through pre-test checks and then either to screener
 * questions or to a take-test request. Any other session goes to the available tests screen.
 * Handlers read binding.viewData, so onViewCreated binds it before registering the observers.
 */
package com.valmerex.app.loginflow

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.valmerex.app.R
import com.valmerex.app.activities.SplashScreenActivity
import com.valmerex.app.api.errors.TestNotRatedError
import com.valmerex.app.controllers.LanguageSpinnerAdapter
import com.valmerex.app.databinding.FragmentLoginBinding
import com.valmerex.app.di.Injectable
import com.valmerex.app.dialogs.AlertDialogManager
import com.valmerex.app.fragments.BaseRefactoredFragment
import com.valmerex.app.fragments.viewModelWithProgressEvents
import com.valmerex.app.helpers.LocaleHelper
import com.valmerex.app.model.TestCardsData
import com.valmerex.app.services.AppRestartViewService
import com.valmerex.app.testtasks.TestData
import com.valmerex.app.utils.LoginScreenDialogDelegate
import com.valmerex.app.utils.PreTestChecksResult
import com.valmerex.app.utils.StorageUtils
import com.valmerex.app.utils.navigateSafely
import com.valmerex.app.viewmodels.LoginResult
import com.valmerex.app.viewmodels.TestChecksViewModel
import com.valmerex.app.viewmodels.TestDataViewModel
import com.valmerex.app.viewmodels.UserViewModel
import com.valmerex.core.analytics.api.Analytics
import com.valmerex.utilities.DefaultAdapterViewItemSelectedListener
import com.valmerex.utilities.extensions.getDeviceType
import com.valmerex.utilities.extensions.observe
import com.valmerex.utilities.extensions.observeNotHandledEvent
import com.valmerex.utilities.extensions.observeNotHandledEventOnce
import com.valmerex.utilities.extensions.toast
import com.valmerex.utilities.BuildConfigProvider
import com.valmerex.utilities.model.Result
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import kotlin.system.exitProcess
import timber.log.Timber

/**
 * Hilt injects the annotated fields and supplies the view models, so these are ready once the
 * fragment is attached.
 */
@AndroidEntryPoint
class LoginFragment : Hilt_LoginFragment<FragmentLoginBinding>(), Injectable {

    @Inject
    lateinit var buildContentProvider: BuildConfigProvider

    /**
     * Passed to LocaleHelper.setLocale whenever the user picks a different language.
     */
    @Inject
    lateinit var analytics: Analytics

    /**
     * Supplies LoginScreenViewData.from and the token check in onViewCreated; a null token marks a
     * session that did not arrive with a deep-link token.
     */
    private val loginScreenArgs by navArgs<LoginFragmentArgs>()

    private val testDataViewModel by viewModelWithProgressEvents<TestDataViewModel>()
    private val testChecksViewModel by viewModelWithProgressEvents<TestChecksViewModel>()
    /**
     * Internal rather than private, so code elsewhere in the module can reach it; the layout also
     * receives it through binding.viewModel.
     */
    internal val userViewModel by viewModelWithProgressEvents<UserViewModel>()

    /**
     * attachToRoot is false because the fragment machinery attaches the returned root view itself.
     */
    override fun onCreateDataBindingView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentLoginBinding = FragmentLoginBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The deep-link branches in both observer groups read isInvokedByDeepLinking from this
        // value, so it must be set before events can be handled.
        binding.viewData = LoginScreenViewData.from(loginScreenArgs)
        binding.viewModel = userViewModel

        // configure language selector
        setupLanguageSelector()

        setupLoginEventObservers()
        setupTestCardEventsObservers()

        // Stored user tokens are reset only when no token came through the navigation arguments; a
        // deep-link token leaves them untouched.
        if (loginScreenArgs.token == null) {
            Timber.d("deep linking token is null, resetting all other tokens")
            userViewModel.resetUserToken()
        }
    }

    /**
     * Keeps the progress indicator from staying visible after the screen leaves the foreground,
     * for example after navigating away mid-request.
     */
    override fun onStop() {
        Timber.d("hiding progress bar")
        hideProgressBar()
        super.onStop()
    }

    private fun setupLanguageSelector() {
        // configure language selector
        binding.languageSelector.apply {
            val languageSpinnerAdapter = LanguageSpinnerAdapter(requireContext())
            adapter = languageSpinnerAdapter
            // set current language by default
            val languagePosition = languageSpinnerAdapter.getLanguagePosition(Locale.getDefault())
            setSelection(languagePosition)
            onItemSelectedListener = DefaultAdapterViewItemSelectedListener { _, _, position, _ ->
                val item = Locale.forLanguageTag(languageSpinnerAdapter.getItem(position)?.languageCode.orEmpty())
                // Comparing with false means a null item (no entry at that position) counts as no
                // change, so no restart happens. Example: default locale English, user picks
                // German, isTheSameLanguage returns false and the restart path runs.
                if (languageSpinnerAdapter.getItem(position)?.isTheSameLanguage(Locale.getDefault()) == false) {
                    // Captured before setLocale runs so restartApp can compare it with the
                    // configuration afterwards and decide between a full process restart and an
                    // activity recreate.
                    val currentLayoutDirection = resources.configuration.layoutDirection
                    // remember the language explicitly selected by the user
                    userViewModel.setPreferredLanguage(item)
                    LocaleHelper.setLocale(requireContext(), languageSpinnerAdapter.getItem(position)?.languageCode, analytics)

                    // restart the app
                    restartApp(currentLayoutDirection)
                }
            }
        }
    }

    /**
     * Handles each unhandled login result once: validation errors show dialogs, both kinds of
     * successful login fetch the test cards with a progress indicator, both kinds of login error
     * show the same toast, and any other result is ignored.
     */
    private fun setupLoginEventObservers() {
        // subscribe to UserViewModel events
        observeNotHandledEvent(userViewModel.userLoginResult) { result ->
            Timber.d("received user login result: $result")
            when (result) {
                LoginResult.EmptyEmailError -> {
                    Timber.w("received empty email error, showing corresponding dialog")
                    LoginScreenDialogDelegate.showEmptyEmailDialog(requireContext())
                }
                LoginResult.InvalidEmailError -> {
                    Timber.w("received invalid email error, showing corresponding dialog")
                    LoginScreenDialogDelegate.showInvalidEmailDialog(requireContext())
                }
                is LoginResult.SuccessfullyLoggedInWithToken -> {
                    // retrieve list of test cards
                    Timber.d("successfully logged in with token, getting list of cards")
                    testDataViewModel.retrieveTestCards(showProgress = true)
                }

                is LoginResult.SuccessfullyLoggedInWithPassword -> {
                    // retrieve list of test cards
                    Timber.d("successfully logged in with password, getting list of cards")
                    testDataViewModel.retrieveTestCards(showProgress = true)
                }

                is LoginResult.ErrorLoggingInWithToken -> {
                    Timber.w("received login with token error event")
                    requireContext().toast(R.string.login_activity_error_logging_in_toast_message)
                }

                is LoginResult.ErrorLoggingInWithPassword -> {
                    Timber.w("received login with password error event")
                    requireContext().toast(R.string.login_activity_error_logging_in_toast_message)
                }

                else -> {
                    // do nothing in other cases
                }
            }

        }
    }

    /**
     * Both observers below hide the progress bar first, because either event ends the card request
     * started after login.
     */
    private fun setupTestCardEventsObservers() {
        // subscribe to TestDataViewModel events
        observeNotHandledEvent(testDataViewModel.noTestsAvailable) {
            Timber.w("received no tests available event")
            Timber.d("hiding progress bar")
            hideProgressBar()

            // Deep-linked sessions get a dialog whose first callback opens the available tests
            // screen with no card data and whose second finishes the activity; other sessions
            // navigate directly.
            if (binding.viewData?.isInvokedByDeepLinking == true) {
                Timber.d("current session is invoked by deep linking and there are no tests available, showing corresponding dialog")
                LoginScreenDialogDelegate.showNoTestsAvailableDialog(
                    requireActivity(),
                    {
                        navigateSafely(
                            findNavController(),
                            LoginFragmentDirections.redirectToAvailableTestsScreen()
                        )
                    },
                    { requireActivity().finish() }
                )
            } else {
                Timber.d("temporary token is null, showing test cards screen")
                navigateSafely(
                    findNavController(),
                    LoginFragmentDirections.redirectToAvailableTestsScreen()
                )
            }
        }

        // isSuccessful and isFailure are checked in two separate ifs, and each cast assumes the
        // flag matches the concrete Result subtype.
        observeNotHandledEvent(testDataViewModel.testCardsRetrievalResult) { result ->
            // here will be full list of cards
            Timber.d("received test cards retrieval result: ${result.toString().take(50)}")
            Timber.d("hiding progress bar")
            hideProgressBar()
            if (result.isSuccessful) {
                val testCardsData = (result as Result.Success<TestCardsData>).data
                val testCardList = testCardsData.testCardList
                Timber.d("received test cards: ${testCardList?.size} items")
                // if current session is invoked by deep linking
                if (binding.viewData?.isInvokedByDeepLinking == true) {
                    // run pre-test checks
                    Timber.d("temporary token is not null, checking test prerequisites")
                    // A deep-linked session uses only the first card; with three cards returned,
                    // only index 0 goes through the checks and the rest are ignored.
                    val testCard = testCardsData.testCardList?.firstOrNull()
                    if (testCard == null) {
                        Timber.w("test cards list is empty, cannot proceed further")
                        requireContext().toast("An error occurred")
                    } else {
                        Timber.d("running pre test checks")
                        runPreTestChecks(testCard)
                    }
                } else {
                    Timber.d("current session is not invoked by deep linking, showing test cards screen")
                    // Passes the full card data so the next screen can show it.
                    navigateSafely(
                        findNavController(),
                        LoginFragmentDirections.redirectToAvailableTestsScreen(testCardsData)
                    )
                }
            }
            if (result.isFailure) {
                val exception = (result as Result.Failure).exception
                Timber.d("received test cards retrieval error: $exception")
                // if temporary token is null
                if (binding.viewData?.isInvokedByDeepLinking != true) {
                    Timber.d("current session is not invoked by deep linking, showing test cards screen")
                    navigateSafely(
                        findNavController(),
                        LoginFragmentDirections.redirectToAvailableTestsScreen(
                            isQualificationTestRated = exception !is TestNotRatedError
                        )
                    )
                } else {
                    Timber.d("temporary token is not null, ignoring error event")
                    requireContext().toast("An error occurred")
                }
            }
        }
    }

    /**
     * Picks one of two restarts: on API N or later with a changed layout direction it kills and
     * relaunches the process; otherwise it just recreates the current activity.
     */
    internal fun restartApp(previousLayoutDirection: Int) {
        Timber.d("restarting the app")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N &&
            previousLayoutDirection != resources.configuration.layoutDirection
        ) {
            Timber.d("current Android version is higher then Android N and layout direction is different")
            val restartServiceIntent =
                Intent(requireActivity(), AppRestartViewService::class.java)
            // The service is started before the process exits; this code does not show what it
            // does afterwards.
            requireContext().startService(restartServiceIntent)
            val mainActivityIntent =
                Intent(requireActivity(), SplashScreenActivity::class.java)
            // These flags make the splash activity start in a fresh task, clearing any existing
            // task.
            mainActivityIntent.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
            // Request code 0 with FLAG_ONE_SHOT, so the pending intent can fire only once.
            val mPendingIntent = PendingIntent.getActivity(
                requireActivity(), 0, mainActivityIntent,
                PendingIntent.FLAG_ONE_SHOT
            )
            val mgr = requireActivity().getSystemService(Context.ALARM_SERVICE)
                as AlarmManager
            // The alarm is set on wall-clock time 100 ms ahead, so the relaunch comes after
            // exitProcess has ended the current process.
            mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100, mPendingIntent)
            requireActivity().finish()
            // Ends the process, so on this path the recreate call below is never reached.
            exitProcess(0)
        }
        // These two checks only log which condition sent execution down the recreate path; they
        // change nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            Timber.d("current Android version is lower than Android N")
        }
        if (previousLayoutDirection == resources.configuration.layoutDirection) {
            Timber.d("layout direction has not been changed")
        }
        Timber.d("recreating activity")
        // Reached when the API level is below N or the layout direction is unchanged, so
        // recreating the activity is enough to apply the new locale.
        requireActivity().recreate()
    }

    /**
     * The checks start before the one-time observer attaches, so this depends on the result event
     * still being unhandled when the observer subscribes.
     */
    private fun runPreTestChecks(testCard: TestCardsData.TestCard) {
        testChecksViewModel.runPreTestChecks(testCard)
        observeNotHandledEventOnce(testChecksViewModel.preTestCheckResult) {
            Timber.d("received pre test checks result: $it")
            // Failed checks show a dialog and stop here; permission failures need no extra step at
            // this point; only AllChecksPassed continues to navigation.
            when (it) {
                is PreTestChecksResult.NotEnoughStorageForTest -> {
                    Timber.w("not enough storage for the test")
                    StorageUtils.showInsufficientStorageDialog(requireContext())
                }

                is PreTestChecksResult.NotEnoughStorageForHourTest -> {
                    Timber.w("not enough storage for an hour test")
                    // Same storage dialog, but with the 60-minute title and message in place of
                    // the defaults.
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

                is PreTestChecksResult.PermissionsNotGranted -> {
                    // no additional actions are required on this step
                }

                is PreTestChecksResult.AllChecksPassed -> {
                    Timber.d("all pre test checks passed, showing tips screen")
                    navigateToProperScreen(testCard)
                }
            }
        }
    }

    /**
     * A card with screeners goes to the pre-test questions screen with the screeners, the card id
     * and false; a card with a null or empty list requests the test straight away.
     */
    private fun navigateToProperScreen(testCard: TestCardsData.TestCard) {
        Timber.d("looking for proper screen to navigate to")
        if (!testCard.screeners.isNullOrEmpty()) {
            navigateSafely(
                findNavController(),
                LoginFragmentDirections.redirectToPreTestQuestionsScreen(
                    testCard.screeners.toTypedArray(),
                    testCard.id,
                    false
                )
            )
        } else {
            Timber.d("pre test questions list is empty, sending test taking request")
            // Only a successful take-test result navigates to the compatibility check; any other
            // result produces no navigation from this observer.
            observe(
                testDataViewModel.takeTest(testCard.id, requireContext().getDeviceType())
            ) { result ->
                Timber.d("received test taking response: $result")
                if (result.isSuccessful) {
                    val testData = (result as Result.Success<TestData>).data
                    Timber.d("redirecting to recording test screen")
                    navigateSafely(
                        findNavController(),
                        LoginFragmentDirections.redirectToTestCompatibilityCheckScreen(testData)
                    )
                }
            }
        }
    }

}
