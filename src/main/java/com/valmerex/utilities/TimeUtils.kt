package com.valmerex.utilities

import android.text.format.DateFormat

object TimeUtils {
    /**
     * enum defining all possible time formats that can be passed to getTimeFromMillis() and getCurrentTime()
     */
    enum class TimeFormat(val timeFormat: String) {
        /**
         * HH is 24-hour, 00 to 23, zero-padded.
         */
        HOURS_AND_MINUTES("HH:mm"),

        MINUTES_AND_SECONDS("mm:ss"),

        FULL_TIME("dd.MM.yyyy HH:mm"),

        /**
         * uses 12 hour format
         */
        HOURS_AND_MINUTES_12H("h:mm a"),

        /**
         * uses 12 hour format
         */
        FULL_TIME_12H("dd.MM.yyyy h:mm a"),
    }

    /**
     * takes a time in millis and transforms it into the given format which must be defined
     * in the enum [TimeFormat]
     */
    fun getTimeFromMillis(millis: Long, timeFormat: TimeFormat): String {
        // Formats in the device's default time zone, so equal millis can print differently per
        // device.
        return DateFormat.format(timeFormat.timeFormat, millis) as String
    }

    /**
     * gets the system time and formats it in the given format
     */
    fun getCurrentTime(timeFormat: TimeFormat): String {
        // Wall-clock time, which jumps when the system clock is changed.
        val time: Long = System.currentTimeMillis()
        return getTimeFromMillis(time, timeFormat)
    }
}
