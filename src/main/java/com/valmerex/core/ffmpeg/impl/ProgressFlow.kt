/*
 * Wraps a flow of (seconds, progress) pairs as a flow of Progress statuses, converting each pair
 * through ProgressCollector when the flow is collected.
 */
package com.valmerex.core.ffmpeg.impl

import com.valmerex.core.ffmpeg.api.domain.entity.FFmpegExecutionStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProgressFlow(private val flow: Flow<Pair<Double, Int>>) : Flow<FFmpegExecutionStatus.Progress> {
    override suspend fun collect(collector: FlowCollector<FFmpegExecutionStatus.Progress>) {
        flow.collect(ProgressCollector(collector = collector))
    }
}
