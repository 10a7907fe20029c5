/*
 * Holds one test's data as read by Gson through the serialized names, and adds derived flags and
 * an HTML scenario text built from those fields. Parcelable is written by hand: writeToParcel and
 * CREATOR.createFromParcel must handle the same fields in the same order. Each list is preceded by
 * its size, and screeners also by a 0/1 presence marker. RoomConverter turns JSON strings into
 * TestData values and lists, and keeps the original JSON in rawResponse so that a single TestData
 * converts back to that same text. EMPTY is a placeholder with -1 ids and empty values.
 */
package com.valmerex.app.testtasks

import android.os.Parcel
import android.os.Parcelable
import android.text.Spanned
import androidx.core.text.HtmlCompat
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.valmerex.app.database.RoomTypeConverter
import com.valmerex.app.model.BaseResponse
import com.valmerex.app.model.TestCardsData
import com.valmerex.app.utils.getAsBoolean
import com.valmerex.app.utils.getAsInt
import com.valmerex.utilities.extensions.toJson
import javax.inject.Inject
import kotlinx.parcelize.parcelableCreator

data class TestData(
        @SerializedName("result_id") var resultId: Int,
        @SerializedName("test_id") val testId: Int,
        @SerializedName("device") val device: String,
        @SerializedName("moderated_test") val isModeratedTestRawValue: Int,
        @SerializedName("subject") val subject: String,
        @SerializedName("url") val testUrl: String,
        @SerializedName("scenario") val scenario: String?,
        @SerializedName("tasks") val tasksList: List<TestTask>,
        @SerializedName("duration") val durationInMinutes: Int,
        @SerializedName("questions") val questionsList: List<TestTask>,
        @SerializedName("sus_questions") val susQuestionsList: List<String>,
        @SerializedName("language") val language: String,
        @SerializedName("language_name") val languageName: String,
        @SerializedName("type") val type: String,
        @SerializedName("screener") val screeners: List<TestCardsData.ModelScreener>? = null,
        var rawResponse: String = ""
) : Parcelable {

    /**
     * True for "android" in any letter case, such as "Android"; getAppTestingTestType returns
     * Unknown for every other subject.
     */
    val isApplicationTestingTest: Boolean
        get() = this.subject.equals("android", ignoreCase = true)

    /**
     * When getAsBoolean gives null for the raw value, the test counts as not moderated.
     */
    val isModeratedTest: Boolean
        get() = this.isModeratedTestRawValue.getAsBoolean() ?: false

    /**
     * Null when scenario is null, so a missing scenario stays distinct from an empty one;
     * otherwise adds a line that names languageName in bold.
     */
    val scenarioWithLanguage: String?
        get() = this.scenario?.let { scenario ->
            "$scenario<br/>Speak your thoughts in <b>$languageName.</b>"
        }

    /**
     * Parses the markup with flags 0 into styled text for display.
     */
    val scenarioWithLanguageParsed: Spanned?
        get() = this.scenarioWithLanguage?.let { HtmlCompat.fromHtml(it, 0) }

    /**
     * The order of writes is the parcel format, and createFromParcel reads the same sequence, so a
     * field added or moved here must change there too.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeInt(resultId)
        writeInt(testId)
        writeString(device)
        writeInt(isModeratedTestRawValue)
        writeString(subject)
        writeString(testUrl)
        writeString(scenario)
        // The size goes first so that the reader knows how many parcelables follow.
        writeInt(tasksList.size)
        tasksList.forEach {
            writeParcelable(it, flags)
        }
        writeInt(durationInMinutes)
        writeInt(questionsList.size)
        questionsList.forEach {
            writeParcelable(it, flags)
        }
        writeStringList(susQuestionsList)
        writeString(language)
        writeString(languageName)
        writeString(type)
        // A marker of 0 means a null list, and 1 means a size and entries follow, so null stays
        // distinct from an empty list.
        if (screeners == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(screeners.size)
            screeners.forEach {
                // Each screener writes its own fields inline, with no class name, matching
                // parcelableCreator on the read side.
                it.writeToParcel(dest, flags)
            }
        }
        writeString(rawResponse)
    }

    override fun describeContents() = 0

    class RoomConverter @Inject constructor(private val gson: Gson) : RoomTypeConverter {

        //TestData list
        fun convertToTestDataList(data: String?): List<TestData> {
            // A null input gives an empty list, not null.
            return data?.let {
                gson.fromJson<List<TestData>>(it, object : TypeToken<List<TestData>>() {}.type)
            } ?: emptyList<TestData>()
        }

        fun convertTestDataListToString(results: List<TestData>): String {
            return results.toJson()
        }

        //TestData
        fun convertTestDataToString(testData: TestData): String {
            // Returns the stored JSON instead of serializing again, so a round trip gives back the
            // exact text that convertToTestData received.
            return testData.rawResponse
        }

        fun convertToTestData(data: String): TestData {
            // The input is parsed as a BaseResponse envelope, with the test under data.
            val baseResponse = gson.fromJson<BaseResponse<TestData>>(data, object : TypeToken<BaseResponse<TestData>>() {}.type)
            // Stores the whole envelope text, not only the data part.
            return baseResponse?.data?.apply {
                rawResponse = data
            } ?: EMPTY.let {
                it.rawResponse = data
                it
            }
        }

    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TestData> {

            // Null entries are kept as they were written
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(p: Parcel): TestData = p.run {
                TestData(
                        resultId = readInt(),
                        testId = readInt(),
                        device = readString()!!,
                        isModeratedTestRawValue = readInt(),
                        subject = readString()!!,
                        testUrl = readString()!!,
                        scenario = readString(),
                        tasksList = arrayListOf<TestTask?>().apply {
                            val size = readInt()
                            repeat(size) {
                                // TestData's class loader is used to resolve the TestTask class
                                // when reading.
                                add(readParcelable<TestTask>(TestData::class.java.classLoader))
                            }
                        } as List<TestTask>,
                        durationInMinutes = readInt(),
                        questionsList = arrayListOf<TestTask?>().apply {
                            val size = readInt()
                            repeat(size) {
                                add(readParcelable<TestTask>(TestData::class.java.classLoader))
                            }
                        } as List<TestTask>,
                        susQuestionsList = createStringArrayList()!!,
                        language = readString()!!,
                        languageName = readString()!!,
                        type = readString()!!,
                        screeners = if (readInt() == 0) {
                            null
                        } else {
                            arrayListOf<TestCardsData.ModelScreener>().apply {
                                val size = readInt()
                                repeat(size) {
                                    // Reads each screener inline with the Parcelize creator,
                                    // mirroring it.writeToParcel.
                                    add(parcelableCreator<TestCardsData.ModelScreener>().createFromParcel(p))
                                }
                            }
                        },
                        rawResponse = readString()!!
                )
            }

            override fun newArray(size: Int) = kotlin.arrayOfNulls<TestData>(size)

        }

        /**
         * Returned by convertToTestData when the envelope has no data; the -1 ids and the zero
         * duration mark it as having no real test.
         */
        val EMPTY = TestData(
                resultId = -1,
                testId = -1,
                device = "",
                isModeratedTestRawValue = false.getAsInt(),
                subject = "",
                testUrl = "",
                scenario = null,
                tasksList = emptyList(),
                durationInMinutes = 0,
                questionsList = emptyList(),
                susQuestionsList = emptyList(),
                language = "",
                languageName = "",
                type = ""
        )
    }

}
