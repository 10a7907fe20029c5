/*
 * Builds the navigation actions available from the test list: pre-test questions, test tips,
 * compatibility check and login. Each private data class pairs an R.id action with a Bundle that
 * is rebuilt on every read of arguments. The private constructor and private classes leave the
 * companion functions as the only entry point, and callers get back a plain NavDirections.
 */
package com.valmerex.app.availabletests

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.valmerex.app.R
import com.valmerex.app.model.TestCardsData
import com.valmerex.app.testtasks.TestData
import java.io.Serializable

class AvailableTestsFragmentDirections private constructor() {
    private data class RedirectToPreTestQuestionsScreen(
        val questionsList: Array<TestCardsData.ModelScreener>,
        val testId: Int,
        val isPreviewTest: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.redirectToPreTestQuestionsScreen

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Passing Array<ModelScreener> here compiles only because ModelScreener is a
                // Parcelable subtype.
                result.putParcelableArray("questionsList", this.questionsList)
                result.putBoolean("isPreviewTest", this.isPreviewTest)
                result.putInt("testId", this.testId)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is RedirectToPreTestQuestionsScreen) return false
            // Arrays compare by identity, so two instances built from separate arrays with equal
            // contents are unequal. hashCode hashes the contents, which stays consistent with this
            // because the same array always has the same contents.
            if (questionsList as Any? != other.questionsList as Any?) return false
            if (isPreviewTest != other.isPreviewTest) return false
            if (testId != other.testId) return false
            return true
        }

        override fun hashCode(): Int {
            // Example: with an array hash h, testId 7 and isPreviewTest true, the result is (31*h
            // + 7)*31 + 1.
            var result = java.util.Arrays.hashCode(questionsList)
            result = 31 * result + testId
            result = 31 * result + if (isPreviewTest) 1 else 0
            return result
        }

        override fun toString(): String {
            // contentToString prints each element rather than the array's identity hash.
            return "RedirectToPreTestQuestionsScreen(questionsList=" +
                    "${questionsList.contentToString()}, testId=$testId, isPreviewTest=$isPreviewTest)"
        }
    }

    private data class RedirectToTestTipsScreen(
        val testData: TestData,
        val isPreviewTest: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.redirectToTestTipsScreen

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // If TestData implements neither interface, the exception is thrown when arguments
                // is read during navigation, not when the direction is created.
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
    }

    private data class RedirectToTestCompatibilityCheckScreen(
        val testData: TestData
    ) : NavDirections {
        override val actionId: Int = R.id.redirectToTestCompatibilityCheckScreen

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Stores the same testData entry as the tips action, but without an isPreviewTest
                // flag.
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
    }

    private data class RedirectToLoginScreen(
        val token: String? = null
    ) : NavDirections {
        override val actionId: Int = R.id.redirectToLoginScreen

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // A null token is still written, so the destination sees a "token" key whose value
                // is null.
                result.putString("token", this.token)
                return result
            }
    }

    companion object {
        /**
         * isPreviewTest defaults to false, so callers pass it only for preview runs.
         */
        fun redirectToPreTestQuestionsScreen(
            questionsList: Array<TestCardsData.ModelScreener>,
            testId: Int,
            isPreviewTest: Boolean = false
        ): NavDirections = RedirectToPreTestQuestionsScreen(questionsList, testId, isPreviewTest)

        fun redirectToTestTipsScreen(
            testData: TestData,
            isPreviewTest: Boolean = false
        ): NavDirections = RedirectToTestTipsScreen(testData, isPreviewTest)

        fun redirectToTestCompatibilityCheckScreen(testData: TestData): NavDirections =
            RedirectToTestCompatibilityCheckScreen(testData)

        fun redirectToLoginScreen(token: String? = null): NavDirections =
            RedirectToLoginScreen(token)
    }
}
