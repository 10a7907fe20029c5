/*
 * Shows a multi-step app testing flow as a horizontal pager of tip screens, driven by a view
 * model's state flow. The stateful AppTestingScreen collects that state, re-checks the
 * draw-over-apps permission on every resume and mirrors the loading flag onto a progress HUD. It
 * then passes the state and the bound view-model callbacks to the stateless overload. That
 * overload keeps the pager and the state's currentPageIndex in step both ways: swipes are reported
 * through onCurrentPageIndexChanged, and state changes scroll the pager. It also rebuilds the
 * title with apk info whenever the page or list changes, and picks one screen for each
 * AppTestingTipsScreen entry.
 */
package com.valmerex.app.apptesting.screens.commonscreens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.rememberPagerState
import com.kaopiz.kprogresshud.KProgressHUD
import com.valmerex.app.apptesting.AppTestingScreenViewModel
import com.valmerex.app.apptesting.screens.apkdownload.ApkAppGenericErrorScreen
import com.valmerex.app.apptesting.screens.apkdownload.ApkAppGenericErrorStatus
import com.valmerex.app.apptesting.screens.apkdownload.ApkAppInstallAppResult
import com.valmerex.app.apptesting.screens.apkdownload.ApkAppInstallAppScreen
import com.valmerex.app.apptesting.screens.apkdownload.ApkAppInstallVerificationResult
import com.valmerex.app.apptesting.screens.apkdownload.ApkAppInstallVerificationScreen
import com.valmerex.app.apptesting.screens.apkdownload.ApkDownloadScreen
import com.valmerex.app.apptesting.screens.apkdownload.appendApkAppInfoToString
import com.valmerex.app.apptesting.screens.commonscreens.AppTestingScreenState.ApkDownloadState.Companion.orEmpty
import com.valmerex.app.apptesting.screens.commonscreens.AppTestingScreenState.ApkTestingState.Companion.orEmpty
import com.valmerex.app.apptesting.screens.commonscreens.AppTestingTipsScreen.ApkAppGenericError
import com.valmerex.app.apptesting.screens.commonscreens.AppTestingTipsScreen.ApkAppInstallation
import com.valmerex.app.apptesting.screens.commonscreens.AppTestingTipsScreen.ApkAppInstallationVerification
import com.valmerex.app.apptesting.screens.commonscreens.AppTestingTipsScreen.ApkDownloadPrompt
import com.valmerex.app.apptesting.screens.commonscreens.AppTestingTipsScreen.DrawOverOtherAppsPermission
import com.valmerex.app.apptesting.screens.commonscreens.AppTestingTipsScreen.GooglePlayInstallAppPrompt
import com.valmerex.app.apptesting.screens.commonscreens.AppTestingTipsScreen.GooglePlayInstallationError
import com.valmerex.app.apptesting.screens.commonscreens.AppTestingTipsScreen.GooglePlayInstallationVerification
import com.valmerex.app.apptesting.screens.commonscreens.AppTestingTipsScreen.StartUrlTest
import com.valmerex.app.apptesting.screens.googleplay.GooglePlayAppInstallationResult
import com.valmerex.app.apptesting.screens.googleplay.GooglePlayInstallAppScreen
import com.valmerex.app.apptesting.screens.googleplay.GooglePlayInstallVerificationScreen
import com.valmerex.app.apptesting.screens.googleplay.GooglePlayInstallVerificationStatus
import com.valmerex.app.apptesting.screens.googleplay.GooglePlayInstallationErrorScreen
import com.valmerex.app.apptesting.screens.googleplay.GooglePlayInstallationErrorStatus
import com.valmerex.app.apptesting.screens.urltest.StartUrlAppTestScreen
import com.valmerex.core.compose.theme.ValmerexTheme
import com.valmerex.core.test.api.domain.entity.ReleaseTestReason
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Stateful entry point: owns the view model wiring and side effects, and leaves all layout to the
 * stateless overload below.
 */
