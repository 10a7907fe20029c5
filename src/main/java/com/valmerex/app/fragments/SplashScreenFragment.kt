/*
 * Runs the launch screen: it waits for connectivity, records device and version analytics, checks
 * for an app update, and then either shows an update dialog or passes control to
 * LaunchProperActivityObserver through the deep-linking flag. The intent data from the navigation
 * arguments is handed to the deep-linking view model before anything else runs. Observers on that
 * model and on the test-data model turn their one-off results into navigation to the tips, login,
 * pre-test questions or available-tests screens.
 */
package com.valmerex.app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.valmerex.app.api.errors.TestNotRatedError
import com.valmerex.app.databinding.SplashScreenFragmentBinding
import com.valmerex.app.di.Injectable
import com.valmerex.app.utils.AppUpdateDialogUtils
import com.valmerex.app.utils.SplashScreenDialogDelegate
import com.valmerex.app.utils.navigateSafely
import com.valmerex.app.viewmodels.AppUpdateViewModel
import com.valmerex.app.viewmodels.DeepLinkingResult
import com.valmerex.app.viewmodels.DeepLinkingViewModel
import com.valmerex.app.viewmodels.TestDataViewModel
import com.valmerex.app.viewmodels.UserViewModel
import com.valmerex.core.analytics.api.Analytics
import com.valmerex.core.analytics.api.event.PropertiesEvent
import com.valmerex.utilities.BuildConfigProvider
import com.valmerex.utilities.DeviceUtils
import com.valmerex.utilities.extensions.ViewModelUtils
import com.valmerex.utilities.extensions.toast
import com.valmerex.utilities.livedata.ConnectivityLiveData
import com.valmerex.utilities.model.Result
import dagger.hilt.android.AndroidEntryPoint
import io.branch.referral.Branch
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class SplashScreenFragment :
    Hilt_SplashScreenFragment<SplashScreenFragmentBinding>(),
    Injectable {

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var buildConfigProvider: BuildConfigProvider

    private val appUpdateViewModel: AppUpdateViewModel by viewModelWithProgressEvents()

    /**
     * Internal rather than private like appUpdateViewModel, so these three models can be reached
     * from other code in the module.
     */
    internal val deepLinkingViewModel: DeepLinkingViewModel by viewModelWithProgressEvents()

    internal val testDataViewModel: TestDataViewModel by viewModelWithProgressEvents()

    internal val userViewModel: UserViewModel by viewModelWithProgressEvents()

    private val splashScreenArgs: SplashScreenFragmentArgs by navArgs()

    /**
     * Lazy because requireContext throws until the fragment is attached, and the first access
     * happens in onViewCreated.
     */
    private val connectivityLiveData: ConnectivityLiveData by lazy {
        ConnectivityLiveData(requireContext())
    }

    override fun onCreateDataBindingView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): SplashScreenFragmentBinding =
        SplashScreenFragmentBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Assigned before the observers are registered and before the launch path can run, so
        // deep-link handling works on this launch's intent data.
        deepLinkingViewModel.intentData = splashScreenArgs.intentData

        setupDeepLinkingObservers()

        setupTestCardsRetrievalEventObservers()

        Branch.getAutoInstance(requireContext())

        // Runs on every value the connectivity LiveData delivers. Each true value hides the
        // dialog, sets the analytics properties again and restarts the update check. A false value
        // shows the no-internet dialog instead.
        ViewModelUtils.observe(this, connectivityLiveData) { connected: Boolean ->
            if (connected) {
                Timber.d("the user is connected to the internet, launching proper activity")
                SplashScreenDialogDelegate.hideNoInternetDialog(requireActivity())
                DeviceUtils.getPhoneModelOnly(requireActivity().windowManager).also {
                    // Caps the model name at 36 characters, so a 40-character name keeps only its
                    // first 36.
                    analytics.setProperties(PropertiesEvent("device", it.take(36)))
                }
                buildConfigProvider.versionName.also {
                    analytics.setProperties(PropertiesEvent("app_version", it))
                }

                launchProperActivity()
            } else {
                Timber.w("there is no internet connection")
                SplashScreenDialogDelegate.showNoInternetDialog(requireActivity())
            }
        }
    }

    private fun setupTestCardsRetrievalEventObservers() {
        ViewModelUtils.observeNotHandledEvent(
            this,
            testDataViewModel.testCardsRetrievalResult
        ) { result ->
            Timber.d("received test cards retrieval result: $result")
            // Two separate checks rather than if/else. A result that is neither success nor
            // failure causes no navigation. Each check casts only after its own state test.
            if (result.isSuccessful()) {
                val testCardsData = (result as Result.Success).data

                Timber.d("successfully received test cards list: ${testCardsData.testCardList?.size} items")

                // The retrieved test cards travel to the available-tests screen as a navigation
                // argument.
                navigateSafely(
                    findNavController(),
                    SplashScreenFragmentDirections.redirectToAvailableTestsScreen(testCardsData)
                )
            }
            if (result.isFailure()) {
                val withError = result as Result.Failure

                Timber.w("received test cards retrieval error: ${withError.exception}")

                // Even on failure the user still reaches the available-tests screen. The failure
                // only changes the rated flag.
                navigateSafely(
                    findNavController(),
                    SplashScreenFragmentDirections.redirectToAvailableTestsScreen(
                        isQualificationTestRated = withError.exception !is TestNotRatedError
                    )
                )
            }
        }
        ViewModelUtils.observeNotHandledEvent(this, testDataViewModel.noTestsAvailable) {
            Timber.d("there are no tests available")
            // Navigates with the direction's default arguments, carrying no test data.
            navigateSafely(
                findNavController(),
                SplashScreenFragmentDirections.redirectToAvailableTestsScreen()
            )
        }
    }

    private fun setupDeepLinkingObservers() {
        ViewModelUtils.observeNotHandledEvent(
            this,
            deepLinkingViewModel.deepLinkingHandlingResult
        ) { deepLinkingResult ->
            Timber.d("received deep linking handling result: $deepLinkingResult")
            // Only the four listed result types trigger anything. Any other result is logged and
            // otherwise ignored.
            when (deepLinkingResult) {
                is DeepLinkingResult.StartPreviewTest -> {
                    Timber.d("deep linking result is start preview test event, showing tips screen")
                    navigateSafely(
                        findNavController(),
                        SplashScreenFragmentDirections.redirectToTestTipsScreen(
                            deepLinkingResult.testData,
                            true
                        )
                    )
                }
                is DeepLinkingResult.PreviewTestTakingError -> {
                    Timber.w("deep linking result is preview test taking error event")
                    // Only a toast is shown and no navigation happens, so the user stays on the
                    // splash screen.
                    requireContext().toast("an error occurred")
                }
                is DeepLinkingResult.UserEmailMissing -> {
                    Timber.d("deep linking result is redirect to login screen event")
                    navigateSafely(
                        findNavController(),
                        SplashScreenFragmentDirections.redirectToLoginScreen(
                            deepLinkingResult.userToken
                        )
                    )
                }
                is DeepLinkingResult.ShowPreviewTestScreeners -> {
                    Timber.d("deep linking result is show preview test screener questions, showing pre test questions screen")
                    navigateSafely(
                        findNavController(),
                        SplashScreenFragmentDirections.redirectToPreTestQuestionsScreen(
                            deepLinkingResult.testData.screeners?.toTypedArray() ?: emptyArray(),
                            deepLinkingResult.testData.testId,
                            true
                        )
                    )
                }
            }
        }
    }

    private fun launchProperActivity() {
        Timber.d("checking if update available")

        // The check is started before observing. observeOnce then reacts only to the first value
        // isUpdateAvailable delivers and detaches afterwards.
        appUpdateViewModel.checkForUpdate()

        ViewModelUtils.observeOnce(
            this,
            appUpdateViewModel.isUpdateAvailable
        ) { isUpdateAvailable ->
            Timber.d("received update availability check result, is update available: $isUpdateAvailable")
            // The dialog is shown only when an update exists and the device has something that can
            // handle the update intent. If either is missing, launch continues normally rather
            // than blocking.
            if (isUpdateAvailable &&
                AppUpdateDialogUtils.canResolveAppUpdateIntent(requireContext().packageManager)
            ) {
                Timber.d("showing app update dialog")

                // Only a negative listener is given. Declining the update finishes this activity
                // and the activities below it with the same affinity, so the app closes instead of
                // continuing.
                AppUpdateDialogUtils.showAppUpdateAvailableDialog(
                    requireActivity(),
                    negativeBtnListener = { dialog, _ ->
                        Timber.d("canceling app update dialog")
                        dialog.dismiss()
                        requireActivity().finishAffinity()
                    }
                )
            } else {
                Timber.d("continuing with regular flow")

                // The deep-linking flag is observed once and handed to
                // LaunchProperActivityObserver, which gets this fragment to act on the result.
                // This happens only after the update check has resolved to no dialog.
                ViewModelUtils.observeOnce(
                    this,
                    deepLinkingViewModel.isDeepLinkingLiveData,
                    LaunchProperActivityObserver(this)
                )
            }
        }
    }
}
