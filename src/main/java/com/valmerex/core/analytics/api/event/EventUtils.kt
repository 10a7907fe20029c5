@file:JvmName("EventUtils")

package com.valmerex.core.analytics.api.event

import com.valmerex.core.analytics.api.AnalyticsService

/**
 * Create a new [Event] with the given name, parameters and list of supported AnalyticsService.
 *
 * @param eventName the name of the event
 * @param parameters the parameters of the event
 * @param supportedAnalyticsServices the list of [AnalyticsService] that support this event
 * @return a new [Event]
 */
fun analyticsEvent(
    eventName: String,
    parameters: Map<String, String>? = null,
    supportedAnalyticsServices: List<AnalyticsService> = AnalyticsService.all
) =

    object : Event() {
        // Each getter returns the argument captured by this anonymous object; a null parameters
        // map means the event has no parameters.
        override val eventName: String get() = eventName
        // Narrower than the base Map<String, String?>? type: values passed here cannot be null.
        override val parameters: Map<String, String>? get() = parameters
        // Replaces the base default of commonAnalytics; these factories default to
        // AnalyticsService.all.
        override val supportedAnalyticsServices: List<AnalyticsService> get() = supportedAnalyticsServices
    }

/**
 * Create a new [Event] with the given name.
 *
 * @param eventName the name of the event
 */
fun analyticsEvent(eventName: String) = analyticsEvent(eventName, null, AnalyticsService.all)

/**
 * Create a new [Event] with the given name and parameters.
 *
 * @param eventName the name of the event
 * @param parameters the parameters of the event
 */
fun analyticsEvent(eventName: String, parameters: Map<String, String>?) =
    analyticsEvent(eventName, parameters, AnalyticsService.all)
