/*
 * Fans out each analytics call to an injected set of dispatchers, forwarding only to those that
 * are enabled and whose service the event accepts, as decided by the private isDispatcherSupported
 * extension. Each public method loops over the set and calls the matching dispatcher method, so a
 * dispatcher that throws stops the loop for the ones after it. The set's iteration order decides
 * which dispatcher receives a call first.
 */
package com.valmerex.core.analytics.impl

import com.valmerex.core.analytics.api.Analytics
import com.valmerex.core.analytics.api.customkeys.AnalyticsCustomKey
import com.valmerex.core.analytics.api.dispatchers.AnalyticsDispatcher
import com.valmerex.core.analytics.api.event.Event
import com.valmerex.core.analytics.api.event.ExceptionEvent
import com.valmerex.core.analytics.api.event.LoggingEvent
import com.valmerex.core.analytics.api.event.PropertiesEvent
import com.valmerex.core.analytics.api.event.UserEmailEvent
import com.valmerex.core.analytics.api.event.UserIdEvent

import timber.log.Timber

/**
 * The dispatcher set comes from the DI multibinding; an empty set turns every method into a no-op
 * apart from debug logging.
 */
internal class AnalyticsImpl(
    private val dispatchers: Set<AnalyticsDispatcher>,
) : Analytics {

    init {
        Timber.d("initialized analytics, supported dispatchers: $dispatchers")
    }

    override fun setUserEmail(userEmailEvent: UserEmailEvent) {
        Timber.d("setting user email")
        dispatchers.forEach { dispatcher ->
            if (dispatcher.isDispatcherSupported(userEmailEvent)) {
                dispatcher.setUserEmail(userEmailEvent)
            }
        }
    }

    override fun setUserId(userIdEvent: UserIdEvent) {
        Timber.d("setting user id")
        dispatchers.forEach { dispatcher ->
            if (dispatcher.isDispatcherSupported(userIdEvent)) {
                dispatcher.setUserId(userIdEvent)
            }
        }
    }

    override fun trackEvent(vararg events: Event) {
        Timber.d("tracking event: ${events.contentToString()}")
        // Events form the outer loop, so all dispatchers receive the first event before any
        // receives the second; an empty vararg dispatches nothing.
        events.forEach { event ->
            dispatchers.forEach { dispatcher ->
                if (dispatcher.isDispatcherSupported(event)) {
                    dispatcher.trackEvent(event)
                }
            }
        }
    }

    override fun setProperties(propertiesEvent: PropertiesEvent) {
        Timber.d("setting properties")
        dispatchers.forEach { dispatcher ->
            if (dispatcher.isDispatcherSupported(propertiesEvent)) {
                dispatcher.setProperties(propertiesEvent)
            }
        }
    }

    override fun log(logEvent: LoggingEvent) {
        dispatchers.forEach { dispatcher ->
            if (dispatcher.isDispatcherSupported(logEvent)) {
                dispatcher.log(logEvent)
            }
        }
    }

    override fun trackException(throwable: Throwable) {
        // A fresh ExceptionEvent wraps the throwable only to run the support check, while the
        // dispatcher receives the raw throwable.
        dispatchers.forEach { dispatcher ->
            if (dispatcher.isDispatcherSupported(ExceptionEvent(throwable))) {
                dispatcher.trackException(throwable)
            }
        }
    }

    override fun setCustomKey(analyticsCustomKey: AnalyticsCustomKey<*>) {
        // Custom keys skip isDispatcherSupported, so they reach every dispatcher, including
        // disabled ones.
        dispatchers.forEach { dispatcher ->
            dispatcher.setCustomKey(analyticsCustomKey)
        }
    }

    /**
     * True only when the dispatcher is not disabled and the event accepts that dispatcher's
     * analyticsService.
     */
    private fun AnalyticsDispatcher.isDispatcherSupported(event: Event) =
        !isDisabled && event.isAnalyticsServiceSupported(this.analyticsService)
}
