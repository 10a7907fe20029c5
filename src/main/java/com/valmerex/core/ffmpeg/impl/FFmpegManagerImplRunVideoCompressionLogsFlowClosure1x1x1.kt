/*
 * Appends the text of each FFmpeg log message it receives onto a shared StringBuilder, building up
 * the full log.
 */
package com.valmerex.core.ffmpeg.impl

import com.arthenica.mobileffmpeg.LogMessage

internal class FFmpegManagerImplRunVideoCompressionLogsFlowClosure1x1x1(
    private val builder: StringBuilder,
) : suspend (LogMessage) -> Unit {
    override suspend fun invoke(message: LogMessage) {
        builder.append(message.text)
    }
}
