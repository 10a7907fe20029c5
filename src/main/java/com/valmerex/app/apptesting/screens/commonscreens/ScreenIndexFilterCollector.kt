package com.valmerex.app.apptesting.screens.commonscreens

import kotlinx.coroutines.flow.FlowCollector

class ScreenIndexFilterCollector(
    private val collector: FlowCollector<Int>,
    private val state: AppTestingScreenState
) : FlowCollector<Int> {
    /**
     * With three screens, index 2 is forwarded and index 3 is dropped without any error.
     */
    override suspend fun emit(value: Int) {
        // Only forward page indexes that are within the screen list
        if (value < state.screenList.size) {
            collector.emit(value)
        }
    }
}
