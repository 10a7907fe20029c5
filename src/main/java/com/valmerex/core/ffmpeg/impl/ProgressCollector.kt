/*
 * Maps each (seconds, progress) pair to an FFmpegExecutionStatus.Progress that carries only the
 * integer progress, and passes it downstream.
 */
package com.valmerex.core.ffmpeg.impl

import com.valmerex.core.ffmpeg.api.domain.entity.FFmpegExecutionStatus
import kotlinx.coroutines.flow.FlowCollector

class ProgressCollector(
    private val collector: FlowCollector<FFmpegExecutionStatus.Progress>,
) : FlowCollector<Pair<Double, Int>> {
    override suspend fun emit(value: Pair<Double, Int>) {
        collector.emit(FFmpegExecutionStatus.Progress(currentProgress = value.second))
    }
}
