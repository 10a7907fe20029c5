package com.valmerex.core.analytics.api.event

import com.valmerex.core.analytics.api.AnalyticsService

/**
 * This [Event] represents a Screen change event (with the screen name), or what used to be
 * called a page view event.
 *
 */
data class ScreenChangeEvent(val screenName: String) : Event() {

    override val eventName = "screen_view"

    /**
     * The screen name fills both keys, so "Home" gives screen_name=Home and screen_class=Home.
     */
    override val parameters = mapOf("screen_name" to screenName, "screen_class" to screenName)

    override val supportedAnalyticsServices = AnalyticsService.commonAnalytics
}
