/*
 * Orders audio codec capabilities ascending by the upper bound of their last sample-rate range, so
 * a codec topping out at 48000 Hz sorts after one at 44100 Hz.
 */
package com.valmerex.app.utils

import android.media.MediaCodecInfo

class MediaCodecParserImplFindAudioCodecInlinedSortedByClosure2 : Comparator<MediaCodecInfo.CodecCapabilities> {
    override fun compare(
        o1: MediaCodecInfo.CodecCapabilities,
        o2: MediaCodecInfo.CodecCapabilities
    ) = compareValues(
        o1.audioCapabilities.supportedSampleRateRanges.last().upper,
        o2.audioCapabilities.supportedSampleRateRanges.last().upper
    )
}
