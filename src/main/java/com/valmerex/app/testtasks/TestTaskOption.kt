/*
 * Describes one answer option of a test task, with its id, its display label and the id of the
 * task that owns it. Gson reads and writes it under the keys "id", "text" and "task_id", and
 * Parcelize lets it be passed between Android components. The companion factory builds an option
 * from a TestCardsData.ModelOption.
 */
package com.valmerex.app.testtasks

import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.valmerex.app.database.RoomTypeConverter
import com.valmerex.app.model.TestCardsData
import com.valmerex.utilities.extensions.toJson
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

@Parcelize
data class TestTaskOption(

    @SerializedName("id")
    val id: Int,

    @SerializedName("text")
    val label: String,

    @SerializedName("task_id")
    val taskId: Int = DEFAULT_TASK_ID

) : Parcelable {

    @Deprecated("unused room type converter")
    class RoomConverter @Inject constructor(
        private val gson: Gson
    ) : RoomTypeConverter {

        fun convertToTestTaskOptionsList(data: String?): List<TestTaskOption> {
            return data?.let {
                val type = object : TypeToken<List<TestTaskOption>>() {}.type
                gson.fromJson(data, type)
            } ?: emptyList()
        }

        fun convertTestTaskOptionsListToString(results: List<TestTaskOption>): String {
            return results.toJson()
        }

    }

    companion object {

        /**
         * The model option's value becomes the id, and a null label becomes an empty string. The
         * option is not tied to any task, so it gets DEFAULT_TASK_ID.
         */
        fun fromModelOption(modelOption: TestCardsData.ModelOption): TestTaskOption {
            return TestTaskOption(
                modelOption.value,
                modelOption.label ?: "",
                DEFAULT_TASK_ID
            )
        }

        /**
         * The value -1 marks an option with no owning task. It is the constructor default for
         * taskId and is also used by fromModelOption.
         */
        val DEFAULT_TASK_ID = -1

    }

}
