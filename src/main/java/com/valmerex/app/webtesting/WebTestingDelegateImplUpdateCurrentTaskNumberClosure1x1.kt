/*
 * Returns a copy of the given RunningTestData with only currentTaskNumber replaced by the captured
 * ordinal; every other field keeps its value.
 */
package com.valmerex.app.webtesting

import com.valmerex.app.database.model.RunningTestData

internal class WebTestingDelegateImplUpdateCurrentTaskNumberClosure1x1(
    private val taskOrdinalNumber: Int
) : (RunningTestData) -> RunningTestData {
    override fun invoke(runningTestData: RunningTestData) = runningTestData.copy(
        currentTaskNumber = taskOrdinalNumber
    )
}
