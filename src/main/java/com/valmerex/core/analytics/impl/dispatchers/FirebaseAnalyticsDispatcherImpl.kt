/*
 * Maps user email, user id, user properties and named events onto Firebase Analytics, turning
 * event names into lowercase underscore form and event parameters into a Bundle. Logging,
 * exceptions and custom keys are empty methods. The dispatcher counts as disabled in debug builds,
 * which makes AnalyticsImpl skip it.
 */
package com.valmerex.core.analytics.impl.dispatchers

import androidx.core.os.bundleOf

import com.google.firebase.analytics.FirebaseAnalytics
import com.valmerex.core.analytics.api.AnalyticsService
import com.valmerex.core.analytics.api.customkeys.AnalyticsCustomKey
import com.valmerex.core.analytics.api.dispatchers.AnalyticsDispatcher
import com.valmerex.core.analytics.api.event.Event
import com.valmerex.core.analytics.api.event.LoggingEvent
import com.valmerex.core.analytics.api.event.PropertiesEvent
import com.valmerex.core.analytics.api.event.UserEmailEvent
import com.valmerex.core.analytics.api.event.UserIdEvent
import com.valmerex.utilities.BuildConfigProvider

import java.util.Locale

import javax.inject.Inject

import timber.log.Timber

class FirebaseAnalyticsDispatcherImpl @Inject constructor(
    private val firebaseAnalytics: FirebaseAnalytics,
    private val buildConfigProvider: BuildConfigProvider
) : AnalyticsDispatcher {

    override val analyticsService: AnalyticsService
        get() = AnalyticsService.FirebaseAnalytics

    override fun setUserEmail(userEmailEvent: UserEmailEvent) {
        Timber.d("setting user email on Firebase: $userEmailEvent")
        // The event's eventName serves as the user property name, with the email as its value.
        firebaseAnalytics.setUserProperty(userEmailEvent.eventName, userEmailEvent.userEmail)
    }

    override fun setUserId(userIdEvent: UserIdEvent) {
        Timber.d("setting user id: ${userIdEvent.userId}")
        firebaseAnalytics.setUserId(userIdEvent.userId)
    }

    override fun setProperties(propertiesEvent: PropertiesEvent) {
        Timber.d("settings properties: $propertiesEvent, length: ${propertiesEvent.propertyValue.length}")
        firebaseAnalytics.setUserProperty(
            propertiesEvent.propertyName,
            propertiesEvent.propertyValue
        )
    }

    override fun trackEvent(event: Event) {
        Timber.d("tracking event: $event")
        // Parameters are turned into key/value pairs and spread into bundleOf, and null parameters
        // log the event with a null Bundle. A name over 40 characters makes asFirebaseEventName
        // throw before logEvent runs, and that exception also ends AnalyticsImpl's loop over the
        // remaining dispatchers and events.
        firebaseAnalytics.logEvent(
            asFirebaseEventName(event.eventName),
            event.parameters?.toList()?.toTypedArray()?.let { bundleOf(*it) }
        )
    }

    override val isDisabled: Boolean
        get() = buildConfigProvider.isDebug

    // Lowercases, replaces spaces with underscores and rejects names longer than 40 chars
    private fun asFirebaseEventName(name: String) =
        name.lowercase(Locale.ENGLISH).replace(" ", "_").also {
            // The limit is checked after conversion: "Screen View" becomes "screen_view" (11
            // chars) and passes. Locale.ENGLISH keeps lowercasing the same on every device locale,
            // such as Turkish, where "I" would otherwise become a dotless i.
            check(it.length <= 40) { "firebase event title shouldn't have more than 40 chars ($it)" }
        }

    /**
     * Empty: Firebase Analytics gets no log lines, exceptions or custom keys from this dispatcher.
     */
    override fun log(logEvent: LoggingEvent) {}

    override fun trackException(throwable: Throwable) {}

    override fun setCustomKey(analyticsCustomKey: AnalyticsCustomKey<*>) {}
}
