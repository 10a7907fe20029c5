/*
 * Lists endpoint paths used by the Retrofit annotations; most are built by prefixing the private
 * apiVersion segment, and because both parts are compile-time constants the results can still
 * serve as annotation arguments.
 */
package com.valmerex.app.api

object CalledMethod {

    private const val apiVersion = "api"

    const val CHECK_APP_VERSION = "${apiVersion}/appversion"
    const val CHANGE_TEST_STATUS = "${apiVersion}/result/status"
    const val FINISH_TEST = "${apiVersion}/result/complete"
    const val GET_USER_STATUS = "${apiVersion}/status"
    const val GET_TEST_CARDS = "${apiVersion}/tests"
    const val LOGIN = "${apiVersion}/login"
    const val LOGOUT = "${apiVersion}/logout"
    const val MULTI_FILE_UPLOAD = "${apiVersion}/result/multi-upload"
    const val PREVIEW_TEST = "${apiVersion}/test/preview"
    const val RESTORE_TEST = "${apiVersion}/result/restore"
    const val RELEASE_TEST = "${apiVersion}/result/release"
    const val TAKE_TEST = "${apiVersion}/test/take"
    const val UPLOAD_RESULT = "${apiVersion}/result/upload"
    const val VALIDATE_SCREENER = "${apiVersion}/test/screener"
    /**
     * Spells out the prefix literally and holds the same value as SEND_PREVIEW_TEST_SCREENERS, so
     * both requests go to one path.
     */
    const val VALIDATE_PREVIEW_SCREENER = "api/test/preview/screener"
    /**
     * The only path here that does not start with the api segment.
     */
    const val FETCH_LATEST_REQUIRED_APP_VERSION = "valmerex_app/android.json"
    const val SEND_PREVIEW_TEST_SCREENERS = "api/test/preview/screener"
}
