/*
 * Suspending handler that logs each VirtualDisplayState it receives, with a specific message for
 * resumed, paused and stopped, and nothing more for any other state.
 */
package com.valmerex.app.services

import com.valmerex.app.utils.VirtualDisplayState
import timber.log.Timber

/**
 * Implements the suspend function type, so an instance can be passed wherever a suspend
 * (VirtualDisplayState) -> Unit lambda is expected.
 */
internal class RecordServiceOnCreateClosure1x1 : suspend (VirtualDisplayState) -> Unit {
    override suspend fun invoke(state: VirtualDisplayState) {
        Timber.d("received virtual display callback: $state")
        when (state) {
            VirtualDisplayState.RESUMED -> Timber.d("virtual display is in resumed state")
            VirtualDisplayState.PAUSED -> Timber.d("virtual display is in paused state")
            VirtualDisplayState.STOPPED -> Timber.d("virtual display is in stopped state")
            else -> {}
        }
    }
}
