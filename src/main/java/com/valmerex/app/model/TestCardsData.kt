/*
 * Gson-mapped, Parcelable models for a list of test cards, where each card may carry screener
 * questions with numbered options. TestCard also has helpers that classify its type and duration
 * and build a platform label. That label depends on the device type read from a Context.
 */
package com.valmerex.app.model

import android.content.Context
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.valmerex.utilities.extensions.getDeviceType
import kotlinx.parcelize.Parcelize
import kotlin.random.Random

@Parcelize
data class TestCardsData(
    @SerializedName("data") val testCardList: List<TestCard>? = null
) : BaseModel(), Parcelable {

    /**
     * isModeratedTest and isBooked have no defaults, so every construction, including EMPTY, must
     * pass both.
     */
    @Parcelize
    data class TestCard(
        @SerializedName("id") val id: Int = 0,
        @SerializedName("device") val device: String? = null,
        @SerializedName("disabled") val isDisabled: Boolean = false,
        @SerializedName("title") val title: String? = null,
        @SerializedName("payment_amount") val paymentAmount: String? = null,
        @SerializedName("duration") val duration: Int = 0,
        @SerializedName("type") val type: String? = null,
        @SerializedName("subject") val subject: String? = null,
        @SerializedName("screener") val screeners: List<ModelScreener>? = null,
        @SerializedName("language") val language: String? = null,
        @SerializedName("language_name") val languageName: String? = null,
        @SerializedName("moderated") val isModeratedTest: Boolean,
        @SerializedName("booked") val isBooked: Boolean
    ) : Parcelable {
        fun isImprovementTest(): Boolean {
            // All three type checks are case-sensitive, and a null type makes each of them false.
            return type == "improvement"
        }

        fun isQualificationTest(): Boolean {
            return type == "qualification"
        }

        fun isPayingTest(): Boolean {
            return type == "paying"
        }

        fun isAtLeastAnHourTest(): Boolean {
            // The bound is inclusive: a duration of 60 gives true and 59 gives false.
            return duration >= 60
        }

        fun getPlatform(): String {
            // A subject of "ios" in any case becomes "iOS", "android" becomes "Android", and a
            // null subject yields an empty string.
            return "${if (subject.equals("ios", ignoreCase = true)) "iOS" else subject?.capitalize()
                ?: ""}"
        }

        fun availableOnPlatform(context: Context): String {
            // The platform prefix is added only when the card is disabled and its device matches
            // the context's device type, ignoring case. For example, "android" with "mobile" then
            // gives "Android Mobile". Otherwise the result is just "Mobile", or "" when device is
            // null.
            return when (isDisabled && device.equals(context.getDeviceType(), true)) {
                true -> "${getPlatform()} ${device?.capitalize()}"
                else -> "${device?.capitalize() ?: ""}"
            }
        }

        companion object {
            /**
             * Because this is a getter, each read builds a new card with fresh random values. Its
             * empty subject makes getPlatform return "".
             */
            val EMPTY: TestCard
                get() = TestCard(
                    Random.nextInt(),
                    device = listOf("mobile", "ios", "desktop").random(),
                    isDisabled = Random.nextBoolean(),
                    title = "Dummy Test #${Random.nextInt(0, 100)}",
                    paymentAmount = Random.nextInt(0, 100).toString(),
                    duration = Random.nextInt(0, 1000),
                    type = "paying",
                    subject = "",
                    screeners = null,
                    language = "en",
                    languageName = "English",
                    isModeratedTest = false,
                    isBooked = false,
                )
        }
    }

    @Parcelize
    data class ModelScreener(
        @SerializedName("id") val id: Int = 0,
        @SerializedName("text") val text: String? = null,
        @SerializedName("type") val type: String? = null,
        @SerializedName("options_type") val optionsType: String? = null,
        @SerializedName("options") var options: List<ModelOption>? = null,
    ) : Parcelable

    @Parcelize
    data class ModelOption(
        @SerializedName("value") val value: Int = 0,
        @SerializedName("label") val label: String? = null,
    ) : Parcelable
}
