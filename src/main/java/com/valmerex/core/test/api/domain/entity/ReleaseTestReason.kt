/*
 * Models each release reason as a singleton subtype of a sealed class. Each subtype is paired with
 * its matching text from ReleaseReasonConstants, so callers can match on the reason and still read
 * a string.
 */
package com.valmerex.core.test.api.domain.entity

import com.valmerex.core.test.api.ReleaseReasonConstants

/**
 * reason holds the text passed in by each subtype. Because the class is sealed, a when over its
 * subtypes needs no else branch once every object is covered.
 */
sealed class ReleaseTestReason(val reason: String) {
    object TesterQuitTest : ReleaseTestReason(ReleaseReasonConstants.TESTER_QUIT_TEST)
    object PauseTimeElapsed : ReleaseTestReason(ReleaseReasonConstants.DUE_7_MIN_PAUSE_OF_TIMER)
    object UnableToCreateVideoFile :
        ReleaseTestReason(ReleaseReasonConstants.UNABLE_TO_CREATE_VIDEO_FILE)

    object ErrorWithRecording : ReleaseTestReason(ReleaseReasonConstants.ERROR_WITH_RECORDING)

    object UnableToConnectToValmerexServices :
        ReleaseTestReason(ReleaseReasonConstants.ERROR_CONNECTING_TO_VALMEREX)

    object DisagreeDownloadAdditionalFiles :
        ReleaseTestReason(ReleaseReasonConstants.DISAGREE_DOWNLOAD_ADDITIONAL_FILE)

    object DisagreeInstallAppFromGooglePlay :
        ReleaseTestReason(ReleaseReasonConstants.DISAGREE_INSTALL_APP_FROM_GOOGLE_PLAY)

    object NotAllowedApplicationInstallPermission :
        ReleaseTestReason(ReleaseReasonConstants.NOT_ALLOW_INSTALLED_APP_PERMISSION)

    object DisagreeBecauseAppAlreadyInstalled :
        ReleaseTestReason(ReleaseReasonConstants.DISAGREE_BECAUSE_APP_IS_ALREADY_INSTALLED)
}
