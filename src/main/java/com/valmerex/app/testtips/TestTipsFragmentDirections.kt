/*
 * Builds NavDirections for three navigation actions. Each one pairs an action id from R.id with an
 * argument Bundle that carries the TestData under "testData" plus a boolean flag. The private
 * constructor and private data classes mean callers get instances only through the companion
 * factory functions, which return them typed as NavDirections. The flag key differs by action:
 * "isPreviewTest" for the recording validation action and "isPreview" for the other two. The
 * receiving screen must read exactly those names.
 */
package com.valmerex.app.testtips

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.valmerex.app.R
import com.valmerex.app.testtasks.TestData
import java.io.Serializable

class TestTipsFragmentDirections private constructor() {
    private data class RedirectToRecordingValidationFragment(
        val testData: TestData,
        val isPreviewTest: Boolean = false
    ) : NavDirections {
        /**
         * The Bundle is rebuilt on every read of arguments from the current fields. TestData is
         * stored as Parcelable first, then Serializable, and construction throws if TestData is
         * neither.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(TestData::class.java)) {
                result.putParcelable("testData", this.testData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(TestData::class.java)) {
                result.putSerializable("testData", this.testData as Serializable)
            } else {
                throw UnsupportedOperationException(TestData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putBoolean("isPreviewTest", this.isPreviewTest)
            return result
        }

        /**
         * The action id selects the navigation action. The Bundle keys above must match what that
         * action's destination reads.
         */
        override val actionId: Int get() = R.id.redirectToRecordingValidationFragment
    }

    /**
     * Unlike the recording validation action, this one stores its flag under "isPreview".
     */
    private data class RedirectToToWebTestFragment(
        val testData: TestData,
        val isPreview: Boolean = false
    ) : NavDirections {
        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(TestData::class.java)) {
                result.putParcelable("testData", this.testData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(TestData::class.java)) {
                result.putSerializable("testData", this.testData as Serializable)
            } else {
                throw UnsupportedOperationException(TestData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The flag is always written, so the destination sees false rather than a missing key
            // when no flag was given.
            result.putBoolean("isPreview", this.isPreview)
            return result
        }

        override val actionId: Int get() = R.id.redirectToToWebTestFragment
    }

    /**
     * isPreview has no default here, so callers of this action must always pass the flag.
     */
    private data class RedirectToAppTestingFragment(
        val testData: TestData,
        val isPreview: Boolean
    ) : NavDirections {
        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(TestData::class.java)) {
                result.putParcelable("testData", this.testData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(TestData::class.java)) {
                result.putSerializable("testData", this.testData as Serializable)
            } else {
                throw UnsupportedOperationException(TestData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putBoolean("isPreview", this.isPreview)
            return result
        }

        override val actionId: Int get() = R.id.redirectToAppTestingFragment
    }

    companion object {
        /**
         * isPreviewTest defaults to false, so redirectToRecordingValidationFragment(data) sends
         * false under "isPreviewTest".
         */
        fun redirectToRecordingValidationFragment(testData: TestData, isPreviewTest: Boolean =
                false): NavDirections = RedirectToRecordingValidationFragment(testData,
                isPreviewTest)

        fun redirectToToWebTestFragment(testData: TestData, isPreview: Boolean = false): NavDirections =
                RedirectToToWebTestFragment(testData, isPreview)

        /**
         * This is the only factory without a default flag, mirroring the required isPreview field
         * of its data class.
         */
        fun redirectToAppTestingFragment(testData: TestData, isPreview: Boolean): NavDirections =
                RedirectToAppTestingFragment(testData, isPreview)
    }
}
