/*
 * Defines integer codes for user activity states and maps a code to the value reported for it: a
 * lowercase label for most codes, or false for the close-connection code and for a null or unknown
 * code.
 */
package com.valmerex.app.model.user_actions

object UserActions {

  const val USER_ACTION_IDLE = 10001

  const val USER_ACTION_READING_INSTRUCTIONS = 10002

  const val USER_ACTION_ABANDONED_TEST = 10003

  const val USER_ACTION_SAMPLING = 10004

  const val USER_ACTION_SCENARIO = 10005

  const val USER_ACTION_STOPPED = 10006

  const val USER_ACTION_PAUSED = 10007

  const val USER_ACTION_RECORDING = 10008

  const val USER_ACTION_SCREENER = 10009

  const val USER_ACTION_ANSWERING = 10010

  const val USER_ACTION_UPLOADING_PROGRESS = 10011

  const val USER_ACTION_SETTINGS_PAGE = 10012

  const val USER_ACTION_UPLOAD_ERROR = 10013

  const val USER_ACTION_CLOSE_CONNECTION = 10014

  /**
   * The return type is Any because results mix String and Boolean, so callers must check which one
   * they got.
   */
  fun toHumanReadable(userAction: Int?, vararg additionalParameters: Int): Any {
    return when (userAction) {
      USER_ACTION_IDLE -> "idle"
      USER_ACTION_READING_INSTRUCTIONS -> "reading instructions"
      USER_ACTION_ABANDONED_TEST -> "abandoned test"
      USER_ACTION_SAMPLING -> "sampling"
      USER_ACTION_SCENARIO -> "scenario"
      USER_ACTION_PAUSED -> "paused"
      USER_ACTION_SETTINGS_PAGE -> "settings page"
      USER_ACTION_STOPPED -> "stopped"
      USER_ACTION_RECORDING -> "recording"
      USER_ACTION_SCREENER -> "screener"
      USER_ACTION_ANSWERING -> "answering"
      USER_ACTION_UPLOAD_ERROR -> "upload-error"
      USER_ACTION_CLOSE_CONNECTION -> false
      USER_ACTION_UPLOADING_PROGRESS -> {
        // With no extra values the label reads uploading error/0MB; otherwise two values are read,
        // progress percentage then size in MB, so passing 40 and 12 yields uploading 40/12MB.
        if (additionalParameters.isEmpty()) {
          "uploading error/0MB"
        } else {
          val progressInPercentage = additionalParameters[0]
          val uploadSizeMB = additionalParameters[1]
          "uploading $progressInPercentage/${uploadSizeMB}MB"
        }
      }
      else -> false // unknown user action
    }
  }

}
