/*
 * Builds a copy of a RunningTestData record whose task counters come from the delegate's current
 * LiveData values, or from the test data when those values are unset.
 */
package com.valmerex.app.webtesting

import com.valmerex.app.database.model.RunningTestData
import com.valmerex.app.testtasks.TestData

internal class WebTestingDelegateImplInitializeTestDataClosure1x1(
    private val delegate: WebTestingDelegateImpl,
    private val testData: TestData
) : (RunningTestData) -> RunningTestData {
    /**
     * Null values fall back to defaults. A missing task number becomes 0, and a missing total
     * becomes tasksList.size, so a test with 5 tasks records 5.
     */
    override fun invoke(runningTestData: RunningTestData) = runningTestData.copy(
        currentTaskNumber = delegate._currentTaskNumber.value ?: 0,
        overallTasksQuantity = delegate._overallTasksQuantity.value
            ?: testData.tasksList.size
    )
}