@Composable
fun AppTestingScreen(
    appTestingViewModel: AppTestingScreenViewModel,
    progressDialog: KProgressHUD
) {
    // Each new value emitted by the view model's state flow recomposes this function and the
    // stateless screen with the fresh state.
    val viewState by appTestingViewModel.appTestingScreenStateFlow.collectAsState()
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner, so if the owner changes, the old observer is removed before
    // one is added to the new lifecycle.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                // Runs on every resume, including the first one and returns from the settings
                // screen, so a permission granted outside the app reaches the state and lets the
                // pager skip ahead.
                appTestingViewModel.checkDrawOverAppsPermission()
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // Keyed on isLoading, so each flip disposes the previous effect and runs again. For example,
    // false to true first dismisses the HUD in onDispose and then shows it. Leaving composition
    // also dismisses it, so the HUD never outlives this screen.
    DisposableEffect(viewState.isLoading) {
        when (viewState.isLoading) {
            true -> progressDialog.show()
            false -> progressDialog.dismiss()
        }
        onDispose {
            progressDialog.dismiss()
        }
    }
    // Arguments are positional and must follow the overload's parameter order. Five of them are ()
    // -> Unit, so a reorder would still compile but would wire the wrong button to the wrong
    // view-model action.
    AppTestingScreen(
        viewState,
        appTestingViewModel::releaseTest,
        appTestingViewModel::onCurrentPageChanged,
        appTestingViewModel::openDrawOverAppPermissionScreen,
        appTestingViewModel::startApkDownload,
        appTestingViewModel::launchGooglePlayListingForThisTest,
        appTestingViewModel::onGooglePlayInstallationResult,
        appTestingViewModel::onGooglePlayInstallVerificationResult,
        appTestingViewModel::onGooglePlayInstallationErrorResult,
        appTestingViewModel::installApp,
        appTestingViewModel::onApkAppInstallVerificationResult,
        appTestingViewModel::onApkAppGenericErrorResult,
        appTestingViewModel::onApkAppInstallationResult,
        appTestingViewModel::startTest
    )
}

