/*
 * Drives the guided pre-test flow for an app test: it builds an ordered list of tip screens from
 * the test type and the overlay permission, tracks the current page, downloads and inspects an APK
 * when needed, and tells the host what to do next. Screen state lives in one StateFlow of
 * AppTestingScreenState that is only changed through update with copy, while one-shot events such
 * as navigation, install requests and test start go out on a SharedFlow. provideWith must run
 * before any method that reads testData, because that property is lateinit. Release and several
 * Google Play result handlers hand their work to separate launch blocks that receive this view
 * model.
 */
package com.valmerex.app.apptesting

import android.net.Uri
import androidx.core.net.toUri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valmerex.app.apptesting.screens.apkdownload.ApkAppGenericErrorStatus
import com.valmerex.app.apptesting.screens.apkdownload.ApkAppInstallAppResult
import com.valmerex.app.apptesting.screens.apkdownload.ApkAppInstallVerificationResult
import com.valmerex.app.apptesting.screens.commonscreens.AppTestingScreenState
import com.valmerex.app.apptesting.screens.commonscreens.AppTestingScreenState.ApkDownloadState.Companion.orEmpty
import com.valmerex.app.apptesting.screens.commonscreens.AppTestingScreenState.ApkTestingState.Companion.orEmpty
import com.valmerex.app.apptesting.screens.commonscreens.AppTestingTipsScreen
import com.valmerex.app.apptesting.screens.googleplay.GooglePlayAppInstallationResult
import com.valmerex.app.apptesting.screens.googleplay.GooglePlayInstallVerificationStatus
import com.valmerex.app.apptesting.screens.googleplay.GooglePlayInstallationErrorStatus
import com.valmerex.app.model.user_actions.UserActions
import com.valmerex.app.model.user_actions.UserActionsCode
import com.valmerex.app.testtasks.AppTestingTestType
import com.valmerex.app.testtasks.TestData
import com.valmerex.app.testtasks.getAppTestingTestType
import com.valmerex.app.usecases.AppUtilsUseCase
import com.valmerex.app.usecases.FileDownloadUseCase
import com.valmerex.app.usecases.LogoutUseCase
import com.valmerex.app.usecases.TestStatusChangeUseCase
import com.valmerex.app.usecases.UserTokenUseCase
import com.valmerex.core.io.api.domain.repository.FileManager
import com.valmerex.core.test.api.domain.entity.ReleaseTestReason
import com.valmerex.core.test.api.domain.usecase.TestReleaseUseCase
import com.valmerex.utilities.ApplicationInfoProvider
import com.valmerex.utilities.BuildConfigProvider
import com.valmerex.utilities.model.Result
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class AppTestingScreenViewModel @Inject constructor(
    private val testStatusChangeUseCase: TestStatusChangeUseCase,
    private val applicationInfoProvider: ApplicationInfoProvider,
    private val buildConfigProvider: BuildConfigProvider,
    private val fileDownloadUseCase: FileDownloadUseCase,
    @PublishedApi
    internal val testReleaseUseCase: TestReleaseUseCase,
    @PublishedApi
    internal val userTokenUseCase: UserTokenUseCase,
    private val appUtilsUseCase: AppUtilsUseCase,
    @PublishedApi
    internal val logoutUseCase: LogoutUseCase,
    private val fileManager: FileManager,
) : ViewModel() {

    /**
     * Mutable state backing appTestingScreenStateFlow; every change uses update, so each copy is
     * applied atomically even when coroutines race.
     */
    @PublishedApi
    internal val _appTestingScreenStateFlow = MutableStateFlow(AppTestingScreenState())
    val appTestingScreenStateFlow: StateFlow<AppTestingScreenState> = _appTestingScreenStateFlow.asStateFlow()

    /**
     * Has no replay and no buffer, so an event emitted while nobody is collecting is lost, and
     * emit suspends until the current collectors take it.
     */
    @PublishedApi
    internal val _sideEffectsFlow = MutableSharedFlow<SideEffects>()
    val sideEffectsFlow: SharedFlow<SideEffects> = _sideEffectsFlow.asSharedFlow()

    /**
     * Copied from the fragment arguments and later forwarded unchanged in StartTest.
     */
    @PublishedApi
    internal var isPreview = false

    /**
     * Set in provideWith; reading it earlier throws UninitializedPropertyAccessException, which is
     * why init touches only the permission flag.
     */
    @PublishedApi
    internal lateinit var testData: TestData

    /**
     * Empty until startApkDownload creates a temporary file; after that the same path is reused by
     * later download attempts, by installApp and by the APK parsing in onApkDownloaded.
     */
    private var apkOutputPath = ""
    /**
     * Filled from the test type for Google Play tests and from the parsed APK for APK tests; used
     * to build the store link and passed with StartTest.
     */
    private var appPackageName = ""

    /**
     * Seeds the permission flag before any arguments arrive, so the UI starts with the current
     * setting.
     */
    init {
        checkDrawOverAppsPermission()
    }

    fun provideWith(appTestingFragmentArgs: AppTestingFragmentArgs) {
        isPreview = appTestingFragmentArgs.isPreview
        testData = appTestingFragmentArgs.testData
        // For a GooglePlayTest this takes its packageName; for ApkTest, UrlTest or Unknown the
        // safe cast yields null and orEmpty turns that into "".
        appPackageName = (testData.getAppTestingTestType() as? AppTestingTestType.GooglePlayTest)?.packageName.orEmpty()
        // testData has to be assigned above first, because buildScreenList reads it to pick the
        // screens.
        _appTestingScreenStateFlow.update {
            it.copy(
                testType = testData.getAppTestingTestType(),
                screenList = buildScreenList()
            )
        }

        // Reports the sampling user action once per call, through the side-effect flow rather than
        // directly.
        viewModelScope.launch {
            _sideEffectsFlow.emit(
                AppTestingSideEffect.SendUserAction(UserActions.USER_ACTION_SAMPLING)
            )
        }
    }

    @PublishedApi
    internal fun showProgressBar() {
        _appTestingScreenStateFlow.update { it.copy(isLoading = true) }
    }

    @PublishedApi
    internal fun hideProgressBar() {
        _appTestingScreenStateFlow.update { it.copy(isLoading = false) }
    }

    /**
     * The release itself runs inside a separate launch block that receives the reason and this
     * view model.
     */
    fun releaseTest(releaseTestReason: ReleaseTestReason) {
        viewModelScope.launch(block = AppTestingScreenViewModelReleaseTestClosure(releaseTestReason, this))
    }

    /**
     * Only refreshes the stored flag; screenList is not rebuilt here, so a permission screen
     * already in the list stays until the list is rebuilt.
     */
    fun checkDrawOverAppsPermission() {
        _appTestingScreenStateFlow.update {
            it.copy(isDrawOverOtherAppsPermissionGranted = buildConfigProvider.isDrawOverAppsPermissionGranted())
        }
    }

    fun openDrawOverAppPermissionScreen() {
        viewModelScope.launch {
            _sideEffectsFlow.emit(NavigationEvents.OpenDrawOverAppsPermissionScreen)
        }
    }

    fun startApkDownload() {
        viewModelScope.launch {
            Timber.d("starting application download, download url: ${testData.testUrl}, fileOutputPath: $apkOutputPath")
            // Creates the temporary file lazily, so a retry after a failed start writes into the
            // same file.
            if(apkOutputPath.isEmpty()) {
                Timber.d("creating temporary .apk file")
                apkOutputPath = fileManager.createTemporaryInstallationFile()
            }

            // The output path is published into state before the download starts, keeping existing
            // apkTestingState fields via orEmpty and copy.
            _appTestingScreenStateFlow.update {
                it.copy(
                    apkTestingState = it.apkTestingState.orEmpty().copy(
                        apkDownloadState = it.apkTestingState.orEmpty().apkDownloadState.orEmpty().copy(
                            apkOutputPath = apkOutputPath
                        )
                    )
                )
            }

            val result = fileDownloadUseCase.downloadFile(
                testData.testUrl,
                apkOutputPath
            )

            // On success the use case returns a progress flow; it is wrapped with onCompletion,
            // whose handler gets this view model, and exposed to the UI to collect.
            if(result.isSuccessful) {
                val flow = (result as Result.Success).data
                Timber.d("successfully initialized application download, showing progress dialog")
                _appTestingScreenStateFlow.update {
                    it.copy(
                        apkTestingState = it.apkTestingState.orEmpty().copy(
                            apkDownloadState = it.apkTestingState.orEmpty().apkDownloadState.orEmpty().copy(
                                apkDownloadProgressFlow = flow.onCompletion(AppTestingScreenViewModelStartApkDownloadClosure1x2x1x1(this@AppTestingScreenViewModel))
                            )
                        )
                    )
                }
            }

            // On failure the state's path and progress flow are cleared and the exception is
            // exposed as downloadError; the apkOutputPath field itself keeps its value.
            if(result.isFailure) {
                val exception = (result as Result.Failure).exception
                Timber.w(exception, "an error occurred while starting download process")
                _appTestingScreenStateFlow.update {
                    it.copy(
                        apkTestingState = it.apkTestingState.orEmpty().copy(
                            apkDownloadState = it.apkTestingState.orEmpty().apkDownloadState.orEmpty().copy(
                                apkOutputPath = "",
                                apkDownloadProgressFlow = emptyFlow(),
                                downloadError = exception
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * Reads the package name, label and icon from the downloaded file one after another; each
     * failure is only logged and leaves that value null, so later steps still run and the page
     * still advances.
     */
    fun onApkDownloaded() {
        viewModelScope.launch {
            val packageNameResult = appUtilsUseCase.parsePackageNameForApkFile(apkOutputPath)
            packageNameResult.onSuccess { Timber.d("successfully parsed package name: $it") }
            packageNameResult.onFailure { Timber.w(it, "an error occurred while parsing package name") }
            val packageName = packageNameResult.getOrNull()
            // A failed parse leaves appPackageName as "", which the Play link and StartTest then
            // carry.
            appPackageName = packageName.orEmpty()

            val appNameResult = appUtilsUseCase.parseAppNameForApkFile(apkOutputPath)
            appNameResult.onSuccess { Timber.d("successfully parsed application name: $it") }
            appNameResult.onFailure { Timber.w(it, "an error occurred while parsing application name") }
            val appName = appNameResult.getOrNull()

            val appIconResult = appUtilsUseCase.parseAppIconForApkFile(apkOutputPath)
            appIconResult.onSuccess { Timber.d("successfully parsed application icon") }
            appIconResult.onFailure { Timber.w(it, "an error occurred while parsing application icon") }
            val appIcon = appIconResult.getOrNull()

            _appTestingScreenStateFlow.update {
                it.copy(
                    apkTestingState = it.apkTestingState.orEmpty().copy(
                        applicationLabel = appName,
                        applicationIcon = appIcon,
                        packageName = packageName
                    )
                )
            }

            // Jumps to the install screen by its position: with the permission screen absent the
            // APK list is download, install, verify and the index is 1; with it present the index
            // is 2; if the screen is missing indexOf gives -1.
            _appTestingScreenStateFlow.update {
                it.copy(currentPageIndex = _appTestingScreenStateFlow.value.screenList.indexOf(
                    AppTestingTipsScreen.ApkAppInstallation
                ))
            }
        }
    }

    fun onApkAppInstallVerificationResult(result: ApkAppInstallVerificationResult) {
        when(result) {
            ApkAppInstallVerificationResult.None -> {
                Timber.wtf("received ApkAppInstallVerificationResult.None")
            }
            ApkAppInstallVerificationResult.Running -> {
                // A verified running install is treated as ready, so the test is started.
                startTest()
            }
            ApkAppInstallVerificationResult.Error -> {
                // drop the screens from the current page on and show the generic error screen instead
                val newScreenList = _appTestingScreenStateFlow.value.screenList.toMutableList()
                val sublistToRemove = newScreenList.subList(_appTestingScreenStateFlow.value.currentPageIndex, newScreenList.size)
                newScreenList.removeAll(sublistToRemove)
                // The generic error screen is appended after the kept screens and becomes the
                // current page, so paging forward never reaches the removed steps.
                newScreenList.add(AppTestingTipsScreen.ApkAppGenericError)
                _appTestingScreenStateFlow.update {
                    it.copy(
                        screenList = newScreenList,
                        currentPageIndex = newScreenList.indexOf(AppTestingTipsScreen.ApkAppGenericError)
                    )
                }
            }
            else -> { }
        }
    }

    fun onApkAppGenericErrorResult(result: ApkAppGenericErrorStatus) {
        when(result) {
            ApkAppGenericErrorStatus.None -> Timber.wtf("received ApkAppGenericErrorStatus.None")
            // Rebuilds the list so a permission granted meanwhile drops its screen, goes back to
            // page 0 and clears all APK state.
            ApkAppGenericErrorStatus.StartOver -> {
                _appTestingScreenStateFlow.update {
                    it.copy(
                        screenList = buildScreenList(),
                        currentPageIndex = 0,
                        apkTestingState = null
                    )
                }
            }
            // Closing from the error screen releases the test with the quit reason.
            ApkAppGenericErrorStatus.CloseTest -> {
                releaseTest(ReleaseTestReason.TesterQuitTest)
            }
        }
    }

    fun onApkAppInstallationResult(result: ApkAppInstallAppResult) {
        viewModelScope.launch(block = AppTestingScreenViewModelOnApkAppInstallationResultClosure(result, this))
    }

    /**
     * Hands the host the path of the downloaded APK; it is "" if no download was ever started.
     */
    fun installApp() {
        viewModelScope.launch {
            _sideEffectsFlow.emit(AppTestingSideEffect.InstallApp(apkOutputPath))
        }
    }

    fun launchGooglePlayListingForThisTest() {
        viewModelScope.launch {
            Timber.i("sending launch google play listing: ${testData.testUrl}")
            when(testData.getAppTestingTestType()) {
                is AppTestingTestType.ApkTest -> {
                    _sideEffectsFlow.emit(
                        AppTestingSideEffect.LaunchGooglePlay(
                            "http://play.google.com/store/apps/details?id=${appPackageName}".toUri()
                        )
                    )
                }
                is AppTestingTestType.GooglePlayTest -> {
                    // For Google Play tests the test URL is already a store link and is passed on
                    // as is.
                    _sideEffectsFlow.emit(AppTestingSideEffect.LaunchGooglePlay(testData.testUrl.toUri()))
                }
                is AppTestingTestType.UrlTest,
                AppTestingTestType.Unknown -> {
                    // These types have no store listing, so nothing is emitted.
                    Timber.wtf("received AppTestingTestType.Unknown or AppTestingTestType.UrlTest")
                }
            }
        }
    }

    /**
     * Lets the pager report swipes, keeping currentPageIndex in step with what is shown.
     */
    fun onCurrentPageChanged(currentPage: Int) {
        _appTestingScreenStateFlow.update { it.copy(currentPageIndex = currentPage) }
    }

    fun onGooglePlayInstallationResult(result: GooglePlayAppInstallationResult) {
        viewModelScope.launch(block = AppTestingScreenViewModelOnGooglePlayInstallationResultClosure(result, this))
    }

    fun onGooglePlayInstallVerificationResult(result: GooglePlayInstallVerificationStatus) {
        viewModelScope.launch(block = AppTestingScreenViewModelOnGooglePlayInstallVerificationResultClosure(result, this))
    }

    fun onGooglePlayInstallationErrorResult(result: GooglePlayInstallationErrorStatus) {
        viewModelScope.launch(block = AppTestingScreenViewModelOnGooglePlayInstallationErrorResultClosure(result, this))
    }

    /**
     * Sends testData, isPreview and appPackageName as they are when the coroutine runs, not when
     * startTest is called.
     */
    fun startTest() {
        viewModelScope.launch {
            _sideEffectsFlow.emit(
                AppTestingSideEffect.StartTest(testData, isPreview, appPackageName)
            )
        }
    }

    /**
     * The permission screen, if needed, always comes first; e.g. a granted permission with a
     * GooglePlayTest gives [GooglePlayInstallAppPrompt, GooglePlayInstallationVerification], and
     * Unknown with a granted permission gives an empty list.
     */
    @PublishedApi
    internal fun buildScreenList(): List<AppTestingTipsScreen> {
        val screenList = mutableListOf<AppTestingTipsScreen>()
        if(!(buildConfigProvider.isDrawOverAppsPermissionGranted())) {
            screenList.add(AppTestingTipsScreen.DrawOverOtherAppsPermission)
        }
        when(testData.getAppTestingTestType()) {
            is AppTestingTestType.ApkTest -> {
                screenList.add(AppTestingTipsScreen.ApkDownloadPrompt)
                screenList.add(AppTestingTipsScreen.ApkAppInstallation)
                screenList.add(AppTestingTipsScreen.ApkAppInstallationVerification)
            }
            is AppTestingTestType.GooglePlayTest -> {
                screenList.add(AppTestingTipsScreen.GooglePlayInstallAppPrompt)
                screenList.add(AppTestingTipsScreen.GooglePlayInstallationVerification)
            }
            is AppTestingTestType.UrlTest -> {
                screenList.add(AppTestingTipsScreen.StartUrlTest)
            }
            AppTestingTestType.Unknown -> { }
        }
        return screenList
    }

    /**
     * Common supertype of everything sent on sideEffectsFlow, so a collector can match
     * exhaustively on its two sealed subclasses.
     */
    sealed interface SideEffects

    /**
     * Events that move the user to another screen or out of the test.
     */
    sealed class NavigationEvents : SideEffects {
        object OpenDrawOverAppsPermissionScreen: NavigationEvents()
        object CloseCurrentTest: NavigationEvents()
        object RedirectToLoginScreen: NavigationEvents()
    }

    /**
     * Requests the host performs on the view model's behalf, each carrying the data it needs.
     */
    sealed class AppTestingSideEffect : SideEffects {
        data class SendUserAction(@UserActionsCode val action: Int) : AppTestingSideEffect()
        data class InstallApp(val apkFilePath: String) : AppTestingSideEffect()
        data class LaunchGooglePlay(val googlePlayUri: Uri) : AppTestingSideEffect()
        data class StartTest(
            val testData: TestData,
            val isPreview: Boolean,
            val appPackageName: String,
        ) : AppTestingSideEffect()
    }
}
