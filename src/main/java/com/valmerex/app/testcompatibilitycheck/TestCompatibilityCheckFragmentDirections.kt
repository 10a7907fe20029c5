/*
 * Builds the navigation from the compatibility check screen to the test tips screen. The
 * companion's redirectToTestTipsScreen is the only way to obtain it; it wraps testData and
 * isPreviewTest in a private NavDirections whose arguments bundle is rebuilt on each read.
 */
package com.valmerex.app.testcompatibilitycheck

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.valmerex.app.R
import com.valmerex.app.testtasks.TestData

import java.io.Serializable

class TestCompatibilityCheckFragmentDirections private constructor() {
    private data class RedirectToTestTipsScreen(
        val testData: TestData,
        val isPreviewTest: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.redirectToTestTipsScreen


        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Same Parcelable-first order and "testData" key as
                // TestCompatibilityCheckFragmentArgs.toBundle.
                if (Parcelable::class.java.isAssignableFrom(TestData::class.java)) {
                    result.putParcelable("testData", this.testData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TestData::class.java)) {
                    result.putSerializable("testData", this.testData as Serializable)
                } else {
                    throw UnsupportedOperationException(TestData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Written unconditionally, so the default false still appears as an explicit key.
                result.putBoolean("isPreviewTest", this.isPreviewTest)
                return result
            }

    }

    companion object {
        /**
         * Callers passing only testData get isPreviewTest = false.
         */
        fun redirectToTestTipsScreen(testData: TestData, isPreviewTest: Boolean = false): NavDirections =
                RedirectToTestTipsScreen(testData, isPreviewTest)
    }
}
