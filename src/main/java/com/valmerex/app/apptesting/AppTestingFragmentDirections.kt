/*
 * Builds navigation actions from this screen. The companion's factories return private
 * NavDirections: actionId picks the destination, and the arguments getter packs a fresh Bundle on
 * each read. One action carries test data, a preview flag and a package name, and the other
 * carries an optional token.
 */
package com.valmerex.app.apptesting

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.valmerex.app.R
import com.valmerex.app.testtasks.TestData
import java.io.Serializable

class AppTestingFragmentDirections private constructor() {
  private data class RedirectToApplicationTestFragment(
    val testData: TestData,
    val isPreview: Boolean,
    val packageName: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.redirectToApplicationTestFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // TestData is checked by reflection at run time. Parcelable wins over Serializable if both
        // apply, and if neither applies, reading arguments throws instead of building the action.
        if (Parcelable::class.java.isAssignableFrom(TestData::class.java)) {
          result.putParcelable("testData", this.testData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TestData::class.java)) {
          result.putSerializable("testData", this.testData as Serializable)
        } else {
          throw UnsupportedOperationException(TestData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("isPreview", this.isPreview)
        result.putString("packageName", this.packageName)
        return result
      }
  }

  private data class RedirectToLoginScreen(
    val token: String? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.redirectToLoginScreen

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // A null token is stored as a null string under its key rather than left out of the
        // Bundle.
        result.putString("token", this.token)
        return result
      }
  }

  public companion object {
    public fun redirectToApplicationTestFragment(
      testData: TestData,
      isPreview: Boolean,
      packageName: String,
    ): NavDirections = RedirectToApplicationTestFragment(testData, isPreview, packageName)

    public fun redirectToLoginScreen(token: String? = null): NavDirections =
        RedirectToLoginScreen(token)
  }
}
