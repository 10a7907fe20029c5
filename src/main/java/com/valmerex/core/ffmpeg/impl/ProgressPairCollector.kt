package com.valmerex.core.ffmpeg.impl

import com.arthenica.mobileffmpeg.LogMessage
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.FlowCollector

class ProgressPairCollector(
    private val collector: FlowCollector<Pair<Double, Int>>,
    private val impl: FFmpegManagerImpl,
    private val totalSeconds: AtomicReference<Double?>,
    private val builder: StringBuilder,
) : FlowCollector<LogMessage> {
    // Progress is parsed from all log text gathered so far, not from the single message.
    override suspend fun emit(value: LogMessage) {
        val progress =
            impl.extractProgressFromLogs(totalSeconds = totalSeconds.get() ?: 0.0, builder.toString())
        // Stored before emitting, so the next message's parse starts from this total even if
        // downstream fails.
        totalSeconds.set(progress.first)
        collector.emit(progress)
    }
}
