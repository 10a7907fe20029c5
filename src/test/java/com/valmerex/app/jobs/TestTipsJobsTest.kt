/*
 * Two tests open test 101's tips after answering its screener. One starts the test from the tips
 * and the other backs out on the first tip. Each checks the screen reached, the result record, and
 * whether the recording folder still sits under the public Downloads directory. hasRecording finds
 * that folder by the "Test #<id> " prefix, so each check depends on the result id read from the
 * tips screen's arguments before the screen is left.
 */
package com.valmerex.app.jobs

import android.app.Activity
import android.os.Environment
import androidx.activity.ComponentActivity
import com.valmerex.app.AppRunner
import com.valmerex.app.R
import com.valmerex.app.awaitScreen
import com.valmerex.app.openTestTips
import com.valmerex.app.screenArguments
import com.valmerex.app.screenTexts
import com.valmerex.app.standInResult
import com.valmerex.app.startTestFromTips
import com.valmerex.app.testtips.TestTipsFragmentArgs
import com.valmerex.app.webtesting.WebTestingFragmentArgs
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** J11 test tips and the training video, J12 sample-recording validation, J22 quitting from the tips: driven through the screens. */
@RunWith(AppRunner::class)
class TestTipsJobsTest {

    @Test
    fun `Start test after the tips and the video validates the sample and opens the web test`() {
        val activity = openTestTips("Checkout flow", "Yes", "18-40")
        // Read before leaving the tips, because resultId parses the current screen's arguments and
        // these change on navigation.
        val resultId = resultId(activity)

        startTestFromTips(activity)

        // The limit of 60, longer than elsewhere, gives the tips, the training video and the
        // sample validation time to finish before the web test opens.
        assertEquals(R.id.webTestingFragment, awaitScreen(activity, 60) { it == R.id.webTestingFragment })
        // The web test must continue the same result: the id carried in its arguments equals the
        // one the tips received.
        assertEquals(resultId, WebTestingFragmentArgs.fromBundle(screenArguments(activity)).testData.resultId)
        assertEquals(101, standInResult(resultId)["test_id"].asInt)
        // Validation removes the sample recording, so no folder with this result's prefix may
        // remain.
        assertFalse("the validated sample is deleted", hasRecording(resultId))
    }

    @Test
    fun `back on the first tip stops the recording and the list shows`() {
        val activity = openTestTips("Checkout flow", "Yes", "18-40")
        val resultId = resultId(activity)
        // Checked first, so that the false result after Back proves a deletion and not a recording
        // that never existed.
        assertTrue(hasRecording(resultId))

        (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()

        assertEquals(R.id.availableTestsFragment, awaitScreen(activity) { it == R.id.availableTestsFragment })
        awaitScreen(activity) { "Checkout flow" in screenTexts(activity) }
        assertTrue(screenTexts(activity).toString(), "Checkout flow" in screenTexts(activity))
        assertFalse("the stopped recording is deleted", hasRecording(resultId))
    }

    private fun resultId(activity: Activity) = TestTipsFragmentArgs.fromBundle(screenArguments(activity)).testData.resultId

    /** Whether the test's recording folder is on the shared storage. */
    private fun hasRecording(resultId: Int) =
        File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Samplehub/Tests")
            .list().orEmpty().any { it.startsWith("Test #$resultId ") }
}
