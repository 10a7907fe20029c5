/*
 * Callback object that cancels the test timeout timer on the TestTipsViewModel it holds each time
 * it is invoked.
 */
package com.valmerex.feature.instructions.core

internal class TestTipsViewModelStartTestTimeoutTimerClosure1x2(
    private val model: TestTipsViewModel
) :
    () -> Unit {
    override fun invoke() {
        model.cancelTestTimeoutTimer()
    }
}
