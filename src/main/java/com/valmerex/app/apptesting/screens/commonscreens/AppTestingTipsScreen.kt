package com.valmerex.app.apptesting.screens.commonscreens

import com.valmerex.app.R

/**
 * pageTitle holds an Android string resource ID. It must be resolved through resources before
 * display, not shown as a number.
 */
enum class AppTestingTipsScreen(val pageTitle: Int) {

    /**
     * Represents the screen describing the necessity of the "Draw over other apps" permission.
     */
    DrawOverOtherAppsPermission(R.string.draw_over_apps_dialog_title),

    /**
     * Represents the screen prompting the user to download an App through Google Play. Similar to
     * the [GooglePlayInstallationVerification] screen.
     */
    GooglePlayInstallAppPrompt(R.string.app_testing_screen_install_app_page_title),

    /**
     * Represents the screen prompting the user to verify an App installation through Google Play.
     * Similar to the [GooglePlayInstallAppPrompt] screen.
     */
    GooglePlayInstallationVerification(
        R.string.app_testing_screen_installation_verification_page_title
    ),

    /**
     * Represents the screen shown for an error during an App installation through Google Play. Its
     * title comes from the installation error page string.
     */
    GooglePlayInstallationError(R.string.app_testing_screen_installation_error_page_title),

    /**
     * Represents the screen describing how a potential download should be handled by the user.
     */
    ApkDownloadPrompt(R.string.app_testing_activity_app_download_dialog_title),

    /**
     * Represents the general screen for any kind of error related to an APK-based App for testing.
     */
    ApkAppGenericError(R.string.app_testing_screen_apk_app_error_screen_title),

    /**
     * Represents the screen prompting the user to install an APK-based App.
     */
    ApkAppInstallation(R.string.app_testing_screen_apk_app_installation_screen_title),

    /**
     * Represents the screen prompting the user to verify an APK-based App installation.
     */
    ApkAppInstallationVerification(
        R.string.app_testing_screen_apk_app_installation_verification_screen_title
    ),

    /**
     * Represents the screen for starting the test.
     */
    StartUrlTest(R.string.app_testing_screen_start_test_page_title)
}
