/*
 * Builds the navigation actions that leave the in-progress test screen, either back to login or on
 * to the post-test screen. Private data classes pair a fixed action id with the values to pass,
 * and build a new argument Bundle each time arguments is read. Callers reach them only through the
 * companion factory functions, typed as NavDirections.
 */
package com.valmerex.app.apptesting.screens.testinprogress

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.valmerex.app.R
import com.valmerex.app.testtasks.TestData
import com.valmerex.app.testtasks.TestTaskResult
import java.io.Serializable

class ApplicationTestInProgressFragmentDirections private constructor() {
  private data class RedirectToLoginScreen(
    val token: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.redirectToLoginScreen

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // A null token is still written under the "token" key, as a null value, rather than left
        // out.
        result.putString("token", this.token)
        return result
      }
  }

  private data class RedirectToPostTestFragment(
    val deviceInfoJson: String,
    val testData: TestData,
    val testTaskResults: Array<TestTaskResult>,
    val isPreviewTest: Boolean = false,
    val recordingDirectory: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.redirectToPostTestFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("deviceInfoJson", this.deviceInfoJson)
        // The check looks at the declared class TestData, not at the runtime object, so each build
        // always takes the same branch. If TestData were neither Parcelable nor Serializable,
        // reading arguments would throw.
        if (Parcelable::class.java.isAssignableFrom(TestData::class.java)) {
          result.putParcelable("testData", this.testData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TestData::class.java)) {
          result.putSerializable("testData", this.testData as Serializable)
        } else {
          throw UnsupportedOperationException(TestData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }

        result.putBoolean("isPreviewTest", this.isPreviewTest)
        // putParcelableArray needs an array of Parcelable, so this compiles only because
        // TestTaskResult is Parcelable.
        result.putParcelableArray("testTaskResults", this.testTaskResults)
        result.putString("recordingDirectory", this.recordingDirectory)
        return result
      }
  }

  companion object {
    fun redirectToLoginScreen(token: String? = null): NavDirections =
        RedirectToLoginScreen(token)

    fun redirectToPostTestFragment(
      deviceInfoJson: String,
      testData: TestData,
      testTaskResults: Array<TestTaskResult>,
      isPreviewTest: Boolean = false,
      recordingDirectory: String? = null
    ): NavDirections = RedirectToPostTestFragment(deviceInfoJson, testData, testTaskResults,
        isPreviewTest, recordingDirectory)
  }
}
