/*
 * Flow of page indexes that wraps the source and, on collection, passes each value through
 * ScreenIndexFilterCollector, which forwards only indexes below the screen list size read at emit
 * time; with 3 screens, 0 to 2 pass and 3 is dropped.
 */
package com.valmerex.app.apptesting.screens.commonscreens

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AppTestingScreenAppTestingScreenInvokeSuspendInlinedFilterClosure18x1(
    private val source: Flow<Int>,
    private val state: AppTestingScreenState
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect(
            ScreenIndexFilterCollector(collector, state)
        )
    }
}
