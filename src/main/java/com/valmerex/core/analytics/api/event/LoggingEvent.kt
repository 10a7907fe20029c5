/*
 * Turns an Android log call into a "log" event whose single parameter is one formatted line,
 * supported by all services.
 */
package com.valmerex.core.analytics.api.event

import android.util.Log
import com.valmerex.core.analytics.api.AnalyticsService

/**
 * This [Event] represents a logging event
 *
 */
data class LoggingEvent(
    val priority: Int,
    val tag: String?,
    val message: String,
    val throwable: Throwable?
) : Event() {

    override val eventName: String = "log"

    val stringLog: String

    init {
        // With priority Log.WARN, tag " Net ", message "retry" and throwable message "timeout",
        // the line is "W/Net: timeout (retry)". Without a throwable message it is "W/Net: retry".
        stringLog = StringBuilder()
            .append(priorityToString())
            .append(tag?.trim())
            .append(": ").apply { if (throwable != null && throwable.message != null) {
                append(throwable.message)
                append(" (")
                append(message)
                append(")")
            } else {
                append(message)
            }
        }.toString()
    }

    /**
     * Declared after init, so stringLog is already set when this map is built.
     */
    override val parameters = mapOf("log" to stringLog)

    override val supportedAnalyticsServices: List<AnalyticsService> =
        AnalyticsService.all

    private fun priorityToString(): String {
        return when (priority) {
            Log.VERBOSE -> "V/"
            Log.DEBUG -> "D/"
            Log.INFO -> "I/"
            Log.WARN -> "W/"
            Log.ERROR -> "E/"
            Log.ASSERT -> "A/"
            else -> ""
        }
    }
}
