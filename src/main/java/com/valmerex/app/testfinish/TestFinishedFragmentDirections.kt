/*
 * Builds the NavDirections for the two actions leaving the finished-test screen. One leads to
 * available tests and carries optional test cards and a qualification-rated flag. The other leads
 * to login and carries an optional token. The companion factories are the only way to get these
 * directions, since the outer constructor and both direction classes are private. Each direction
 * packs its fields into a new Bundle every time arguments is read.
 */
package com.valmerex.app.testfinish

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.valmerex.app.R
import com.valmerex.app.model.TestCardsData
import java.io.Serializable

class TestFinishedFragmentDirections private constructor() {
    private data class RedirectToAvailableTestsScreen(
        public val testCards: TestCardsData? = null,
        public val isQualificationTestRated: Boolean = false,
    ) : NavDirections {
        public override val actionId: Int = R.id.redirectToAvailableTestsScreen

        @Suppress("CAST_NEVER_SUCCEEDS")
        public override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is checked before Serializable. If TestCardsData is neither, the
                // "testCards" key is not written at all. If either branch applies, a null
                // testCards is still written under the key as a null value.
                if (Parcelable::class.java.isAssignableFrom(TestCardsData::class.java)) {
                    result.putParcelable("testCards", this.testCards as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(TestCardsData::class.java)) {
                    result.putSerializable("testCards", this.testCards as Serializable?)
                }
                // The flag is always written, so the receiver sees false when the caller passes
                // nothing.
                result.putBoolean("isQualificationTestRated", this.isQualificationTestRated)
                return result
            }
    }

    private data class RedirectToLoginScreen(
        public val token: String? = null,
    ) : NavDirections {
        public override val actionId: Int = R.id.redirectToLoginScreen

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                // A null token is still stored under "token", so the key is present with a null
                // value.
                result.putString("token", this.token)
                return result
            }
    }

    public companion object {
        public fun redirectToAvailableTestsScreen(
            testCards: TestCardsData? = null,
            isQualificationTestRated: Boolean = false,
        ): NavDirections =
            RedirectToAvailableTestsScreen(testCards, isQualificationTestRated)

        public fun redirectToLoginScreen(token: String? = null): NavDirections =
            RedirectToLoginScreen(token)
    }
}
