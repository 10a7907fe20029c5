/*
 * Lists the kinds of answer option a task can offer, which is currently only radio. Strings from
 * the API are matched by lookup, while Room stores the enum constant name.
 */
package com.valmerex.app.testtasks

import com.google.gson.annotations.SerializedName
import com.valmerex.app.database.RoomTypeConverter

enum class TestTaskOptionType(val type: String) {

    @SerializedName("radio")
    RADIO("radio");

    class RoomConverter : RoomTypeConverter {

        fun convertTestTaskOptionType(testTaskOptionType: TestTaskOptionType): String {
            return testTaskOptionType.name
        }

        /**
         * valueOf matches the constant name "RADIO", not the lowercase type string, and throws
         * IllegalArgumentException for any other name.
         */
        fun convertToTestTaskOptionType(data: String): TestTaskOptionType {
            return TestTaskOptionType.valueOf(data)
        }

    }

    companion object {

        /**
         * Matches ignore case, and unknown strings fall back to RADIO; for example, "Radio" and
         * "checkbox" both give RADIO.
         */
        fun findTestTaskOptionType(type: String): TestTaskOptionType {
            return TestTaskOptionType.values().find {
                it.type.equals(type, true)
            } ?: RADIO
        }

    }

}
