package com.valmerex.app.webtesting

import com.valmerex.app.model.TestStatus

/**
 * Requests the test status change again with the same status and success callback.
 */
internal class ChangeTestStatusOnSuccess(
    private val fragment: WebTestingFragment,
    private val testStatus: TestStatus,
    private val onSuccess: () -> Unit,
) : () -> Unit {
    /**
     * Keeps no state of its own; every call repeats the request with the arguments captured at
     * construction.
     */
    override fun invoke() = fragment.changeTestStatus(testStatus, onSuccess)
}
