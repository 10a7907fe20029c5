/*
 * Wraps an Android codec's capabilities together with a chosen height, width, output format,
 * encoder and file extension, and reads its height, width, bitrate and frame-rate ranges and MIME
 * type once at construction. The init block sets a recommended bitrate by clamping the 2 Mb/s
 * target into the bitrate range, then logs the object, whose text explains which clamping case
 * applied. isFullyMatchingPreferredSettings tests for VP8 in a WebM file at 2 Mb/s, optionally
 * also checking the preferred resolution.
 */
package com.valmerex.app.model

import android.media.MediaCodecInfo
import android.util.Range
import com.valmerex.app.utils.RecordingConstants
import timber.log.Timber

data class VideoCodecInfo(
  val codecCapability: MediaCodecInfo.CodecCapabilities,

  val recommendedHeight: Int,

  val recommendedWidth: Int,

  val outputFormat: Int,

  val videoEncoder: Int,

  val supportedFileFormat: String
) {

  /**
   * Property initializers run in declaration order and the ranges and MIME type below all read
   * this, so it must stay above them.
   */
  val videoCapabilities: MediaCodecInfo.VideoCapabilities = codecCapability.videoCapabilities

  val heightRange: Range<Int> = videoCapabilities.supportedHeights

  val widthRange: Range<Int> = videoCapabilities.supportedWidths

  val bitrateRange: Range<Int> = videoCapabilities.bitrateRange

  val frameRateRange: Range<Int> = videoCapabilities.supportedFrameRates

  val mimeType: String = codecCapability.mimeType

  val recommendedBitrate: Int

  init {
    // preferred encoding bitrate is 2 Mb/s, clamped to the supported range
    recommendedBitrate = when {
      // Example: for a range of 64000..1000000 this fails and the next branch picks 1000000; for
      // 3000000..10000000 the lower bound, 3000000, is picked.
      bitrateRange.contains(2000000) -> 2000000
      bitrateRange.upper < 2000000 -> bitrateRange.upper
      bitrateRange.lower > 2000000 -> bitrateRange.lower
      else -> 2000000
    }
    // Logging calls toString, which reads recommendedBitrate, so this line must stay after the
    // assignment above.
    Timber.d("created video codec info: $this")
  }

  /**
   * With checkResolution false, only the VP8 MIME type, 2 Mb/s support and the .webm extension are
   * tested; otherwise the preferred resolution must also fit the width and height ranges.
   */
  fun isFullyMatchingPreferredSettings(checkResolution: Boolean = true): Boolean {
    return if (checkResolution) {
      (mimeType == "video/x-vnd.on2.vp8"
          && bitrateRange.contains(2000000)
          && ".webm" == supportedFileFormat
          && widthRange.contains(RecordingConstants.preferredResolution.width)
          && heightRange.contains(RecordingConstants.preferredResolution.height))
    } else {
      (mimeType == "video/x-vnd.on2.vp8"
          && bitrateRange.contains(2000000)
          && ".webm" == supportedFileFormat)
    }
  }

  /**
   * Uses the same branch order as the init block, so the message names the case that chose
   * recommendedBitrate; integer division shows kb/s, so 2000000 prints as 2000.
   */
  private fun getRecommendedBitrateMessage(): String {
    return when {
      bitrateRange.contains(2000000) -> {
        "($mimeType) required encoding bitrate is found among supported bitrate range, returning required bitrate (${recommendedBitrate / 1000} kb/s)"
      }
      bitrateRange.upper < 2000000 -> {
        "($mimeType) required encoding bitrate is higher than upper supported bitrate range, returning upper supported bitrate (${recommendedBitrate / 1000} kb/s)"
      }
      bitrateRange.lower > 2000000 -> {
        "($mimeType) required encoding bitrate is lower than lower supported bitrate range, returning lower supported bitrate (${recommendedBitrate / 1000} kb/s)"
      }
      else -> "($mimeType) unknown recommended bitrate calculation state (${recommendedBitrate / 1000} kb/s)"
    }
  }

  override fun toString(): String = with(StringBuilder("\nVideoCodecInfo(")) {
    append("recommendedHeight=$recommendedHeight").append(", ")
    append("recommendedWidth=$recommendedWidth").append(", ")
    append("outputFormat=$outputFormat").append(", ")
    append("videoEncoder=$videoEncoder").append(", ")
    append("supportedFileFormat=$supportedFileFormat")
    append("\n ")
    append("height range: $heightRange").append("\n ")
    append("width range: $widthRange").append("\n ")
    append("bitrate range: $bitrateRange").append("\n ")
    append("frame rate range: $frameRateRange").append("\n ")
    append("mime type: ${mimeType}").append("\n ")
    append(getRecommendedBitrateMessage()).append("\n")
    append(")").toString()
  }

  /**
   * Compares the same six constructor values that hashCode mixes, so equal objects hash alike; the
   * derived ranges and bitrate are left out.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is VideoCodecInfo) return false

    if (codecCapability != other.codecCapability) return false
    if (recommendedHeight != other.recommendedHeight) return false
    if (recommendedWidth != other.recommendedWidth) return false
    if (outputFormat != other.outputFormat) return false
    if (videoEncoder != other.videoEncoder) return false
    if (supportedFileFormat != other.supportedFileFormat) return false

    return true
  }

  override fun hashCode(): Int {
    var result = codecCapability.hashCode()
    result = 31 * result + recommendedHeight
    result = 31 * result + recommendedWidth
    result = 31 * result + outputFormat
    result = 31 * result + videoEncoder
    result = 31 * result + supportedFileFormat.hashCode()
    return result
  }

}
