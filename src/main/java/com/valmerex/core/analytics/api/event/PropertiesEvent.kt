/*
 * Represents one property as an event named after the property, whose single parameter maps that
 * name to its value, for common analytics services.
 */
package com.valmerex.core.analytics.api.event

import com.valmerex.core.analytics.api.AnalyticsService

/**
 * This [Event] represents a property with its value
 */
data class PropertiesEvent(
    val propertyName: String,
    val propertyValue: String
) : Event() {

    override val eventName get() = propertyName
    override val parameters = mapOf(propertyName to propertyValue)
    override val supportedAnalyticsServices: List<AnalyticsService> get() = AnalyticsService.commonAnalytics
}
