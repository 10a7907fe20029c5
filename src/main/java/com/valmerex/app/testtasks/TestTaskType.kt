/*
 * Lists the kinds of test task. Each kind carries the lowercase string used in API data, which
 * Gson maps through SerializedName, while Room stores the enum constant name instead.
 */
package com.valmerex.app.testtasks

import com.google.gson.annotations.SerializedName
import com.valmerex.app.database.RoomTypeConverter

enum class TestTaskType(val type: String) {

    @SerializedName("multiple")
    MULTIPLE("multiple"),

    @SerializedName("rating")
    RATING("rating"),

    @SerializedName("verbal")
    VERBAL("verbal"),

    @SerializedName("task")
    TASK("task"),

    @SerializedName("written")
    WRITTEN("written"),

    @SerializedName("url")
    URL("url"),

    /**
     * This constant has no SerializedName, so Gson uses its constant name, although
     * findTestTaskType still matches "sus_question".
     */
    SUS_QUESTION("sus_question");

    class RoomConverter : RoomTypeConverter {

        fun convertTestTaskType(testTaskType: TestTaskType): String {
            return testTaskType.name
        }

        fun convertToTestTaskType(data: String): TestTaskType {
            return TestTaskType.valueOf(data)
        }

    }

    companion object {

        /**
         * Matches ignore case, and unknown strings fall back to MULTIPLE; for example, "RATING"
         * gives RATING and "poll" gives MULTIPLE.
         */
        fun findTestTaskType(type: String): TestTaskType {
            return TestTaskType.values().find {
                it.type.equals(type, true)
            } ?: MULTIPLE
        }

    }

}
