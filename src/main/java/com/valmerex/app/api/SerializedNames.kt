/*
 * Holds field-name strings as compile-time constants, so they can appear in annotations as well as
 * in code. Most keys are snake_case, but a few are camelCase, and several constant names do not
 * match their values, so the string, not the constant name, decides which field is meant.
 */
package com.valmerex.app.api

object SerializedNames {
    const val ANDROID = "android"
    const val ANSWER = "answer"
    const val APP_DATA = "app_data"
    const val APP_VERSION = "appVersion"
    const val AUDIO_FORMAT = "audio_format"
    /**
     * The key drops the _TEST part of the constant name, as MODERATED_TEST does with moderated.
     */
    const val BOOKED_TEST = "booked"
    const val COMPLETED = "completed"
    const val DATA = "data"
    const val DEEP_LINKING = "deep_linking"
    const val DESKTOP = "desktop"
    const val DEVICE = "device"
    const val DISABLED = "disabled"
    const val DURATION = "duration"
    const val FINISHED_AT = "finished_at"

    /**
     * Abbreviated keys: freemem and freespace, with totalmem further down, do not spell out their
     * constant names.
     */
    const val FREE_MEMORY = "freemem"
    const val FREE_SPACE = "freespace"

    const val ID = "id"
    const val LABEL = "label"
    const val LANGUAGE = "language"
    const val LANGUAGE_NAME = "language_name"
    const val LATEST_VERSION = "latest_version"
    const val LAUNCH_PREVIEW = "launch_preview"
    const val MAIL = "mail"
    const val MOBILE = "mobile"
    const val MODERATED_TEST = "moderated"
    const val MONITORS = "monitors"

    /**
     * One of the camelCase keys, together with appVersion, runningVersion and updateMessage.
     */
    const val NEEDS_UPDATE = "needsUpdate"

    const val OPTIONS = "options"
    const val OPTIONS_TYPE = "options_type"
    const val OS = "os"

    const val PAYMENT_AMOUNT = "payment_amount"
    const val PLATFORM = "platform"

    const val QUESTIONS = "questions"

    const val RATING = "rating"
    const val RATING_MAX = "rating_max"
    const val RATING_MIN = "rating_min"

    const val RATING_NUMBER = "rating_number"

    const val RATING_TEXT = "rating_text"

    const val RESPONDED_IN = "responded_in"
    const val RESULT_ID = "result_id"
    const val RUNNING_VERSION = "runningVersion"

    const val SCENARIO = "scenario"
    const val SCREENER = "screener"
    const val SCREEN_SIZE = "screen_size"
    const val SESSION_ID = "session_id"
    const val SESSION_NAME = "session_name"
    const val SIGNATURE = "signature"
    const val STARTED_AT = "started_at"
    const val STATUS = "status"
    /**
     * Same value as TEST_DATA_SUBJECT below, so the two constants name one key.
     */
    const val SUBJECT = "subject"

    const val SUS = "sus"
    const val SUS_QUESTIONS = "sus_questions"
    const val TASKS = "tasks"
    /**
     * Same value as URL, so these two constants also name one key.
     */
    const val TASK_URL = "url"

    /**
     * test data subject
     */
    const val TEST_DATA_SUBJECT = "subject"

    const val TEST_ID = "test_id"

    const val TEXT = "text"
    const val TITLE = "title"
    const val TOTAL_MEMORY = "totalmem"
    const val TYPE = "type"
    const val UID = "uid"
    const val UPDATE_MESSAGE = "updateMessage"
    const val URL = "url"
    const val VALUE = "value"
    const val VIDEO_FORMAT = "video_format"
}
