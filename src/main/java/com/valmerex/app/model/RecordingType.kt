/*
 * Enumerates three recording kinds plus an UNKNOWN value.
 */
package com.valmerex.app.model

enum class RecordingType {
    COMPATIBILITY_CHECK,
    WEB_TEST_RECORDING,
    APP_TEST_RECORDING,
    UNKNOWN;
}
