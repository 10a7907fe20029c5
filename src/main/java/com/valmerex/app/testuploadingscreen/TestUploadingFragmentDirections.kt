/*
 * Builds the single navigation action from the upload screen to the test-finished screen. The
 * private constructor and private data class mean callers only ever receive a NavDirections from
 * the companion factory.
 */
package com.valmerex.app.testuploadingscreen

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valmerex.app.R

class TestUploadingFragmentDirections private constructor() {
    private data class RedirectToTestFinishedFragment(
        val isPreview: Boolean,
        val testId: Int
    ) : NavDirections {
        override val actionId: Int get() = R.id.redirectToTestFinishedFragment

        /**
         * A fresh Bundle is built on each access; the destination must read "isPreview" and
         * "testId" under exactly these keys.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putBoolean("isPreview", this.isPreview)
            result.putInt("testId", this.testId)
            return result
        }
    }

    companion object {
        fun redirectToTestFinishedFragment(isPreview: Boolean, testId: Int): NavDirections = RedirectToTestFinishedFragment(isPreview, testId)
    }
}
