/*
 * Checks how AnalyticsImpl routes each call to the dispatchers it is given: by the services an
 * event names, to crash reporting for exceptions, and to nothing for a disabled dispatcher. JUnit
 * builds a new instance for each case, so the two dispatchers start each case with empty records.
 */
package com.valmerex.core.analytics

import com.valmerex.core.analytics.api.AnalyticsService
import com.valmerex.core.analytics.api.customkeys.AnalyticsCustomKey
import com.valmerex.core.analytics.api.dispatchers.AnalyticsDispatcher
import com.valmerex.core.analytics.api.event.Event
import com.valmerex.core.analytics.api.event.LoggingEvent
import com.valmerex.core.analytics.api.event.PropertiesEvent
import com.valmerex.core.analytics.api.event.UserEmailEvent
import com.valmerex.core.analytics.api.event.UserIdEvent
import com.valmerex.core.analytics.api.event.analyticsEvent
import com.valmerex.core.analytics.impl.AnalyticsImpl
import org.junit.Assert.assertEquals
import org.junit.Test

class AnalyticsImplTest {

    /**
     * Appends each tracked event's name to received, and the word exception for each tracked
     * exception; the user, property, key and log calls do nothing.
     */
    private class RecordingDispatcher(
        override val analyticsService: AnalyticsService,
        override val isDisabled: Boolean = false
    ) : AnalyticsDispatcher {
        val received = mutableListOf<String>()
        override fun trackEvent(event: Event) { received += event.eventName }
        override fun trackException(throwable: Throwable) { received += "exception" }
        override fun setUserId(userIdEvent: UserIdEvent) {}
        override fun setUserEmail(userEmailEvent: UserEmailEvent) {}
        override fun setProperties(propertiesEvent: PropertiesEvent) {}
        override fun setCustomKey(analyticsCustomKey: AnalyticsCustomKey<*>) {}
        override fun log(logEvent: LoggingEvent) {}
    }

    private val firebase = RecordingDispatcher(AnalyticsService.FirebaseAnalytics)
    private val crashlytics = RecordingDispatcher(AnalyticsService.Crashlytics)

    @Test
    fun `an event reaches only the services it names`() {
        // The event names only Firebase Analytics, so Crashlytics is skipped though it is
        // registered.
        AnalyticsImpl(setOf(firebase, crashlytics))
            .trackEvent(analyticsEvent("test_started", null, listOf(AnalyticsService.FirebaseAnalytics)))

        assertEquals(listOf("test_started"), firebase.received)
        assertEquals(emptyList<String>(), crashlytics.received)
    }

    @Test
    fun `exceptions go to crash reporting only`() {
        // The exception names no service, yet only the Crashlytics dispatcher records it.
        AnalyticsImpl(setOf(firebase, crashlytics)).trackException(IllegalStateException())

        assertEquals(emptyList<String>(), firebase.received)
        assertEquals(listOf("exception"), crashlytics.received)
    }

    @Test
    fun `a disabled service (debug build) receives nothing`() {
        // The event is built with default services; the dispatcher's isDisabled flag alone keeps
        // it out.
        val disabledFirebase = RecordingDispatcher(AnalyticsService.FirebaseAnalytics, isDisabled = true)

        AnalyticsImpl(setOf(disabledFirebase)).trackEvent(analyticsEvent("test_started"))

        assertEquals(emptyList<String>(), disabledFirebase.received)
    }
}
