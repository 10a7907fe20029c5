/*
 * Checks when AppVersionComparatorImpl, through isUpdateAvailable(current, required), reports the
 * installed version as below the server's required one. The cases cover versions with different
 * numbers of parts, such as 2.0 against 2.0.1 and 2.0.19 against 3.
 */
package com.valmerex.utilities

import android.app.Application
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// under Robolectric: the comparison runs on the default dispatcher, whose threads need Android's Build class
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppVersionComparatorImplTest {

    /**
     * AppDispatchers supplies the dispatcher the comparison runs on.
     */
    private val comparator = AppVersionComparatorImpl(AppDispatchers())

    /**
     * True means the current version is below the required one.
     */
    private fun updateNeeded(current: String, required: String) =
        runBlocking { comparator.isUpdateAvailable(current, required) }

    @Test
    fun `an app older than the required version must be updated`() {
        assertTrue(updateNeeded("2.0.19", "2.1.0"))
        assertTrue(updateNeeded("2.0.19", "3"))
        assertTrue(updateNeeded("2.0", "2.0.1"))
    }

    @Test
    fun `an app at or above the required version is not asked to update`() {
        assertFalse(updateNeeded("2.0.19", "2.0.19"))
        assertFalse(updateNeeded("2.0.19", "2.0"))
        assertFalse(updateNeeded("2.1.0", "2.0.19"))
    }

    @Test
    fun `version parts are compared as numbers, not as text`() {
        // As text, 19 sorts before 9, but as numbers 19 is greater than 9, so 2.0.19 needs no
        // update to reach 2.0.9 while 2.0.9 must update to 2.0.19.
        assertFalse(updateNeeded("2.0.19", "2.0.9"))
        assertTrue(updateNeeded("2.0.9", "2.0.19"))
    }
}
