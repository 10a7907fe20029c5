/*
 * Closed set of test states, each carrying its status string.
 */
package com.valmerex.app.model

sealed class TestStatus(val status: String) {
    object Recording : TestStatus("recording")
    object Uploading : TestStatus("uploading")
}
