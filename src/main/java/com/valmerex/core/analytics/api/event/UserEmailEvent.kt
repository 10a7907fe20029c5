/*
 * Carries a user email as an "email" event; its parameter map is a getter, so each read builds a
 * new map.
 */
package com.valmerex.core.analytics.api.event

import com.valmerex.core.analytics.api.AnalyticsService

/**
 * This [Event] represents an user's email
 */
data class UserEmailEvent(val userEmail: String) : Event() {

    override val eventName get() = "email"

    override val parameters get() = mapOf("email" to userEmail)

    override val supportedAnalyticsServices: List<AnalyticsService> get() = AnalyticsService.commonAnalytics
}
