/*
 * Turns a flow of FFmpeg log messages into a flow of duration and progress pairs, with the parsing
 * done by ProgressPairCollector.
 */
package com.valmerex.core.ffmpeg.impl

import com.arthenica.mobileffmpeg.LogMessage
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FFmpegManagerImplRunVideoCompressionClosure1x1(
    private val flow: Flow<LogMessage>,
    private val impl: FFmpegManagerImpl,
    private val totalSeconds: AtomicReference<Double?>,
    private val builder: StringBuilder,
) : Flow<Pair<Double, Int>> {
    override suspend fun collect(collector: FlowCollector<Pair<Double, Int>>) {
        // Each collect call wraps a new collector, but totalSeconds and builder stay shared
        // between calls.
        flow.collect(
            ProgressPairCollector(
                collector = collector,
                impl = impl,
                totalSeconds = totalSeconds,
                builder = builder
            )
        )
    }
}
