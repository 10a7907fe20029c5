/*
 * Checks that StringUtils.getString treats an argument holding a resource id's digits as that
 * string resource, and returns any other text unchanged.
 */
package com.valmerex.utilities

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StringUtilsTest {

    @Test
    fun `a dialog argument is either a string resource id or the text itself`() {
        val context = RuntimeEnvironment.getApplication()

        // The id of android.R.string.ok, passed as decimal text, resolves to OK.
        assertEquals("OK", StringUtils.getString(android.R.string.ok.toString(), context))
        assertEquals("Book a test", StringUtils.getString("Book a test", context))
    }
}
