/*
 * Declares how events, exceptions, user identity, properties, custom keys and log lines are sent
 * to one analytics service. Implementers expose that service and a disabled flag.
 */
package com.valmerex.core.analytics.api.dispatchers

import com.valmerex.core.analytics.api.AnalyticsService
import com.valmerex.core.analytics.api.customkeys.AnalyticsCustomKey
import com.valmerex.core.analytics.api.event.Event
import com.valmerex.core.analytics.api.event.LoggingEvent
import com.valmerex.core.analytics.api.event.PropertiesEvent
import com.valmerex.core.analytics.api.event.UserEmailEvent
import com.valmerex.core.analytics.api.event.UserIdEvent

interface AnalyticsDispatcher {

    /**
     * Event offers isAnalyticsServiceSupported for matching its own service list against
     * analyticsService.
     */
    fun trackEvent(event: Event)

    fun trackException(throwable: Throwable)

    val analyticsService: AnalyticsService

    val isDisabled: Boolean

    fun setUserId(userIdEvent: UserIdEvent)

    fun setUserEmail(userEmailEvent: UserEmailEvent)

    fun setProperties(propertiesEvent: PropertiesEvent)

    fun setCustomKey(analyticsCustomKey: AnalyticsCustomKey<*>)

    fun log(logEvent: LoggingEvent)
}
