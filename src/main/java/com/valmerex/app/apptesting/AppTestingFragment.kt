/*
 * Hosts a Compose app-testing screen and turns the view model's side effects into Android actions.
 * When the view is created, it passes the navigation arguments to the view model, then collects
 * sideEffectsFlow for as long as the view lives. Each emission is matched against navigation
 * events and side-effect types: open overlay-permission settings, broadcast a user action, open a
 * Google Play link, start a test, launch a downloads-folder intent, pop the back stack, or go to
 * login. Both result launchers are created at construction and only log what comes back.
 */
package com.valmerex.app.apptesting

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.kaopiz.kprogresshud.KProgressHUD
import com.valmerex.app.activities.BaseRefactoredActivity
import com.valmerex.app.apptesting.screens.commonscreens.AppTestingScreen
import com.valmerex.app.apptesting.screens.testinprogress.ApplicationTestInProgressFragmentDirections
import com.valmerex.app.utils.IntentUtils
import com.valmerex.app.utils.SkipNewIntent
import com.valmerex.app.utils.navigateSafely
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

@AndroidEntryPoint
class AppTestingFragment : Hilt_AppTestingFragment(), SkipNewIntent {
    private val args: AppTestingFragmentArgs by navArgs()
    private val appTestingScreenViewModel: AppTestingScreenViewModel by viewModels()

    /**
     * Registered as a field initializer because registerForActivityResult must run before the
     * fragment is started; the callback only logs, so nothing re-checks the overlay permission
     * when the user returns.
     */
    private val drawOverAppsPermissionRequest: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            Timber.d("received draw over apps activity result: $it")
        }

    private val appInstallationRequest: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            Timber.d("received app installation result: $it")
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A new ComposeView is built on each view creation; the progress dialog dims the
        // background by half and cannot be cancelled, so the user cannot dismiss it while it
        // shows.
        return ComposeView(requireContext()).apply {
            setContent {
                AppTestingScreen(
                    appTestingScreenViewModel,
                    progressDialog = KProgressHUD.create(requireActivity(), KProgressHUD.Style.SPIN_INDETERMINATE)
                        .setDimAmount(0.5f)
                        .setCancellable(false)
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, including a return from the back stack, and before the flow
        // is collected, so the view model has its arguments before any side effect is handled
        // here.
        appTestingScreenViewModel.provideWith(args)

        // Collection is tied to viewLifecycleOwner, so it stops when the view is destroyed and
        // restarts with the next onViewCreated.
        appTestingScreenViewModel
            .sideEffectsFlow
            .onEach { sideEffect ->
                when {
                    sideEffect == AppTestingScreenViewModel.NavigationEvents.OpenDrawOverAppsPermissionScreen -> {
                        // The package: URI opens the overlay settings page for this app rather
                        // than the general list.
                        drawOverAppsPermissionRequest.launch(
                            Intent(
                                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                Uri.parse("package:" + requireContext().packageName)
                            )
                        )
                    }

                    sideEffect is AppTestingScreenViewModel.AppTestingSideEffect.SendUserAction -> {
                        Timber.d("sending user action code: ${sideEffect.action}")
                        (activity as? BaseRefactoredActivity)
                            ?.sendUserActionsBroadcast(sideEffect.action) ?: run {
                            Timber.w("cannot send user action broadcast as activity is null or is not instance of BaseRefactoredActivity: $activity")
                        }
                    }

                    sideEffect is AppTestingScreenViewModel.AppTestingSideEffect.LaunchGooglePlay -> {
                        Timber.i("redirecting user to Google Play")
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                sideEffect.googlePlayUri
                            )
                        )
                    }

                    sideEffect is AppTestingScreenViewModel.AppTestingSideEffect.StartTest -> {
                        findNavController().navigateSafely(
                            AppTestingFragmentDirections.redirectToApplicationTestFragment(
                                testData = sideEffect.testData, isPreview = sideEffect.isPreview,
                                packageName = sideEffect.appPackageName
                            )
                        )
                    }

                    sideEffect is AppTestingScreenViewModel.AppTestingSideEffect.InstallApp -> {
                        Timber.i("received install app side effect: ${sideEffect.apkFilePath}")
                        // The APK path is only logged; the intent is built from the context alone,
                        // so the path is not passed on.
                        appInstallationRequest.launch(
                            IntentUtils.createDownloadsFolderIntent(
                                requireContext()
                            )
                        )
                    }

                    sideEffect == AppTestingScreenViewModel.NavigationEvents.CloseCurrentTest -> {
                        findNavController().popBackStack()
                    }

                    sideEffect == AppTestingScreenViewModel.NavigationEvents.RedirectToLoginScreen -> {
                        Timber.i("received redirect to login screen side effect")
                        // This action comes from ApplicationTestInProgressFragmentDirections, not
                        // from this fragment's own directions class.
                        findNavController().navigateSafely(
                            ApplicationTestInProgressFragmentDirections.redirectToLoginScreen()
                        )
                    }
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
