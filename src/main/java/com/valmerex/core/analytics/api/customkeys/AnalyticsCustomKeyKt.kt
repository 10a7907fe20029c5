@file:JvmName("AnalyticsCustomKeyKt")

package com.valmerex.core.analytics.api.customkeys

/*
 * Appends the given value to the value of a string custom key
 */

operator fun AnalyticsCustomKey.StringCustomKey.plus(value: String): AnalyticsCustomKey.StringCustomKey =
    AnalyticsCustomKey.StringCustomKey(key, this.value + value)
