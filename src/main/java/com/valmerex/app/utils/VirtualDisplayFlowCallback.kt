/*
 * Relays VirtualDisplay pause, resume and stop callbacks as VirtualDisplayState values on a shared
 * flow, emitting each from a coroutine in the supplied scope.
 */
package com.valmerex.app.utils

import android.hardware.display.VirtualDisplay
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class VirtualDisplayFlowCallback(private val externalScope: CoroutineScope) : VirtualDisplay.Callback() {

    /**
     * With no replay or buffer, states emitted while nobody collects are lost, and emit suspends
     * until subscribers take them.
     */
    private val _callbackFlow = MutableSharedFlow<VirtualDisplayState>()
    val callbackFlow: SharedFlow<VirtualDisplayState> = _callbackFlow

    override fun onPaused() {
        super.onPaused()
        Timber.d("virtual display paused")
        // Each callback launches its own coroutine, so emission order is not guaranteed.
        externalScope.launch { _callbackFlow.emit(VirtualDisplayState.PAUSED) }
    }

    override fun onResumed() {
        super.onResumed()
        Timber.d("virtual display resumed")
        externalScope.launch { _callbackFlow.emit(VirtualDisplayState.RESUMED) }
    }

    override fun onStopped() {
        super.onStopped()
        Timber.d("virtual display stopped")
        externalScope.launch { _callbackFlow.emit(VirtualDisplayState.STOPPED) }
    }
}
