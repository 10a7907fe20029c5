/*
 * Categories that AnalyticsService filters on to build its grouped lists.
 */
package com.valmerex.core.analytics.api

internal enum class AnalyticsType {
    CrashReporting,
    Common,
    Socket
}
