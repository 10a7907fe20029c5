/*
 * No-argument action that releases the test with reason DisagreeDownloadAdditionalFiles, calling
 * the supplied release callback once per invocation.
 */
package com.valmerex.app.apptesting.screens.commonscreens

import com.valmerex.core.test.api.domain.entity.ReleaseTestReason

internal class AppTestingScreenAppTestingScreenClosure20x1x2x1(
    private val releaseTest: (ReleaseTestReason) -> Unit,
) : () -> Unit {
    override operator fun invoke() {
        releaseTest(ReleaseTestReason.DisagreeDownloadAdditionalFiles)
    }
}
