/*
 * Carries the three navigation arguments of the pre-test question screen and converts them to and
 * from a Bundle or a SavedStateHandle under the same string keys: questionsList, testId and
 * isPreviewTest. toBundle and toSavedStateHandle write all three values. fromBundle and
 * fromSavedStateHandle read them back and throw IllegalArgumentException when questionsList or
 * testId is absent or null. When isPreviewTest is absent they fall back to false. The key strings
 * must stay identical across all four methods, or a round trip loses the value.
 */
package com.valmerex.app.pretestquestions

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.valmerex.app.model.TestCardsData

/**
 * Because questionsList is an Array, the data-class equals and hashCode compare it by reference,
 * not by its contents.
 */
data class PreTestQuestionFragmentArgs(
    val questionsList: Array<TestCardsData.ModelScreener>,
    val testId: Int,
    val isPreviewTest: Boolean = false
) : NavArgs {
    @Suppress("UNCHECKED_CAST")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Storing it as a parcelable array means a reader gets back Array<Parcelable>, which is
        // why fromBundle casts each element.
        result.putParcelableArray("questionsList", this.questionsList)
        result.putBoolean("isPreviewTest", this.isPreviewTest)
        result.putInt("testId", this.testId)
        return result
    }

    @Suppress("UNCHECKED_CAST")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("questionsList", this.questionsList)
        result.set("isPreviewTest", this.isPreviewTest)
        result.set("testId", this.testId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PreTestQuestionFragmentArgs {
            // Set before any read so the parcelable array elements are unmarshalled with the app's
            // class loader, which can resolve TestCardsData.ModelScreener.
            bundle.classLoader = PreTestQuestionFragmentArgs::class.java.classLoader
            val __questionsList : Array<TestCardsData.ModelScreener>?
            if (bundle.containsKey("questionsList")) {
                // Each element is cast one by one, so a stored element of another type fails here
                // with ClassCastException instead of yielding a partial list.
                __questionsList = bundle.getParcelableArray("questionsList")?.map{it as TestCardsData.ModelScreener}?.toTypedArray()
                if (__questionsList == null) {
                    throw IllegalArgumentException("Argument \"questionsList\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"questionsList\" is missing and does not have an android:defaultValue")
            }
            val __isPreviewTest : Boolean
            if (bundle.containsKey("isPreviewTest")) {
                __isPreviewTest = bundle.getBoolean("isPreviewTest")
            } else {
                // Optional argument: an absent key gives false, matching the constructor default.
                __isPreviewTest = false
            }
            val __testId : Int
            if (bundle.containsKey("testId")) {
                __testId = bundle.getInt("testId")
            } else {
                throw IllegalArgumentException("Required argument \"testId\" is missing and does not have an android:defaultValue")
            }
            return PreTestQuestionFragmentArgs(
                __questionsList,
                __testId,
                __isPreviewTest
            )
        }

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                PreTestQuestionFragmentArgs {
            val __questionsList : Array<TestCardsData.ModelScreener>?
            if (savedStateHandle.contains("questionsList")) {
                // A present key holding null fails just below, while an absent key fails in the
                // else branch; both cases throw IllegalArgumentException, with different messages.
                __questionsList = savedStateHandle.get<Array<Parcelable?>>("questionsList")?.map{it as TestCardsData.ModelScreener}?.toTypedArray()
                if (__questionsList == null) {
                    throw IllegalArgumentException("Argument \"questionsList\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"questionsList\" is missing and does not have an android:defaultValue")
            }
            val __isPreviewTest : Boolean?
            if (savedStateHandle.contains("isPreviewTest")) {
                // Unlike the Bundle path, which reads a primitive, the handle can hold null under
                // this key, so null is rejected explicitly.
                __isPreviewTest = savedStateHandle["isPreviewTest"]
                if (__isPreviewTest == null) {
                    throw IllegalArgumentException("Argument \"isPreviewTest\" of type boolean does not support null values")
                }
            } else {
                __isPreviewTest = false
            }
            val __testId : Int?
            if (savedStateHandle.contains("testId")) {
                __testId = savedStateHandle["testId"]
                if (__testId == null) {
                    throw IllegalArgumentException("Argument \"testId\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"testId\" is missing and does not have an android:defaultValue")
            }
            return PreTestQuestionFragmentArgs(
                __questionsList,
                __testId,
                __isPreviewTest
            )
        }
    }
}
