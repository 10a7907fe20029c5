/*
 * Holds the three navigation arguments of the test-in-progress screen and converts them to and
 * from a Bundle or a SavedStateHandle under the keys "testData", "isPreview" and "packageName".
 * toBundle and toSavedStateHandle write all three keys. fromBundle and fromSavedStateHandle read
 * them back in the same order and throw IllegalArgumentException when a key is absent or a
 * non-null value is null. testData is stored as Parcelable or Serializable, depending on which
 * interface TestData implements at runtime. If it implements neither, every method throws
 * UnsupportedOperationException. The key strings must stay identical across the write and read
 * paths.
 */
package com.valmerex.app.apptesting.screens.testinprogress

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.valmerex.app.testtasks.TestData

import java.io.Serializable

data class ApplicationTestInProgressFragmentArgs(
    val testData: TestData,
    val isPreview: Boolean,
    val packageName: String
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a TestData that implements both interfaces is stored as
        // Parcelable. The read side does not care which form was used, because it only casts the
        // value back to TestData.
        if (Parcelable::class.java.isAssignableFrom(TestData::class.java)) {
            result.putParcelable("testData", this.testData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TestData::class.java)) {
            result.putSerializable("testData", this.testData as Serializable)
        } else {
            throw UnsupportedOperationException(TestData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        // Unlike testData, the Boolean and String values need no interface check because Bundle
        // has typed setters for them.
        result.putBoolean("isPreview", this.isPreview)
        result.putString("packageName", this.packageName)
        return result
    }

    /**
     * Mirrors toBundle key for key, so that fromSavedStateHandle can read the result back.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(TestData::class.java)) {
            result.set("testData", this.testData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TestData::class.java)) {
            result.set("testData", this.testData as Serializable)
        } else {
            throw UnsupportedOperationException(TestData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        result.set("isPreview", this.isPreview)
        result.set("packageName", this.packageName)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ApplicationTestInProgressFragmentArgs {
            // Sets the class loader before any value is read, so that the bundle can unmarshal
            // TestData with this app's classes instead of a default loader that may not know them.
            bundle.classLoader = ApplicationTestInProgressFragmentArgs::class.java.classLoader
            // Presence is checked before null, so a missing key and a key explicitly mapped to
            // null give different error messages.
            if (!bundle.containsKey("testData")) {
                throw IllegalArgumentException("Required argument \"testData\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(TestData::class.java) && !Serializable::class.java.isAssignableFrom(
                    TestData::class.java
                )
            ) {
                throw UnsupportedOperationException(TestData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            } else {
                // The cast throws ClassCastException if some other type was stored under
                // "testData". A stored null passes the cast and is rejected just below.
                val testData = bundle["testData"] as TestData?
                if (testData == null) {
                    throw IllegalArgumentException("Argument \"testData\" is marked as non-null but was passed a null value.")
                } else if (!bundle.containsKey("isPreview")) {
                    throw IllegalArgumentException("Required argument \"isPreview\" is missing and does not have an android:defaultValue")
                } else {
                    // The key was already confirmed present. A value stored as null or as a
                    // non-Boolean would still come back as false here rather than throwing.
                    val isPreview = bundle.getBoolean("isPreview")
                    if (!bundle.containsKey("packageName")) {
                        throw IllegalArgumentException("Required argument \"packageName\" is missing and does not have an android:defaultValue")
                    } else {
                        val packageName = bundle.getString("packageName")
                        if (packageName == null) {
                            throw IllegalArgumentException("Argument \"packageName\" is marked as non-null but was passed a null value.")
                        } else {
                            return ApplicationTestInProgressFragmentArgs(testData, isPreview, packageName)
                        }
                    }
                }
            }
        }

        /**
         * Follows the same order of checks as fromBundle, but reads from a SavedStateHandle, which
         * needs no class loader setup.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ApplicationTestInProgressFragmentArgs {
            if (!savedStateHandle.contains("testData")) {
                throw IllegalArgumentException("Required argument \"testData\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(TestData::class.java) && !Serializable::class.java.isAssignableFrom(
                    TestData::class.java
                )
            ) {
                throw UnsupportedOperationException(TestData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            } else {
                val testData = savedStateHandle.get<TestData?>("testData")
                if (testData == null) {
                    throw IllegalArgumentException("Argument \"testData\" is marked as non-null but was passed a null value")
                } else if (!savedStateHandle.contains("isPreview")) {
                    throw IllegalArgumentException("Required argument \"isPreview\" is missing and does not have an android:defaultValue")
                } else {
                    // Unlike fromBundle, a null stored under "isPreview" is rejected here instead
                    // of being read as false.
                    val isPreview = savedStateHandle.get<Boolean?>("isPreview") ?: throw IllegalArgumentException(
                            "Argument \"isPreview\" of type boolean does not support null values"
                        )
                    if (!savedStateHandle.contains("packageName")) {
                        throw IllegalArgumentException("Required argument \"packageName\" is missing and does not have an android:defaultValue")
                    } else {
                        // A present key holding null fails below, so an empty string is the
                        // smallest packageName accepted.
                        val packageName = savedStateHandle.get<String?>("packageName")
                        if (packageName == null) {
                            throw IllegalArgumentException("Argument \"packageName\" is marked as non-null but was passed a null value")
                        } else {
                            return ApplicationTestInProgressFragmentArgs(testData, isPreview, packageName)
                        }
                    }
                }
            }
        }
    }
}
