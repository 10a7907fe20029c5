/*
 * Holds the two arguments of the available tests screen and moves them in and out of a Bundle or a
 * SavedStateHandle under the keys "testCards" and "isQualificationTestRated". toBundle and
 * toSavedStateHandle write both values, and fromBundle and fromSavedStateHandle read them back
 * into a new instance. A key that is absent falls back to the constructor defaults, null and
 * false. The card data is stored in Parcelable or Serializable form, chosen at runtime by checking
 * which interface TestCardsData implements, so each writer and reader pair uses the same key
 * whichever form applies.
 */
package com.valmerex.app.availabletests

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.valmerex.app.model.TestCardsData
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class AvailableTestsFragmentArgs(
    val testCards: TestCardsData? = null,
    val isQualificationTestRated: Boolean = false
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a class that implements both interfaces is stored as
        // Parcelable. If it implements neither, no "testCards" entry is written, and fromBundle
        // later returns null for it.
        if (Parcelable::class.java.isAssignableFrom(TestCardsData::class.java)) {
            result.putParcelable("testCards", this.testCards as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(TestCardsData::class.java)) {
            result.putSerializable("testCards", this.testCards as Serializable?)
        }
        result.putBoolean("isQualificationTestRated", this.isQualificationTestRated)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(TestCardsData::class.java)) {
            // A null testCards is still set, so the key is present but holds null, and
            // fromSavedStateHandle reads it back as null.
            result.set("testCards", this.testCards as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(TestCardsData::class.java)) {
            result.set("testCards", this.testCards as Serializable?)
        }
        result.set("isQualificationTestRated", this.isQualificationTestRated)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AvailableTestsFragmentArgs {
            // The class loader is set before any read so the Bundle can unparcel TestCardsData
            // with the app's classes.
            bundle.classLoader = AvailableTestsFragmentArgs::class.java.classLoader
            val __testCards : TestCardsData?
            if (bundle.containsKey("testCards")) {
                if (Parcelable::class.java.isAssignableFrom(TestCardsData::class.java) ||
                    Serializable::class.java.isAssignableFrom(TestCardsData::class.java)) {
                    // get returns whichever form was stored, and the cast restores the type. A
                    // stored null stays null.
                    __testCards = bundle.get("testCards") as TestCardsData?
                } else {
                    // A present key is refused only when TestCardsData implements neither
                    // interface, which means the value could not have been written by toBundle.
                    throw UnsupportedOperationException(TestCardsData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __testCards = null
            }
            val __isQualificationTestRated : Boolean
            if (bundle.containsKey("isQualificationTestRated")) {
                __isQualificationTestRated = bundle.getBoolean("isQualificationTestRated")
            } else {
                // An absent key gives false. A present key is read with getBoolean.
                __isQualificationTestRated = false
            }
            return AvailableTestsFragmentArgs(__testCards, __isQualificationTestRated)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AvailableTestsFragmentArgs {
            val __testCards : TestCardsData?
            if (savedStateHandle.contains("testCards")) {
                if (Parcelable::class.java.isAssignableFrom(TestCardsData::class.java) ||
                    Serializable::class.java.isAssignableFrom(TestCardsData::class.java)) {
                    __testCards = savedStateHandle.get<TestCardsData?>("testCards")
                } else {
                    throw UnsupportedOperationException(TestCardsData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __testCards = null
            }
            val __isQualificationTestRated : Boolean?
            if (savedStateHandle.contains("isQualificationTestRated")) {
                // The handle can hold an explicit null under this key. That null is rejected
                // instead of being treated as false, so only an absent key defaults to false.
                __isQualificationTestRated = savedStateHandle["isQualificationTestRated"]
                if (__isQualificationTestRated == null) {
                    throw IllegalArgumentException("Argument \"isQualificationTestRated\" of type boolean does not support null values")
                }
            } else {
                __isQualificationTestRated = false
            }
            return AvailableTestsFragmentArgs(__testCards, __isQualificationTestRated)
        }
    }
}
