/*
 * Wraps a flow so that collecting it routes each upstream value through
 * CancelledUploadStateCollector, so only cancelled upload states reach the collector.
 */
package com.valmerex.app.receivers

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GlobalUploadRequestObserverSpecialInlinedFilterIsInstanceClosure3(private val flow: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(CancelledUploadStateCollector<Any?>(collector))
    }
}
