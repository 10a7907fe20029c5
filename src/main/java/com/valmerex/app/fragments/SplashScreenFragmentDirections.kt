/*
 * Builds the four navigation actions the splash screen can take, each pairing a navigation action
 * id with a Bundle of its arguments. The payload classes are private, so callers only get
 * NavDirections from the companion factories. Each arguments getter builds a new Bundle on every
 * read. Its key strings must match the names the destination screens read back.
 */
package com.valmerex.app.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.valmerex.app.R
import com.valmerex.app.model.TestCardsData
import com.valmerex.app.testtasks.TestData
import java.io.Serializable

class SplashScreenFragmentDirections private constructor() {
  private data class RedirectToLoginScreen(
    val token: String? = null
  ) : NavDirections {
    /**
     * Navigation resolves the destination through this id, so the id must exist in the navigation
     * graph resource.
     */
    override val actionId: Int = R.id.redirectToLoginScreen

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // A null token is stored as a null string entry, so the "token" key is always present.
        result.putString("token", this.token)
        return result
      }
  }

  private data class RedirectToAvailableTestsScreen(
    val testCards: TestCardsData? = null,
    val isQualificationTestRated: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.redirectToAvailableTestsScreen

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The payload is nullable here. If TestCardsData were neither Parcelable nor Serializable,
        // the key would be left out without any error.
        if (Parcelable::class.java.isAssignableFrom(TestCardsData::class.java)) {
          result.putParcelable("testCards", this.testCards as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(TestCardsData::class.java)) {
          result.putSerializable("testCards", this.testCards as Serializable?)
        }
        result.putBoolean("isQualificationTestRated", this.isQualificationTestRated)
        return result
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

  /**
   * This is a data class with an array property, so equality and hashCode compare questionsList by
   * reference, not by its contents.
   */
  private data class RedirectToPreTestQuestionsScreen(
    val questionsList: Array<TestCardsData.ModelScreener>,
    val testId: Int,
    val isPreviewTest: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.redirectToPreTestQuestionsScreen

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The array is stored as it is, so each ModelScreener must be Parcelable for this call to
        // accept it.
        result.putParcelableArray("questionsList", this.questionsList)
        result.putBoolean("isPreviewTest", this.isPreviewTest)
        result.putInt("testId", this.testId)
        return result
      }
  }

  companion object {
    fun redirectToLoginScreen(token: String? = null): NavDirections =
        RedirectToLoginScreen(token)

    fun redirectToAvailableTestsScreen(
      testCards: TestCardsData? = null,
      isQualificationTestRated: Boolean = false,
    ): NavDirections = RedirectToAvailableTestsScreen(testCards, isQualificationTestRated)

    fun redirectToTestTipsScreen(testData: TestData, isPreviewTest: Boolean = false): NavDirections
        = RedirectToTestTipsScreen(testData, isPreviewTest)

    fun redirectToPreTestQuestionsScreen(
      questionsList: Array<TestCardsData.ModelScreener>,
      testId: Int,
      isPreviewTest: Boolean = false,
    ): NavDirections = RedirectToPreTestQuestionsScreen(questionsList, testId, isPreviewTest)
  }
}
