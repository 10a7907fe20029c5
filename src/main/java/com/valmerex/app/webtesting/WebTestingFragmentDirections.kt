/*
 * Builds the navigation requests that leave the web testing screen. Each companion factory wraps
 * its parameters in a private data class that implements NavDirections, pairing a fixed action
 * resource id with a Bundle of named arguments. Callers get only the NavDirections interface, so
 * the concrete classes stay hidden. The Bundle is built anew on every read of arguments.
 */
package com.valmerex.app.webtesting

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.valmerex.app.R
import com.valmerex.app.testtasks.TestData
import com.valmerex.app.testtasks.TestTaskResult
import java.io.Serializable

/**
 * The private constructor means the type is used only through its companion factories.
 */
class WebTestingFragmentDirections private constructor() {
    private data class RedirectToPostTestFragment(
        val deviceInfoJson: String,
        val testData: TestData,
        val testTaskResults: Array<TestTaskResult>,
        val isPreviewTest: Boolean = false,
        val recordingDirectory: String? = null,
    ) : NavDirections {
        override val actionId: Int = R.id.redirectToPostTestFragment

        /**
         * TestData's class is checked against Parcelable first and then Serializable, so a type
         * that implements both is stored as a Parcelable, and the cast in the chosen branch rests
         * on that check. If neither applies, the UnsupportedOperationException is thrown when
         * arguments is read, not when the request is created.
         */
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("deviceInfoJson", this.deviceInfoJson)
                if (Parcelable::class.java.isAssignableFrom(TestData::class.java)) {
                    result.putParcelable("testData", this.testData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TestData::class.java)) {
                    result.putSerializable("testData", this.testData as Serializable)
                } else {
                    throw UnsupportedOperationException(TestData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putBoolean("isPreviewTest", this.isPreviewTest)
                result.putParcelableArray("testTaskResults", this.testTaskResults)
                // When recordingDirectory is null, putString still writes the key with a null
                // value instead of leaving it out. The same holds for token in the login request.
                result.putString("recordingDirectory", this.recordingDirectory)
                return result
            }
    }

    private data class RedirectToTestFinishedFragment(
        val isPreview: Boolean,
        val testId: Int,
    ) : NavDirections {
        override val actionId: Int = R.id.redirectToTestFinishedFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isPreview", this.isPreview)
                result.putInt("testId", this.testId)
                return result
            }
    }

    private data class RedirectToLoginScreen(
        val token: String? = null,
    ) : NavDirections {
        override val actionId: Int = R.id.redirectToLoginScreen

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("token", this.token)
                return result
            }
    }

    companion object {
        /**
         * isPreviewTest and recordingDirectory default to false and null, so callers may pass just
         * the first three values.
         */
        fun redirectToPostTestFragment(
            deviceInfoJson: String,
            testData: TestData,
            testTaskResults: Array<TestTaskResult>,
            isPreviewTest: Boolean = false,
            recordingDirectory: String? = null,
        ): NavDirections = RedirectToPostTestFragment(deviceInfoJson, testData, testTaskResults,
                isPreviewTest, recordingDirectory)

        fun redirectToTestFinishedFragment(isPreview: Boolean, testId: Int): NavDirections =
                RedirectToTestFinishedFragment(isPreview, testId)

        fun redirectToLoginScreen(token: String? = null): NavDirections =
                RedirectToLoginScreen(token)
    }
}
