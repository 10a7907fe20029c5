/*
 * Holds fixed human-readable texts that describe why a test was released or stopped;
 * ReleaseTestReason wraps most of them as typed reasons.
 */
package com.valmerex.core.test.api

object ReleaseReasonConstants {
    /**
     * Only descriptive text: no timer value is defined or checked in this object.
     */
    const val DUE_7_MIN_PAUSE_OF_TIMER = "Released due 7 minute pause timeout"
    const val UNABLE_TO_CREATE_VIDEO_FILE = "Unable to create video file"
    const val ERROR_WITH_RECORDING = "Some trouble with screen recording"
    const val TESTER_QUIT_TEST = "Tester quit the test from Snackbar"
    const val NEXT_QUESTION_BUTTON_CLICK = "Tester click next question button"
    const val ERROR_CONNECTING_TO_VALMEREX = "There was an error connecting to service.example."
    const val DISAGREE_DOWNLOAD_ADDITIONAL_FILE = "Disagree download additional file"
    const val DISAGREE_INSTALL_APP_FROM_GOOGLE_PLAY = "Disagree install app from Google Play"
    const val DISAGREE_BECAUSE_APP_IS_ALREADY_INSTALLED =
        "Disagree because app is already installed"
    const val NOT_ALLOW_INSTALLED_APP_PERMISSION =
        "The user has decided not to grant permissions for the application"
}
