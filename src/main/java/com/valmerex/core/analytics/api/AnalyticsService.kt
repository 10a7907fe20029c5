/*
 * Lists the analytics backends, each with a service name and an internal category, and exposes
 * prebuilt lists of entries grouped by category.
 */
package com.valmerex.core.analytics.api

enum class AnalyticsService(val serviceName: String, internal val analyticsType: AnalyticsType) {
    FirebaseAnalytics("firebase", AnalyticsType.Common),
    Crashlytics("crashlytics", AnalyticsType.CrashReporting),
    SocketIO("socketIO", AnalyticsType.Socket);

    companion object {

        /**
         * Filtered on first access and then cached; with these entries it contains only
         * Crashlytics.
         */
        @JvmStatic
        val crashReporting by lazy {
            values().filter { it.analyticsType == AnalyticsType.CrashReporting }
        }

        @JvmStatic
        val commonAnalytics by lazy {
            values().filter { it.analyticsType == AnalyticsType.Common }
        }

        /**
         * Unlike the lazy lists, this one is built when the companion initializes.
         */
        @JvmStatic
        val all = values().toList()
    }
}
