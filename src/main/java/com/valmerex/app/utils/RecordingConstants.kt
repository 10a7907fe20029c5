package com.valmerex.app.utils

import android.media.MediaFormat
import android.media.MediaRecorder

object RecordingConstants {
    /**
     * A set of constants to store recording related data.
     *
     * preferredResolution: Resolution, Width & Height of the video in pixels. Defines the width and height of a video or image frame.
     */
    val preferredResolution = Resolution(720, 1280)

    /**
     * VP8 is paired with the .webm extension below, so change both together.
     */
    const val preferredVideoCodec = MediaFormat.MIMETYPE_VIDEO_VP8
    const val preferredVideoCodecFileFormat = ".webm"

    const val audioChannelsQuantity = 1 // Number of audio channels, e.g., Mono = 1, Stereo = 2

    /**
     * Bitrates are in bits per second: 2 Mbit/s video, 64 kbit/s audio.
     */
    const val videoEncodingBitrate = 2_000_000
    const val audioEncodingBitrate = 64_000
    const val audioSamplingRate = 48_000 // in hz

    const val preferredAudioEncoder: Int = MediaRecorder.AudioEncoder.AAC

    const val preferredAudioCodecMimeType = MediaFormat.MIMETYPE_AUDIO_AAC
    const val preferredAudioCodecFormat = 6
    const val preferredAudioCodecFileFormat = ".aac"
}
