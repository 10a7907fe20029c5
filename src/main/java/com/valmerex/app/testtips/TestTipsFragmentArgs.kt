/*
 * Holds the arguments for a navigation destination: a required TestData and an isPreviewTest flag
 * that defaults to false. It writes them to a Bundle or a SavedStateHandle, and reads them back,
 * under the fixed keys "testData" and "isPreviewTest". Each writer and reader must use the same
 * key strings, so renaming a key means changing all four methods. Reading throws
 * IllegalArgumentException when testData is absent or null, while a missing flag falls back to
 * false.
 */
package com.valmerex.app.testtips

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.valmerex.app.testtasks.TestData
import java.io.Serializable

data class TestTipsFragmentArgs(
    val testData: TestData,
    val isPreviewTest: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is made on the declared class TestData, not on the runtime object, so every
        // instance takes the same branch; Parcelable wins when TestData implements both
        // interfaces.
        if (Parcelable::class.java.isAssignableFrom(TestData::class.java)) {
            result.putParcelable("testData", this.testData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TestData::class.java)) {
            result.putSerializable("testData", this.testData as Serializable)
        } else {
            // Reached only if TestData implements neither interface, in which case every call
            // throws before anything is stored.
            throw UnsupportedOperationException(TestData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The flag is stored even when false, so a reader of this Bundle always finds the key and
        // never needs the default.
        result.putBoolean("isPreviewTest", this.isPreviewTest)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(TestData::class.java)) {
            result.set("testData", this.testData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TestData::class.java)) {
            result.set("testData", this.testData as Serializable)
        } else {
            throw UnsupportedOperationException(TestData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("isPreviewTest", this.isPreviewTest)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TestTipsFragmentArgs {
            // The class loader is set before get so that the stored Parcelable or Serializable
            // value can be rebuilt with this app's classes.
            bundle.classLoader = TestTipsFragmentArgs::class.java.classLoader
            val __testData : TestData?
            if (bundle.containsKey("testData")) {
                if (Parcelable::class.java.isAssignableFrom(TestData::class.java) ||
                        Serializable::class.java.isAssignableFrom(TestData::class.java)) {
                    // Casting to a nullable type lets a stored null through here, so the explicit
                    // check below can report it with a clear message.
                    __testData = bundle.get("testData") as TestData?
                } else {
                    throw UnsupportedOperationException(TestData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__testData == null) {
                    throw IllegalArgumentException("Argument \"testData\" is marked as non-null but was passed a null value.")
                }
            } else {
                // testData has no default value, so an absent key is an error rather than a
                // fallback.
                throw IllegalArgumentException("Required argument \"testData\" is missing and does not have an android:defaultValue")
            }
            val __isPreviewTest : Boolean
            if (bundle.containsKey("isPreviewTest")) {
                __isPreviewTest = bundle.getBoolean("isPreviewTest")
            } else {
                // This matches the constructor default, so a Bundle without the key yields the
                // same result as TestTipsFragmentArgs(testData).
                __isPreviewTest = false
            }
            return TestTipsFragmentArgs(__testData, __isPreviewTest)
        }
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TestTipsFragmentArgs {
            val __testData : TestData?
            if (savedStateHandle.contains("testData")) {
                if (
                    Parcelable::class.java.isAssignableFrom(TestData::class.java) ||
                    Serializable::class.java.isAssignableFrom(TestData::class.java)
                ) {
                    // contains was already checked, so a null here means a null was stored under
                    // the key, not that the key is missing.
                    __testData = savedStateHandle.get<TestData?>("testData") 
                } else {
                    throw UnsupportedOperationException(TestData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__testData == null) {
                    throw IllegalArgumentException("Argument \"testData\" is marked as" +
                            " non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"testData\" is missing and" +
                        " does not have an android:defaultValue")
            }
            val __isPreviewTest : Boolean?
            if (savedStateHandle.contains("isPreviewTest")) {
                // In fromBundle, getBoolean turns a stored null into false, but here a null stored
                // under this key is rejected instead.
                __isPreviewTest = savedStateHandle["isPreviewTest"]
                if (__isPreviewTest == null) {
                    throw IllegalArgumentException("Argument \"isPreviewTest\" of type boolean" +
                            " does not support null values")
                }
            } else {
                // This is the same default as in the constructor and in fromBundle.
                __isPreviewTest = false
            }
            return TestTipsFragmentArgs(__testData, __isPreviewTest)
        }
    }
}
