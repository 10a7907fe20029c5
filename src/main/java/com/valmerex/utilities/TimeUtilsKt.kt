/*
 * Exposes the current time as a TimeFormat extension property and as a function with a Java-facing
 * name.
 */
@file:JvmName("TimeUtilsKt")

package com.valmerex.utilities

val TimeUtils.TimeFormat.currentTime: String
    get() = TimeUtils.getCurrentTime(this)

@JvmName("currentTimeOf")
fun getCurrentTime(timeFormat: TimeUtils.TimeFormat): String = timeFormat.currentTime
