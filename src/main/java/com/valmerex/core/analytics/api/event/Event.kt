package com.valmerex.core.analytics.api.event

import com.valmerex.core.analytics.api.AnalyticsService

/**
 * The base class for Analytics events.
 *
 */
abstract class Event {

    /**
     * The name of the event
     */
    abstract val eventName: String
    /**
     * The parameters of the event
     */
    abstract val parameters: Map<String, String?>?

    /*
     * A list of supported [AnalyticsService] for this event.
     * By default, it is the [AnalyticsService.commonAnalytics] services.
     */
    protected open val supportedAnalyticsServices: List<AnalyticsService> =
        AnalyticsService.commonAnalytics

    /**
     * @return true if the analytics service is supported by this event, false otherwise.
     */
    fun isAnalyticsServiceSupported(analyticsService: AnalyticsService) =
        supportedAnalyticsServices.contains(analyticsService)

    /**
     * Reads the overridden properties, so it shows each subclass's own values; data subclasses
     * generate their own toString instead.
     */
    override fun toString() =
        "Event(eventName='$eventName', parameters=$parameters, supportedAnalyticsServices=$supportedAnalyticsServices)"
}
