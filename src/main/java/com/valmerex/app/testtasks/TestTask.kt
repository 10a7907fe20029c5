/*
 * Models the kinds of test task as a sealed, parcelable hierarchy and converts them to and from
 * JSON strings with Gson. Each subclass fixes its own taskType and exposes its Gson-mapped id
 * through taskId, so callers can handle any task by id and type without knowing its subclass.
 * RoomConverter writes a whole list as one JSON string, and writes a single task together with its
 * simple class name. convertToTestTask uses that name to pick the concrete class when it reads the
 * task back.
 */
package com.valmerex.app.testtasks

import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.valmerex.app.database.RoomTypeConverter
import com.valmerex.utilities.extensions.getAsJsonObject
import com.valmerex.utilities.extensions.toJson
import com.valmerex.utilities.extensions.toJsonObject
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

/**
 * The type is given once in each subclass's constructor call, so it can't disagree with the
 * concrete class.
 */
sealed class TestTask(val taskType: TestTaskType) : Parcelable {

    /**
     * Every subclass returns its own id here.
     */
    abstract val taskId: Int

    @Parcelize
    class MultipleTestTask(
        @SerializedName("id")
        val id: Int,
        @SerializedName("text")
        val taskDescription: String,
        @SerializedName("options_type")
        val optionsType: TestTaskOptionType,
        @SerializedName("answers")
        val options: List<TestTaskOption> = emptyList(),
    ) : TestTask(taskType = TestTaskType.MULTIPLE) {
        override val taskId: Int get() = id
    }

    @Parcelize
    class RatingTestTask(
        @SerializedName("id")
        val id: Int,
        @SerializedName("text")
        val taskDescription: String,
        @SerializedName("min_rate")
        val minRate: Int,
        @SerializedName("max_rate")
        val maxRate: Int,
        @SerializedName("rate_text_from")
        val rateTextFrom: String,
        @SerializedName("rate_text_to")
        val rateTextTo: String,
    ) : TestTask(taskType = TestTaskType.RATING) {
        override val taskId: Int get() = id
    }

    @Parcelize
    class TaskTestTask(
        @SerializedName("id")
        val id: Int,
        @SerializedName("text")
        val taskDescription: String
    ) : TestTask(taskType = TestTaskType.TASK) {
        override val taskId: Int get() = id
    }

    @Parcelize
    class UrlTestTask(
        @SerializedName("id")
        val id: Int,
        @SerializedName("url")
        val url: String,
    ) : TestTask(taskType = TestTaskType.URL) {
        override val taskId: Int get() = id
    }

    @Parcelize
    class VerbalTestTask(
        @SerializedName("id")
        val id: Int,
        @SerializedName("text")
        val taskDescription: String,
    ) : TestTask(taskType = TestTaskType.VERBAL) {
        override val taskId: Int get() = id
    }

    @Parcelize
    class WrittenTestTask(
        @SerializedName("id")
        val id: Int,
        @SerializedName("text")
        val taskDescription: String,
    ) : TestTask(taskType = TestTaskType.WRITTEN) {
        override val taskId: Int get() = id
    }

    @Parcelize
    class SusQuestionTestTask(
        val id: Int,
        val taskDescription: String,
    ) : TestTask(taskType = TestTaskType.SUS_QUESTION) {
        override val taskId: Int get() = id
    }

    @Deprecated("unused room type converter")
    class RoomConverter @Inject constructor(
        private val gson: Gson
    ) : RoomTypeConverter {

        fun convertToTestTaskList(data: String?): List<TestTask> {
            return if (data != null) {
                // An anonymous TypeToken subclass keeps the generic List<TestTask> type at
                // runtime, which Gson needs to know the element type.
                val type = object : TypeToken<List<TestTask>>() {}.type
                val results: List<TestTask>? = gson.fromJson<List<TestTask>>(data, type)
                // Gson can return null, for example for a blank string, so the result is typed
                // nullable and falls back to an empty list.
                results ?: emptyList()
            } else {
                emptyList()
            }
        }

        fun convertTestTaskListToString(results: List<TestTask>): String {
            return results.toJson()
        }

        /**
         * The encoded task is paired with its simple class name under "name", which
         * convertToTestTask needs in order to choose a concrete type.
         */
        fun convertTestTaskToInt(testTask: TestTask): String {
            return testTask.toJson()
                    .toJsonObject("string")
                    .apply { addProperty("name", testTask::class.java.simpleName) }
                    .toString()
        }

        /**
         * Reads the "string" and "name" properties of the JSON object written by
         * convertTestTaskToInt, and throws IllegalArgumentException if "string" is absent.
         */
        fun convertToTestTask(data: String): TestTask {
            val objectStr = data.getAsJsonObject()?.get("string")?.asString
                ?: throw IllegalArgumentException("cannot get object data")

            val className = data
                .getAsJsonObject()
                ?.get("name")
                ?.asString

            // Only MultipleTestTask is matched here, so a stored RatingTestTask, or an entry with
            // no "name", ends in the else branch.
            return when (className) {
                MultipleTestTask::class.java.simpleName -> {
                    val type = object : TypeToken<MultipleTestTask>() {}.type
                    gson.fromJson<MultipleTestTask>(objectStr, type)
                }
                else -> {
                    // A null className appears here as the text "null".
                    throw IllegalStateException("unknown class name: $className")
                }
            }
        }
    }
}
