/*
 * Wraps a throwable as an "exception" event whose only parameter is its message, which may be
 * null, supported only by crash-reporting services.
 */
package com.valmerex.core.analytics.api.event

import com.valmerex.core.analytics.api.AnalyticsService

/**
 * This [Event] represents an exception
 *
 */
data class ExceptionEvent(val throwable: Throwable) : Event() {

    override val eventName = "exception"

    override val parameters = mapOf("exception" to throwable.message)

    override val supportedAnalyticsServices: List<AnalyticsService>
        get() = AnalyticsService.crashReporting
}
