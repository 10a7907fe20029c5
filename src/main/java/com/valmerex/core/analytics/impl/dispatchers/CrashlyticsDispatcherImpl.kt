/*
 * Sends user ids, exceptions, log lines and custom keys to Firebase Crashlytics and leaves email,
 * properties and events as empty methods. AnalyticsImpl calls these methods only when isDisabled
 * is false and the event accepts the Crashlytics service, except setCustomKey, which it calls on
 * every dispatcher.
 */
package com.valmerex.core.analytics.impl.dispatchers

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.valmerex.core.analytics.api.AnalyticsService
import com.valmerex.core.analytics.api.customkeys.AnalyticsCustomKey
import com.valmerex.core.analytics.api.dispatchers.AnalyticsDispatcher
import com.valmerex.core.analytics.api.event.Event
import com.valmerex.core.analytics.api.event.LoggingEvent
import com.valmerex.core.analytics.api.event.PropertiesEvent
import com.valmerex.core.analytics.api.event.UserEmailEvent
import com.valmerex.core.analytics.api.event.UserIdEvent
import com.valmerex.utilities.BuildConfigProvider

import javax.inject.Inject

import timber.log.Timber

class CrashlyticsDispatcherImpl @Inject constructor(
    private val crashlytics: FirebaseCrashlytics,
    private val buildConfigProvider: BuildConfigProvider
) : AnalyticsDispatcher {

    override val analyticsService: AnalyticsService = AnalyticsService.Crashlytics

    override fun setUserId(userIdEvent: UserIdEvent) {
        Timber.d("setting user id: ${userIdEvent.userId}")
        crashlytics.setUserId(userIdEvent.userId)
    }

    override fun trackException(throwable: Throwable) {
        Timber.d("tracking crashlytics exception: $throwable")
        crashlytics.recordException(throwable)
    }

    override fun log(logEvent: LoggingEvent) {
        crashlytics.log(logEvent.stringLog)
    }

    /**
     * Each key subtype picks the matching Crashlytics setCustomKey overload by casting its value,
     * and ListCustomKey shares the String branch, so its value is cast to String as well. Any
     * other subtype is dropped without a call. Because AnalyticsImpl does not check isDisabled for
     * keys, they still reach the SDK in debug builds, where the module has turned collection off.
     */
    override fun setCustomKey(analyticsCustomKey: AnalyticsCustomKey<*>) {
        Timber.d("setting custom key: $analyticsCustomKey")
        if (analyticsCustomKey is AnalyticsCustomKey.IntCustomKey) {
            crashlytics.setCustomKey(
                analyticsCustomKey.key,
                analyticsCustomKey.value as Int
            )
        } else if (analyticsCustomKey is AnalyticsCustomKey.LongCustomKey) {
            crashlytics.setCustomKey(
                analyticsCustomKey.key,
                analyticsCustomKey.value as Long
            )
        } else if (analyticsCustomKey is AnalyticsCustomKey.ListCustomKey ||
            analyticsCustomKey is AnalyticsCustomKey.StringCustomKey
        ) {
            crashlytics.setCustomKey(
                analyticsCustomKey.key,
                analyticsCustomKey.value as String
            )
        } else if (analyticsCustomKey is AnalyticsCustomKey.BooleanCustomKey) {
            crashlytics.setCustomKey(
                analyticsCustomKey.key,
                analyticsCustomKey.value
            )
        }
    }

    /**
     * Empty: Crashlytics receives no email, properties or events from this dispatcher.
     */
    override fun setUserEmail(userEmailEvent: UserEmailEvent) {}

    override fun setProperties(propertiesEvent: PropertiesEvent) {}

    /**
     * True in debug builds, which makes AnalyticsImpl skip this dispatcher for every call except
     * custom keys.
     */
    override val isDisabled: Boolean
        get() = buildConfigProvider.isDebug

    override fun trackEvent(event: Event) {}
}
