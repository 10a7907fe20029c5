/*
 * Carries the five arguments of the post-test screen and converts them to and from a Bundle or a
 * SavedStateHandle under fixed string keys. toBundle and toSavedStateHandle write each field under
 * its property name, and fromBundle and fromSavedStateHandle read the same keys back, so a key
 * renamed on one side breaks the other. deviceInfoJson, testData and testTaskResults are required,
 * and a missing key or a null value for them throws IllegalArgumentException. isPreviewTest falls
 * back to false and recordingDirectory to null. testData is stored as Parcelable or Serializable
 * depending on which interface TestData implements.
 */
package com.valmerex.app.posttests

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.valmerex.app.testtasks.TestData
import com.valmerex.app.testtasks.TestTaskResult
import java.io.Serializable

data class PostTestFragmentArgs(
    val deviceInfoJson: String,
    val testData: TestData,
    val testTaskResults: Array<TestTaskResult>,
    val isPreviewTest: Boolean = false,
    val recordingDirectory: String? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("deviceInfoJson", this.deviceInfoJson)
        // The check runs on the TestData class rather than on the instance, so every call takes
        // the same branch, and Parcelable wins if TestData implements both.
        if (Parcelable::class.java.isAssignableFrom(TestData::class.java)) {
            result.putParcelable("testData", this.testData as Parcelable)
        } else
        if (Serializable::class.java.isAssignableFrom(TestData::class.java)) {
            result.putSerializable("testData", this.testData as Serializable)
        } else {
            // Reached only when TestData implements neither interface, in which case no bundle can
            // be built at all.
            throw UnsupportedOperationException(TestData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("isPreviewTest", this.isPreviewTest)
        // The array is stored as Parcelables, and fromBundle rebuilds a typed array from it
        // element by element.
        result.putParcelableArray("testTaskResults", this.testTaskResults as Array<out Parcelable>)
        result.putString("recordingDirectory", this.recordingDirectory)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["deviceInfoJson"] = this.deviceInfoJson
        if (Parcelable::class.java.isAssignableFrom(TestData::class.java)) {
            result["testData"] = this.testData as Parcelable
        } else
        if (Serializable::class.java.isAssignableFrom(TestData::class.java)) {
            result["testData"] = this.testData as Serializable
        } else {
            throw UnsupportedOperationException(TestData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result["isPreviewTest"] = this.isPreviewTest
        // The array goes in with its own element type, and the reader copies it into a new
        // Array<TestTaskResult> all the same.
        result["testTaskResults"] = this.testTaskResults
        result["recordingDirectory"] = this.recordingDirectory
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PostTestFragmentArgs {
            // Setting the class loader before any read lets the Bundle unparcel app classes such
            // as TestData and TestTaskResult, which can otherwise fail with a class-not-found
            // error.
            bundle.classLoader = PostTestFragmentArgs::class.java.classLoader
            val __deviceInfoJson : String?
            if (bundle.containsKey("deviceInfoJson")) {
                __deviceInfoJson = bundle.getString("deviceInfoJson")
                // A present key that holds null is rejected just like an absent one, because the
                // property is non-null.
                if (__deviceInfoJson == null) {
                    throw IllegalArgumentException("Argument \"deviceInfoJson\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"deviceInfoJson\" is missing and does not have an android:defaultValue")
            }
            val __testData: TestData?
            if (bundle.containsKey("testData")) {
                if (Parcelable::class.java.isAssignableFrom(TestData::class.java) ||
                        Serializable::class.java.isAssignableFrom(TestData::class.java)) {
                    // get returns whatever was stored, so data written with either putParcelable
                    // or putSerializable is accepted, and the cast throws ClassCastException for
                    // any other type.
                    __testData = bundle.get("testData") as TestData?
                } else {
                    throw UnsupportedOperationException(TestData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__testData == null) {
                    throw IllegalArgumentException("Argument \"testData\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"testData\" is missing and does not have an android:defaultValue")
            }
            val __isPreviewTest : Boolean
            if (bundle.containsKey("isPreviewTest")) {
                // getBoolean yields false when the stored value is not a Boolean, so a present but
                // null entry becomes false here instead of throwing.
                __isPreviewTest = bundle.getBoolean("isPreviewTest")
            } else {
                __isPreviewTest = false
            }
            val __testTaskResults : Array<TestTaskResult>?
            if (bundle.containsKey("testTaskResults")) {
                val __array = bundle.getParcelableArray("testTaskResults")
                if (__array != null ) {
                    // JVM arrays keep their element type at runtime, so the Parcelable[] from the
                    // bundle cannot be cast wholesale to Array<TestTaskResult>, and each element
                    // is cast and copied instead. A 3-element input gives a new 3-element array in
                    // the same order, and any element that is not a TestTaskResult throws
                    // ClassCastException.
                    __testTaskResults = Array(__array.size) { 
                        __array[it] as TestTaskResult
                    }
                } else {
                    throw IllegalArgumentException("Argument \"testTaskResults\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"testTaskResults\" is missing and does not have an android:defaultValue")
            }
            val __recordingDirectory : String?
            if (bundle.containsKey("recordingDirectory")) {
                // Unlike the required strings, a null stored here is kept as null.
                __recordingDirectory = bundle.getString("recordingDirectory")
            } else {
                __recordingDirectory = null
            }
            return PostTestFragmentArgs(__deviceInfoJson, __testData, __testTaskResults, __isPreviewTest, __recordingDirectory)
        }

        /**
         * Mirrors fromBundle with the same keys and fallbacks, but reads through the handle's
         * generic get and sets no class loader.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PostTestFragmentArgs {
            val __deviceInfoJson : String?
            if (savedStateHandle.contains("deviceInfoJson")) {
                __deviceInfoJson = savedStateHandle["deviceInfoJson"]
                if (__deviceInfoJson == null) {
                    throw IllegalArgumentException("Argument \"deviceInfoJson\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"deviceInfoJson\" is missing and does not have an android:defaultValue")
            }
            val __testData: TestData?
            if (savedStateHandle.contains("testData")) {
                if (Parcelable::class.java.isAssignableFrom(TestData::class.java) ||
                        Serializable::class.java.isAssignableFrom(TestData::class.java)) {
                    __testData = savedStateHandle["testData"]
                } else {
                    throw UnsupportedOperationException(TestData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__testData == null) {
                    throw IllegalArgumentException("Argument \"testData\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"testData\" is missing and does not have an android:defaultValue")
            }
            val __isPreviewTest : Boolean?
            if (savedStateHandle.contains("isPreviewTest")) {
                __isPreviewTest = savedStateHandle["isPreviewTest"]
                // The handle holds boxed values, so a present null Boolean is caught explicitly
                // here, whereas fromBundle turns it into false.
                if (__isPreviewTest == null) {
                    throw IllegalArgumentException("Argument \"isPreviewTest\" of type boolean does not support null values")
                }
            } else {
                __isPreviewTest = false
            }
            val __testTaskResults : Array<TestTaskResult>?
            if (savedStateHandle.contains("testTaskResults")) {
                val __array = savedStateHandle.get<Array<Parcelable>?>("testTaskResults")
                if (__array != null ) {
                    // Same per-element copy as in fromBundle, and an empty array gives an empty
                    // result.
                    __testTaskResults = Array(__array.size) { 
                        __array[it] as TestTaskResult
                    }
                } else {
                    throw IllegalArgumentException("Argument \"testTaskResults\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"testTaskResults\" is missing and does not have an android:defaultValue")
            }
            val __recordingDirectory : String?
            if (savedStateHandle.contains("recordingDirectory")) {
                __recordingDirectory = savedStateHandle["recordingDirectory"]
            } else {
                __recordingDirectory = null
            }
            return PostTestFragmentArgs(__deviceInfoJson, __testData, __testTaskResults, __isPreviewTest, __recordingDirectory)
        }
    }
}
