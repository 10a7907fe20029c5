/*
 * Holds the two navigation arguments of the finished-test screen and converts them to and from a
 * Bundle or a SavedStateHandle, using the keys "isPreview" and "testId" in both directions. The
 * writing methods always store both keys. The reading factories require both keys and throw
 * IllegalArgumentException when either one is absent. As a result, a Bundle made by toBundle reads
 * back into an equal instance.
 */
package com.valmerex.app.testfinish

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class TestFinishedFragmentArgs(
    public val isPreview: Boolean,
    public val testId: Int,
) : NavArgs {
    public fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isPreview", this.isPreview)
        result.putInt("testId", this.testId)
        return result
    }

    public fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("isPreview", this.isPreview)
        result.set("testId", this.testId)
        return result
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): TestFinishedFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader = TestFinishedFragmentArgs::class.java.classLoader
            val __isPreview : Boolean
            // The key is checked first because getBoolean returns false for a missing key, which
            // could not be told apart from a real false. For the same reason, getInt would return
            // 0 for a missing testId.
            if (bundle.containsKey("isPreview")) {
                __isPreview = bundle.getBoolean("isPreview")
            } else {
                throw IllegalArgumentException("Required argument \"isPreview\" is missing and does not have an android:defaultValue")
            }
            val __testId : Int
            if (bundle.containsKey("testId")) {
                __testId = bundle.getInt("testId")
            } else {
                throw IllegalArgumentException("Required argument \"testId\" is missing and does not have an android:defaultValue")
            }
            return TestFinishedFragmentArgs(__isPreview, __testId)
        }

        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TestFinishedFragmentArgs {
            val __isPreview : Boolean?
            if (savedStateHandle.contains("isPreview")) {
                // A SavedStateHandle can hold a key whose value is null. In that case contains is
                // true but the read gives null, so a null value is rejected separately from a
                // missing key.
                __isPreview = savedStateHandle["isPreview"]
                if (__isPreview == null) {
                    throw IllegalArgumentException("Argument \"isPreview\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"isPreview\" is missing and does not have an android:defaultValue")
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
            // Both values are known to be non-null at this point, because every null or missing
            // path above throws.
            return TestFinishedFragmentArgs(__isPreview, __testId)
        }
    }
}
