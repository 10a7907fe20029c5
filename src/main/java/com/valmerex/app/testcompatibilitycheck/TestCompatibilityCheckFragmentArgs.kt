/*
 * Moves the one required TestData value between a typed object and a Bundle or SavedStateHandle,
 * always under the key "testData". toBundle and toSavedStateHandle write it, and fromBundle and
 * fromSavedStateHandle read it back with the same key, so a value written by one side is found by
 * the other. Readers throw IllegalArgumentException when the key is absent or holds null. Every
 * method throws UnsupportedOperationException if TestData implements neither Parcelable nor
 * Serializable.
 */
package com.valmerex.app.testcompatibilitycheck

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.valmerex.app.testtasks.TestData

import java.io.Serializable

/**
 * testData is non-null with no default, so the factories below reject a missing or null entry
 * instead of filling one in.
 */
data class TestCompatibilityCheckFragmentArgs(
    val testData: TestData
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a TestData implementing both is stored
        // with putParcelable; the test is on the declared class, not the runtime object.
        if (Parcelable::class.java.isAssignableFrom(TestData::class.java)) {
            result.putParcelable("testData", this.testData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TestData::class.java)) {
            result.putSerializable("testData", this.testData as Serializable)
        } else {
            throw UnsupportedOperationException(TestData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // Same Parcelable-first choice as toBundle, so both writers store the same form.
        if (Parcelable::class.java.isAssignableFrom(TestData::class.java)) {
            result.set("testData", this.testData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TestData::class.java)) {
            result.set("testData", this.testData as Serializable)
        } else {
            throw UnsupportedOperationException(TestData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TestCompatibilityCheckFragmentArgs {
            // Pointing the bundle at the app's class loader lets it unmarshal TestData, a class
            // the default loader may not resolve.
            bundle.classLoader = TestCompatibilityCheckFragmentArgs::class.java.classLoader
            val __testData : TestData?
            if (bundle.containsKey("testData")) {
                if (Parcelable::class.java.isAssignableFrom(TestData::class.java) ||
                        Serializable::class.java.isAssignableFrom(TestData::class.java)) {
                    // bundle.get returns the stored value whether it was put as parcelable or
                    // serializable, so one cast covers both; a value of any other type throws
                    // ClassCastException here.
                    __testData = bundle.get("testData") as TestData?
                } else {
                    throw UnsupportedOperationException(TestData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Reached when the key exists but maps to null, for example after
                // putParcelable("testData", null).
                if (__testData == null) {
                    throw IllegalArgumentException("Argument \"testData\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"testData\" is missing and does not have an android:defaultValue")
            }
            return TestCompatibilityCheckFragmentArgs(__testData)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                TestCompatibilityCheckFragmentArgs {
            val __testData : TestData?
            if (savedStateHandle.contains("testData")) {
                if (Parcelable::class.java.isAssignableFrom(TestData::class.java) ||
                        Serializable::class.java.isAssignableFrom(TestData::class.java)) {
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
            return TestCompatibilityCheckFragmentArgs(__testData)
        }
    }
}
