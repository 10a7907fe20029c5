/*
 * Wraps a codec's capabilities with its output format, encoder and file format, reading the audio
 * limits once at construction.
 */
package com.valmerex.app.model

import android.media.MediaCodecInfo
import android.util.Range

data class AudioCodecInfo(
	val codecCapability: MediaCodecInfo.CodecCapabilities,
	val outputFormat: Int,
	val audioEncoder: Int,
	val supportedFileFormat: String
) {

	val audioCapabilities: MediaCodecInfo.AudioCapabilities =
		codecCapability.audioCapabilities
	val supportedSampleRates: Array<Range<Int>> =
		audioCapabilities.supportedSampleRateRanges
	/**
	 * Largest upper bound: ranges 8000..16000 and 22050..48000 give 48000; no ranges give 0.
	 */
	val maxSupportedSampleRate: Int = supportedSampleRates.maxByOrNull { it.upper }?.upper ?: 0
	val maxSupportedAudioChannels: Int = audioCapabilities.maxInputChannelCount
	val bitrateRange: Range<Int> = audioCapabilities.bitrateRange
	val mimeType: String = codecCapability.mimeType

	/**
	 * True if any range contains the rate, with both bounds inclusive.
	 */
	fun isSamplingRateSupported(sampleRate: Int): Boolean {
		supportedSampleRates.forEach {
			if (it.contains(sampleRate)) return true
		}

		return false
	}
}
