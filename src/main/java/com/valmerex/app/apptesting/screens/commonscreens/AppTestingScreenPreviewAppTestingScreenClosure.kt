/*
 * No-op release callback that accepts any ReleaseTestReason and does nothing with it.
 */
package com.valmerex.app.apptesting.screens.commonscreens

import com.valmerex.core.test.api.domain.entity.ReleaseTestReason

internal object AppTestingScreenPreviewAppTestingScreenClosure : (ReleaseTestReason) -> Unit {
    override fun invoke(reason: ReleaseTestReason) = Unit
}