/**
 * Stateless screen: everything it shows comes from appTestingScreenState, and every user action
 * leaves through one of the callbacks.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun AppTestingScreen(
    appTestingScreenState: AppTestingScreenState,
    releaseTest: (ReleaseTestReason) -> Unit,
    onCurrentPageIndexChanged: (Int) -> Unit,
    onDrawOverAppsPermissionRequested: () -> Unit,
    onUserAgreedToDownloadFile: () -> Unit,
    onGoToGooglePlayButtonClicked: () -> Unit,
    onGooglePlayAppInstallationResult: (GooglePlayAppInstallationResult) -> Unit,
    onGooglePlayInstallVerificationResult: (GooglePlayInstallVerificationStatus) -> Unit,
    onGooglePlayInstallationErrorResult: (GooglePlayInstallationErrorStatus) -> Unit,
    onInstallApkButtonClicked: () -> Unit,
    onApkAppInstallVerificationResult: (ApkAppInstallVerificationResult) -> Unit,
    onApkAppGenericErrorResult: (ApkAppGenericErrorStatus) -> Unit,
    onApkAppInstallationResult: (ApkAppInstallAppResult) -> Unit,
    onStartTestBtnClicked: () -> Unit
) {
    // The pager's page count comes from the count passed to HorizontalPager below, which is the
    // size of screenList.
    val pagerState = rememberPagerState()
    val context = LocalContext.current
    // Set from the first screen's title resource only on first composition, because remember has
    // no key. If screenList is empty it stays null until the page effect below fills it, and the
    // Text falls back to an empty string.
    val pageTitle = remember {
        mutableStateOf(
            (appTestingScreenState.screenList.firstOrNull()?.pageTitle)?.let {
                context.getString(
                    it
                )
            }?.let { AnnotatedString(it) }
        )
    }
    // Holds the inline content map that goes with the annotated title; it stays null until the
    // page effect first runs.
    val inlineContent = remember { mutableStateOf<Map<String, InlineTextContent>?>(null) }

    // Restarts whenever the state changes. If the permission page is in the list and the
    // permission is now granted, it moves one page forward. For example, with list
    // [DrawOverOtherAppsPermission, ApkDownloadPrompt] and the pager on page 0, it scrolls to page
    // 1, and the collector below then reports 1 to the view model.
    LaunchedEffect(key1 = appTestingScreenState) {
        when {
            appTestingScreenState.screenList.contains(DrawOverOtherAppsPermission) &&
                    appTestingScreenState.isDrawOverOtherAppsPermissionGranted -> {
                //when we return to this screen, we need to check if this permission is granted and
                //then navigate to the next screen
                val index =
                    appTestingScreenState.screenList.indexOf(DrawOverOtherAppsPermission)
                // Only advances when the pager is on the permission page, so a user already past
                // it is not moved again on each state change.
                if (pagerState.currentPage == index) {
                    val currentPage = pagerState.currentPage
                    pagerState.scrollToPage(currentPage + 1)
                }
            }
        }
    }

    // The collector below is keyed only on pagerState and runs for the life of the screen. Reading
    // through rememberUpdatedState makes it compare against the current index instead of the one
    // captured at launch.
    val latestScreenState by rememberUpdatedState(appTestingScreenState)
    LaunchedEffect(key1 = pagerState) {
        // Skips page values that already equal the state's index, such as scrolls made by the
        // effect below. The view model is therefore not sent its own index back, which would start
        // a loop of updates.
        snapshotFlow { pagerState.currentPage }
            .filter { it != latestScreenState.currentPageIndex }
            .onEach { onCurrentPageIndexChanged(it) }
            .launchIn(this)
    }

    // Re-runs when the state's index, the pager's page or the screen list changes, keeping title
    // and pager aligned whichever side moved first.
    LaunchedEffect(
        key1 = appTestingScreenState.currentPageIndex,
        key2 = pagerState.currentPage,
        key3 = appTestingScreenState.screenList
    ) {
        // Only acts when the index is inside [0, pageCount - 1]. With three pages, index 3 or -1
        // is skipped, leaving the previous title and page untouched.
        if (appTestingScreenState.currentPageIndex >= 0 &&
            (pagerState.pageCount - 1) >= appTestingScreenState.currentPageIndex
        ) {
            // Builds the title from the state's currentPage title resource plus apk info. The
            // result is a pair: first is the annotated text and second is its inline content map,
            // used by the Text below.
            val pageTitleWithApkAppInfo = appendApkAppInfoToString(
                context.getString(appTestingScreenState.currentPage.pageTitle),
                appTestingScreenState.apkTestingState
            )
            pageTitle.value = pageTitleWithApkAppInfo.first
            inlineContent.value = pageTitleWithApkAppInfo.second
            // Scrolls only when the pager and the state disagree, so the re-run caused by this
            // scroll's own page change does nothing.
            if (pagerState.currentPage != appTestingScreenState.currentPageIndex) {
                pagerState.scrollToPage(appTestingScreenState.currentPageIndex)
            }
        }
    }

    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The null fallbacks cover the time before the page effect first sets the title and inline
        // content.
        Text(
            text = pageTitle.value ?: AnnotatedString(""),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = 56.dp,
                )
                .padding(horizontal = 16.dp),
            style = ValmerexTheme.typography.h1Bold,
            textAlign = TextAlign.Start,
            inlineContent = inlineContent.value ?: mapOf()
        )
        Divider(
            modifier = Modifier
                .padding(top = 8.dp)
        )
        // Each page index maps straight to screenList at that index, so the list order is the step
        // order the user swipes through.
        HorizontalPager(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(top = 16.dp),
            count = appTestingScreenState.screenList.size,
            state = pagerState
        ) { currentPage ->
            when (appTestingScreenState.screenList[currentPage]) {
                // Dismissing the permission page ends the test with
                // NotAllowedApplicationInstallPermission. Wrapping the lambda in
                // remember(releaseTest) keeps it the same instance across recompositions until
                // releaseTest itself changes.
                DrawOverOtherAppsPermission ->
                    with(appTestingScreenState.screenList[currentPage]) {
                        DrawOverOtherAppsPermissionScreen(
                            modifier = Modifier.fillMaxSize(),
                            onOpenSettingsButtonPressed = onDrawOverAppsPermissionRequested,
                            onDismissButtonPressed =
                            remember(releaseTest) {
                                {
                                    releaseTest(
                                        ReleaseTestReason.NotAllowedApplicationInstallPermission
                                    )
                                }
                            }
                        )
                    }
                // The download state is read through the orEmpty extensions imported from the
                // state companions, applied at both the testing-state and download-state levels.
                ApkDownloadPrompt -> {
                    with(appTestingScreenState.screenList[currentPage]) {
                        ApkDownloadScreen(
                            modifier = Modifier
                                .fillMaxSize(),
                            apkDownloadState =
                            appTestingScreenState.apkTestingState.orEmpty().apkDownloadState.orEmpty(),
                            onUserAgreedToDownloadFile = onUserAgreedToDownloadFile,
                            onUserDisagreedToDownloadFile = remember(releaseTest) {
                                {
                                    // Declining the extra download ends the test with
                                    // DisagreeDownloadAdditionalFiles.
                                    releaseTest(
                                        ReleaseTestReason.DisagreeDownloadAdditionalFiles
                                    )
                                }
                            }
                        )
                    }
                }
                // The Google Play screens get releaseTest itself, so they choose the
                // ReleaseTestReason. The permission, download and URL pages instead fix the reason
                // here.
                GooglePlayInstallAppPrompt -> {
                    with(appTestingScreenState.screenList[currentPage]) {
                        GooglePlayInstallAppScreen(
                            modifier = Modifier
                                .fillMaxSize(),
                            onGoToGooglePlayButtonClicked = onGoToGooglePlayButtonClicked,
                            onGooglePlayAppInstallationResult = onGooglePlayAppInstallationResult,
                            onUserRequestedToExitTest =
                            releaseTest
                        )
                    }
                }
                // This screen shares the Go to Google Play callback with the install prompt, so
                // the store listing can be reopened from the verification step.
                GooglePlayInstallationVerification ->
                    with(appTestingScreenState.screenList[currentPage]) {
                        GooglePlayInstallVerificationScreen(
                            modifier = Modifier
                                .fillMaxSize(),
                            onGoToGooglePlayButtonClicked = onGoToGooglePlayButtonClicked,
                            onGooglePlayInstallVerificationResult = onGooglePlayInstallVerificationResult,
                            onUserRequestedToExitTest =
                            releaseTest
                        )
                    }

                // Error results go to their own callback, separate from installation and
                // verification results.
                GooglePlayInstallationError ->
                    with(appTestingScreenState.screenList[currentPage]) {
                        GooglePlayInstallationErrorScreen(
                            modifier = Modifier
                                .fillMaxSize(),
                            onGooglePlayInstallationErrorResult = onGooglePlayInstallationErrorResult,
                            onUserRequestedToExitTest = releaseTest
                        )
                    }

                // Generic apk errors report through onApkAppGenericErrorResult and hand exit
                // handling to the screen through releaseTest.
                ApkAppGenericError -> {
                    ApkAppGenericErrorScreen(
                        modifier = Modifier
                            .fillMaxSize(),
                        onApkAppGenericErrorResult = onApkAppGenericErrorResult,
                        onUserRequestedToExitTest = releaseTest
                    )
                }

                // Gets the whole apkTestingState, so the install screen reads its own apk details
                // rather than a pre-chosen part.
                ApkAppInstallation -> {
                    with(appTestingScreenState.screenList[currentPage]) {
                        ApkAppInstallAppScreen(
                            modifier = Modifier
                                .fillMaxSize(),
                            apkTestingState = appTestingScreenState.apkTestingState,
                            onInstallApkBtnClick = onInstallApkButtonClicked,
                            onApkAppInstallationResult = onApkAppInstallationResult,
                            onApkAppInstallationGoBackPress = releaseTest
                        )
                    }
                }
                // The verification step receives the same apkTestingState and reports through its
                // own result callback. Its back press goes to releaseTest.
                ApkAppInstallationVerification -> {
                    with(appTestingScreenState.screenList[currentPage]) {
                        ApkAppInstallVerificationScreen(
                            modifier = Modifier
                                .fillMaxSize(),
                            apkTestingState = appTestingScreenState.apkTestingState,
                            onApkAppInstallVerificationResult = onApkAppInstallVerificationResult,
                            onApkAppInstallationVerificationGoBackPress = releaseTest
                        )
                    }
                }
                // Quitting the URL test ends the test with TesterQuitTest. Starting it goes
                // through onStartTestBtnClicked.
                StartUrlTest -> with(appTestingScreenState.screenList[currentPage]) {
                    StartUrlAppTestScreen(
                        modifier = Modifier
                            .fillMaxSize(),
                        onStartTestBtnClicked = onStartTestBtnClicked,
                        onUserRequestedToExitTest = remember(releaseTest) {
                            { releaseTest(ReleaseTestReason.TesterQuitTest) }
                        }
                    )
                }
                else -> {
                }
            }
        }
        // Shares pagerState with the pager, so the dots follow its page count and current page,
        // including scrolls made by the effects.
        HorizontalPagerIndicator(
            pagerState = pagerState,
            modifier = Modifier
                .padding(vertical = 16.dp),
        )
    }
}

/**
 * Preview with a single ApkAppInstallation page, the permission marked as granted and every
 * callback a no-op. The title comes from that page's resource at first composition.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewAppTestingScreen() {
    AppTestingScreen(
        AppTestingScreenState(
            isDrawOverOtherAppsPermissionGranted = true,
            screenList = listOf(
                AppTestingTipsScreen.ApkAppInstallation
            )
        ),
        {},
        {},
        {},
        {},
        {},
        {},
        {},
        {},
        {},
        {},
        {},
        {},
        {}
    )
}
