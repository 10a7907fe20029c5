/*
 * Pairs a key with a typed value for analytics services; each nested subclass fixes the value
 * type.
 */
package com.valmerex.core.analytics.api.customkeys

/**
 * Class that represents a custom key that can be added to analytics services.
 */
abstract class AnalyticsCustomKey<out T> private constructor(val key: String, val value: T) {

    override fun toString() = "${javaClass.simpleName}(key=$key, value=$value)"

    class IntCustomKey(key: String, value: Int) : AnalyticsCustomKey<Int>(key, value)
    class LongCustomKey(key: String, value: Long) : AnalyticsCustomKey<Long>(key, value)
    class StringCustomKey(key: String, value: String) : AnalyticsCustomKey<String>(key, value)
    class BooleanCustomKey(key: String, value: Boolean) : AnalyticsCustomKey<Boolean>(key, value)
    /**
     * Stores the list as a comma-joined string value, so listOf(1, 2) gives "1,2", while list
     * keeps the original list.
     */
    class ListCustomKey(key: String, val list: List<*>) : AnalyticsCustomKey<String>(key, list.joinToString(separator = ","))
}
