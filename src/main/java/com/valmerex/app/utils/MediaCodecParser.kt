/*
 * Interface for finding audio and video codec settings, plus helpers that turn MediaRecorder
 * integer constants into readable names. The finders return null when no match is found. Each
 * converter maps known constants by name and formats any other value as "unknown: " followed by
 * the number.
 */
package com.valmerex.app.utils

import android.media.MediaRecorder

import com.valmerex.app.model.AudioCodecInfo
import com.valmerex.app.model.VideoCodecInfo

interface MediaCodecParser {

    /**
     * Null means no suitable audio codec was found.
     */
    fun findAudioCodec(): AudioCodecInfo?

    fun findVideoCodecForScreenSize(width: Int, height: Int): VideoCodecInfo?

    companion object {
        // Unmatched values keep their number in the text. For example, 99 gives "unknown: 99".
        fun outputFormatToString(outputFormat: Int): String = when (outputFormat) {
            MediaRecorder.OutputFormat.MPEG_4 -> "MPEG_4"
            MediaRecorder.OutputFormat.AMR_NB -> "AMR_NB"
            MediaRecorder.OutputFormat.AMR_WB -> "AMR_WB"
            MediaRecorder.OutputFormat.THREE_GPP -> "THREE_GPP"
            MediaRecorder.OutputFormat.AAC_ADTS -> "AAC_ADTS"
            MediaRecorder.OutputFormat.WEBM -> "WEBM"
            else -> "unknown: $outputFormat"
        }

        // Only these four encoders are named, so any other encoder value, such as 999, yields
        // "unknown: 999".
        fun videoEncoderToString(encoder: Int): String = when (encoder) {
            MediaRecorder.VideoEncoder.H263 -> "H263"
            MediaRecorder.VideoEncoder.H264 -> "H264"
            MediaRecorder.VideoEncoder.MPEG_4_SP -> "MPEG_4_SP"
            MediaRecorder.VideoEncoder.VP8 -> "VP8"
            else -> "unknown: $encoder"
        }

        // Only AMR_NB, AMR_WB and AAC are named. Every other encoder value falls to the unknown
        // branch.
        fun audioEncoderToString(encoder: Int): String = when (encoder) {
            MediaRecorder.AudioEncoder.AMR_NB -> "AMR_NB"
            MediaRecorder.AudioEncoder.AMR_WB -> "AMR_WB"
            MediaRecorder.AudioEncoder.AAC -> "AAC"
            else -> "unknown: $encoder"
        }
    }
}
