/*
 * Forwards only UploadState.Cancelled values from an untyped flow to a typed downstream collector
 * and silently drops every other value.
 */
package com.valmerex.app.receivers

import kotlinx.coroutines.flow.FlowCollector

class CancelledUploadStateCollector<T>(private val collector: FlowCollector<T>) :
    FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (value is UploadState.Cancelled) {
            @Suppress("UNCHECKED_CAST")
            collector.emit(value as T)
        }
    }
}
