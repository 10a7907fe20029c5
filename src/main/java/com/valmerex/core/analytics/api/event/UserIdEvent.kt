/*
 * Carries a user id as a "userId" event keyed by its own name, supported by common analytics plus
 * crash-reporting services.
 */
package com.valmerex.core.analytics.api.event

import com.valmerex.core.analytics.api.AnalyticsService

/**
 * This [Event] represents an user id.
 *
 */
data class UserIdEvent(val userId: String) : Event() {

    override val eventName = "userId"

    override val parameters = mapOf(eventName to userId)

    override val supportedAnalyticsServices
        get() = AnalyticsService.commonAnalytics + AnalyticsService.crashReporting
}
