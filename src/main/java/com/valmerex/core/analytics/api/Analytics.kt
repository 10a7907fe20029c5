/*
 * Defines the analytics calls for log entries, user email and id, properties, exceptions, events
 * and custom keys.
 */
package com.valmerex.core.analytics.api

import com.valmerex.core.analytics.api.customkeys.AnalyticsCustomKey
import com.valmerex.core.analytics.api.event.Event
import com.valmerex.core.analytics.api.event.LoggingEvent
import com.valmerex.core.analytics.api.event.PropertiesEvent
import com.valmerex.core.analytics.api.event.UserEmailEvent
import com.valmerex.core.analytics.api.event.UserIdEvent

interface Analytics {

    fun log(logEvent: LoggingEvent)

    fun setUserEmail(userEmailEvent: UserEmailEvent)

    fun setUserId(userIdEvent: UserIdEvent)

    fun setProperties(propertiesEvent: PropertiesEvent)

    fun trackException(throwable: Throwable)

    /**
     * A single call can take any number of events, including none.
     */
    fun trackEvent(vararg events: Event)

    /**
     * The star projection accepts a custom key of any value type.
     */
    fun setCustomKey(analyticsCustomKey: AnalyticsCustomKey<*>)
}
