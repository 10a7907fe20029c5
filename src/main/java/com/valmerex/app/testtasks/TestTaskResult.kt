/*
 * Holds a user's answer to one test task: the task id, the answer text, and optional start and
 * finish times. A nested converter turns single results and lists into JSON strings for Room and
 * back again.
 */
package com.valmerex.app.testtasks

import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valmerex.app.database.RoomTypeConverter
import com.valmerex.utilities.extensions.toJson
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

@Parcelize
data class TestTaskResult(

    val id: Int,

    var answer: String,

    var startedAt: Int? = null,

    var finishedAt: Int? = null

) : Parcelable {

    class RoomConverter @Inject constructor(
        private val gson: Gson
    ) : RoomTypeConverter {

        /**
         * A null column gives an empty list. The anonymous TypeToken subclass keeps the List
         * element type that erasure would drop, so Gson builds TestTaskResult objects.
         */
        fun convertToTestTaskResultsList(data: String?): List<TestTaskResult> {
            return data?.let {
                val type = object : TypeToken<List<TestTaskResult>>() {}.type
                gson.fromJson(data, type)
            } ?: emptyList()
        }

        fun convertTestTaskResultsListToString(results: List<TestTaskResult>): String {
            return results.toJson()
        }

        fun convertTestTaskResultToString(testTaskResult: TestTaskResult): String {
            return testTaskResult.toJson()
        }

        /**
         * Unlike the list reader, this one takes a non-null string.
         */
        fun convertToTestTaskResult(data: String): TestTaskResult {
            val type = object : TypeToken<TestTaskResult>() {}.type
            return gson.fromJson(data, type)
        }

    }

    /**
     * Copies only the answer text, so this result keeps its own id, startedAt and finishedAt.
     */
    fun updateAnswer(testTaskResult: TestTaskResult) {
        answer = testTaskResult.answer
    }

}
