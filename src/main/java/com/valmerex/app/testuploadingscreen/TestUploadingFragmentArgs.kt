/*
 * Carries the upload screen's three navigation arguments and converts them to and from a Bundle or
 * a SavedStateHandle. The write methods (toBundle, toSavedStateHandle) and the read methods
 * (fromBundle, fromSavedStateHandle) must agree on the keys "testData", "recordingDirectory" and
 * "latestKnownUploadProgress". testData and recordingDirectory are required and must be non-null.
 * Progress falls back to 0 when its key is absent. How testData is stored is decided at runtime by
 * reflection, depending on whether TestData implements Parcelable or Serializable.
 */
package com.valmerex.app.testuploadingscreen

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.valmerex.app.testtasks.TestData
import java.io.Serializable

data class TestUploadingFragmentArgs(
    val testData: TestData,
    val recordingDirectory: String,
    val latestKnownUploadProgress: Int = 0
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a TestData implementing both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(TestData::class.java)) {
            result.putParcelable("testData", this.testData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TestData::class.java)) {
            result.putSerializable("testData", this.testData as Serializable)
        } else {
            // Reached only when TestData implements neither interface; it throws before any key
            // has been written to the result.
            throw UnsupportedOperationException(TestData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("recordingDirectory", this.recordingDirectory)
        // The progress is always written, even when it is 0, so fromBundle reads back the stored
        // value instead of taking its own default.
        result.putInt("latestKnownUploadProgress", this.latestKnownUploadProgress)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(TestData::class.java)) {
            // SavedStateHandle.set accepts only types a Bundle can hold, hence the same
            // Parcelable-or-Serializable choice as toBundle.
            result.set("testData", this.testData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TestData::class.java)) {
            result.set("testData", this.testData as Serializable)
        } else {
            throw UnsupportedOperationException(TestData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("recordingDirectory", this.recordingDirectory)
        result.set("latestKnownUploadProgress", this.latestKnownUploadProgress)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TestUploadingFragmentArgs {
            // Unparceling a custom class such as TestData needs this class loader; without it,
            // reading the Parcelable can fail with a class-not-found error.
            bundle.classLoader = TestUploadingFragmentArgs::class.java.classLoader
            val __testData : TestData?
            if (bundle.containsKey("testData")) {
                if (Parcelable::class.java.isAssignableFrom(TestData::class.java) ||
                        Serializable::class.java.isAssignableFrom(TestData::class.java)) {
                    // bundle.get is untyped, and the nullable cast lets a stored null through to
                    // the check below; a value of any other type throws ClassCastException here.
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
            val __recordingDirectory : String?
            if (bundle.containsKey("recordingDirectory")) {
                // getString returns null both for an explicit null and for a non-String value
                // under this key, and both cases are rejected.
                __recordingDirectory = bundle.getString("recordingDirectory")
                if (__recordingDirectory == null) {
                    throw IllegalArgumentException("Argument \"recordingDirectory\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"recordingDirectory\" is missing and does not have an android:defaultValue")
            }
            val __latestKnownUploadProgress : Int
            // For example, a bundle holding only testData and recordingDirectory yields a progress
            // of 0.
            if (bundle.containsKey("latestKnownUploadProgress")) {
                __latestKnownUploadProgress = bundle.getInt("latestKnownUploadProgress")
            } else {
                __latestKnownUploadProgress = 0
            }
            return TestUploadingFragmentArgs(__testData, __recordingDirectory, __latestKnownUploadProgress)
        }
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TestUploadingFragmentArgs {
            val __testData : TestData?
            if (savedStateHandle.contains("testData")) {
                if (Parcelable::class.java.isAssignableFrom(TestData::class.java) ||
                        Serializable::class.java.isAssignableFrom(TestData::class.java)) {
                    // The typed get is an unchecked cast, so a wrong value type surfaces only
                    // where __testData is later used as TestData.
                    __testData = savedStateHandle.get<TestData?>("testData")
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
            val __recordingDirectory : String?
            if (savedStateHandle.contains("recordingDirectory")) {
                __recordingDirectory = savedStateHandle.get<String?>("recordingDirectory")
                if (__recordingDirectory == null) {
                    throw IllegalArgumentException("Argument \"recordingDirectory\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"recordingDirectory\" is missing and does not have an android:defaultValue")
            }
            // Nullable here, unlike in fromBundle, because the handle can hold an explicit null; a
            // present key with a null value is rejected instead of defaulting to 0.
            val __latestKnownUploadProgress : Int?
            if (savedStateHandle.contains("latestKnownUploadProgress")) {
                __latestKnownUploadProgress = savedStateHandle.get<Int?>("latestKnownUploadProgress")
                if (__latestKnownUploadProgress == null) {
                    throw IllegalArgumentException("Argument \"latestKnownUploadProgress\" of type integer does not support null values")
                }
            } else {
                __latestKnownUploadProgress = 0
            }
            return TestUploadingFragmentArgs(__testData, __recordingDirectory, __latestKnownUploadProgress)
        }
    }
}
