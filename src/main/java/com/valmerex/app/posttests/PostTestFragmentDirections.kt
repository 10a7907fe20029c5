/*
 * Builds the NavDirections for the three navigation actions that leave the post-test screen. Each
 * private data class pairs a fixed action id with a Bundle built from its constructor values. The
 * outer constructor and the classes are private, so callers reach them only through the companion
 * factories, which return plain NavDirections. The key strings written into each Bundle are the
 * names the receiving side has to read.
 */
package com.valmerex.app.posttests

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.valmerex.app.R
import com.valmerex.app.testtasks.TestData
import java.io.Serializable

class PostTestFragmentDirections private constructor() {
    /**
     * Because this is a data class, two directions with equal isPreview and testId are equal, for
     * example (false, 7) and (false, 7).
     */
    private data class RedirectToTestFinishedFragment(val isPreview: Boolean, val testId: Int) : NavDirections {
        override val actionId = R.id.redirectToTestFinishedFragment

        /**
         * This getter creates a new Bundle on every read, so a caller that changes one Bundle does
         * not change the next one.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                putBoolean("isPreview", this@RedirectToTestFinishedFragment.isPreview)
                putInt("testId", this@RedirectToTestFinishedFragment.testId)
            }
    }

    private data class RedirectToTestUploadingFragment(
        val testData: TestData,
        val recordingDirectory: String,
        val latestKnownUploadProgress: Int = 0
    ) : NavDirections {
        override val actionId = R.id.redirectToTestUploadingFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                // The check runs at runtime when arguments is read. Parcelable wins if TestData
                // implements both interfaces, and if it implements neither, the exception is
                // thrown on that read rather than when the direction is built.
                if (Parcelable::class.java.isAssignableFrom(TestData::class.java)) {
                    putParcelable("testData", this@RedirectToTestUploadingFragment.testData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TestData::class.java)) {
                    putSerializable("testData", this@RedirectToTestUploadingFragment.testData as Serializable)
                } else {
                    throw UnsupportedOperationException(TestData::class.java.name +
                            " must implement Parcelable or Serializable or must" +
                            " be an Enum.")
                }
                putString("recordingDirectory", this@RedirectToTestUploadingFragment.recordingDirectory)
                // Callers that omit the progress send 0.
                putInt("latestKnownUploadProgress", this@RedirectToTestUploadingFragment.latestKnownUploadProgress)
            }
    }

    private data class RedirectToLoginScreen(val token: String? = null) : NavDirections {
        override val actionId = R.id.redirectToLoginScreen

        override val arguments: Bundle
            get() = Bundle().apply {
                // putString accepts null, so the default still writes a "token" key, but with a
                // null value.
                putString("token", token)
            }
    }

    companion object {
        fun redirectToTestFinishedFragment(isPreview: Boolean, testId: Int): NavDirections =
                RedirectToTestFinishedFragment(isPreview, testId)

        fun redirectToTestUploadingFragment(
            testData: TestData,
            recordingDirectory: String,
            latestKnownUploadProgress: Int = 0
        ): NavDirections =
                RedirectToTestUploadingFragment(testData, recordingDirectory, latestKnownUploadProgress)

        fun redirectToLoginScreen(token: String? = null): NavDirections =
                RedirectToLoginScreen(token)
    }
}
