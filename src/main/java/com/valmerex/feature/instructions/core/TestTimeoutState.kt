/*
 * States of a test timeout: in progress, released, or an error that carries its Throwable.
 */
package com.valmerex.feature.instructions.core

sealed class TestTimeoutState {
    object InProgress : TestTimeoutState()
    object TestReleased : TestTimeoutState()
    data class Error(val throwable: Throwable) : TestTimeoutState()
}
