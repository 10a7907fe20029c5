/*
 * Lists the device's encoder codecs once, when an instance is built, and chooses MediaRecorder
 * settings from them. The property initializers run in declaration order, so every capability and
 * MIME list is ready before the init block logs it and sends it as analytics properties.
 * findVideoCodecForScreenSize turns each video capability into a VideoCodecInfo, using the private
 * when-tables for output format, file extension and encoder. It drops codecs those tables cannot
 * map, sorts and filters the rest by requested size, then falls back step by step. findAudioCodec
 * picks an AAC encoder, and every selection outcome is also reported through trackEvent.
 */
package com.valmerex.app.utils

import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.media.MediaFormat
import android.media.MediaRecorder
import com.valmerex.app.model.AudioCodecInfo
import com.valmerex.app.model.VideoCodecInfo
import com.valmerex.core.analytics.api.Analytics
import com.valmerex.core.analytics.api.AnalyticsService
import com.valmerex.core.analytics.api.event.PropertiesEvent
import com.valmerex.core.analytics.api.event.analyticsEvent
import javax.inject.Inject
import timber.log.Timber

class MediaCodecParserImpl @Inject constructor(
    private val analytics: Analytics
) : MediaCodecParser {

    /**
     * Queried once per instance with REGULAR_CODECS, and only encoders are kept, so every list
     * below is a fixed snapshot that later calls never refresh.
     */
    private val encodingCodecsList: List<MediaCodecInfo> =
        MediaCodecList(MediaCodecList.REGULAR_CODECS).codecInfos.filter { it.isEncoder }
    /**
     * Each entry is a MediaCodecInfo.CodecCapabilities, as its use of mimeType, videoCapabilities
     * and audioCapabilities shows; the MIME lists on the next lines feed only logs and analytics.
     */
    private val availableAudioCapabilities = encodingCodecsList.filterCapabilitiesForType("audio")
    private val availableVideoCapabilities = encodingCodecsList.filterCapabilitiesForType("video")
    private val availableAudioMimeTypes = availableAudioCapabilities.map { it.mimeType }
    private val availableVideoMimeTypes = availableVideoCapabilities.map { it.mimeType }

    // just for info
    private val availableNativeAudioCapabilities =
        encodingCodecsList.filter { !it.name.contains("google") }.filterCapabilitiesForType("audio")
    private val availableGoogleAudioCapabilities =
        encodingCodecsList.filter { it.name.contains("google") }.filterCapabilitiesForType("audio")
    /**
     * The case-sensitive "google" name test splits encoders into two groups; in this class these
     * four lists are read only by the init logs.
     */
    private val availableNativeVideoCapabilities =
        encodingCodecsList.filter { !it.name.contains("google") }.filterCapabilitiesForType("video")
    private val availableGoogleVideoCapabilities =
        encodingCodecsList.filter { it.name.contains("google") }.filterCapabilitiesForType("video")

    init {
        Timber.d("initialized media coded parser, available audio codecs: %s, video codecs: %s", availableAudioMimeTypes.toString(), availableVideoMimeTypes.toString())
        Timber.d("available native audio capabilities: ${availableNativeAudioCapabilities.map { it.mimeType }}")
        Timber.d("available native video capabilities: ${availableNativeVideoCapabilities.map { it.mimeType }}")
        Timber.d("available google audio capabilities: ${availableGoogleAudioCapabilities.map { it.mimeType }}")
        Timber.d("available google video capabilities: ${availableGoogleVideoCapabilities.map { it.mimeType }}")
        // The "audio/" prefix is stripped and the text is cut to 36 characters, e.g.
        // "[audio/mp4a-latm, audio/3gpp]" becomes "[mp4a-latm, 3gpp]".
        analytics.setProperties(PropertiesEvent("audio_capabilities", availableAudioMimeTypes.toString().replace("audio/", "").take(36)))
        analytics.setProperties(PropertiesEvent("video_capabilities", availableVideoMimeTypes.toString().replace("video/", "").take(36)))
    }

    /**
     * Finds the most suitable video codec that meet the requirements
     *
     * @param width desired video width resolution
     * @param height desired video height resolution
     *
     * @return the selected [VideoCodecInfo], or null when no video codec is available
     */
    override fun findVideoCodecForScreenSize(width: Int, height: Int): VideoCodecInfo? {
        Timber.d("finding video codec for size: $width x $height, available video codecs: $availableVideoMimeTypes")

        // A capability yields null when either table lacks its MIME type, or when AVC reports the
        // Main profile; filterNotNull then removes it from every later step.
        val availableCodecs = availableVideoCapabilities.map { codecCapability ->
            val output = findSupportedOutputFormat(codecCapability)
            if (output == null) {
                Timber.w("cannot get supported video output format for: ${codecCapability.mimeType}")
                null
            } else findSupportedEncoder(codecCapability).let { encoder ->
                if (encoder != null) {
                    Timber.d("found video output format: ${output.first}, file format: ${output.second}" +
                            " and encoder: $encoder for ${codecCapability.mimeType}")

                    // adjust resolution to the one, that's supported
                    val capabilities = codecCapability.videoCapabilities
                    // Width and height are checked separately: a value outside the supported
                    // range, above or below, becomes the range's upper bound. With supported
                    // widths 2..1920 and a width of 2560, the result is 1920.
                    val recommendedWidth =
                        if(capabilities.supportedWidths.contains(width))
                            width
                        else capabilities.supportedWidths.upper

                    val recommendedHeight =
                        if(capabilities.supportedHeights.contains(height))
                            height
                        else capabilities.supportedHeights.upper

                    // Because each dimension was adjusted alone, the pair may still be unsupported
                    // together; this log is the only place that checks it.
                    Timber.d("recommended width: %d, recommendedHeight: %d, is supported: %s",
                        recommendedWidth, recommendedHeight, capabilities.isSizeSupported(recommendedWidth, recommendedHeight).toString()
                    )
                    VideoCodecInfo(
                        codecCapability = codecCapability,
                        recommendedWidth = recommendedWidth,
                        recommendedHeight = recommendedHeight,
                        outputFormat = output.first,
                        videoEncoder = encoder,
                        supportedFileFormat = output.second
                    )
                } else {
                    Timber.w("cannot get supported video encoder for: ${codecCapability.mimeType}")
                    null
                }
            }
        }.filterNotNull()
            .sortedWith(MediaCodecParserImplFindVideoCodecForScreenSizeInlinedSortedByClosure())
            .sortedWith(MediaCodecParserImplFindVideoCodecForScreenSizeInlinedSortedByClosure2())

        Timber.d("sorted video codecs list: $availableCodecs")

        // Filters with the caller's original width and height, not the recommended values computed
        // above.
        val suitableCodecs = availableCodecs.filter {
            it.widthRange.contains(width) && it.heightRange.contains(height)
        }

        Timber.d("supported video codecs by resolution: $suitableCodecs")

        analytics.trackEvent(
            analyticsEvent(
                "resolution_supported_codecs",
                mapOf(
                    "codec" to suitableCodecs.map { it.mimeType }.toString(),
                    "resolution" to "$width x $height"
                ),
                AnalyticsService.commonAnalytics
            )
        )
        // When no codec fits the size, it tries the first codec in sorted order that passes
        // isFullyMatchingPreferredSettings(false), then the last codec in sorted order. It returns
        // null only when availableCodecs is empty.
        if (suitableCodecs.isEmpty()) {
            // Could not find a codec meeting the requirements
            // we are selecting the preferred and fully compatible codec
            Timber.w("Could not find video codec which supports given resolution: $width x $height")
            analytics.trackEvent(
                analyticsEvent(
                    "resolution_not_supported",
                    mapOf("resolution" to "$width x $height"),
                    AnalyticsService.commonAnalytics
                )
            )
            return availableCodecs.find {
                it.isFullyMatchingPreferredSettings(false)
            }?.also {
                analytics.trackEvent(
                    analyticsEvent(
                        "VP_8_codec_selected",
                        mapOf(
                            "codec" to it.mimeType,
                            "resolution" to "${it.recommendedWidth} x ${it.recommendedHeight}"
                        ),
                        AnalyticsService.commonAnalytics
                    )
                )
                Timber.d("found preferred video codec:video/x-vnd.on2.vp8 (not matching desired resolution) among the others and it's fully matching desired settings")
            } ?: run {
                Timber.wtf("preferred codec (not matching desired resolution) is not found or it is not matching desired settings")
                // lastOrNull means an empty candidate list sends no event and makes the whole call
                // return null.
                availableCodecs.lastOrNull()?.also {
                    analytics.trackEvent(
                        analyticsEvent(
                            "VP_8_codec_not_supported",
                            mapOf(
                                "codec" to it.mimeType,
                                "resolution" to "${it.recommendedWidth} x ${it.recommendedHeight}"
                            ),
                            AnalyticsService.commonAnalytics
                        )
                    )
                }
            }.also {
                Timber.d("found most suitable video codec (not matching desired resolution): $it")
            }
        }

        // The normal path returns the first size-matching codec that passes
        // isFullyMatchingPreferredSettings with its default argument.
        return suitableCodecs.find {
            it.isFullyMatchingPreferredSettings()
        }?.also {
            Timber.d("found preferred video codec:video/x-vnd.on2.vp8 among the others and it's fully matching desired settings")
            analytics.trackEvent(
                analyticsEvent(
                    "VP_8_codec_selected",
                    mapOf(
                        "codec" to it.mimeType,
                        "resolution" to "${it.recommendedWidth} x ${it.recommendedHeight}"
                    ),
                    AnalyticsService.commonAnalytics
                )
            )
        }
            ?: run {
                Timber.wtf("preferred video codec is not found or it is not matching desired settings")
                // last() cannot throw here, because an empty suitableCodecs list already returned
                // in the branch above.
                suitableCodecs.last().also {
                    analytics.trackEvent(
                        analyticsEvent(
                            "VP_8_codec_not_supported",
                            mapOf(
                                "codec" to it.mimeType,
                                "resolution" to "${it.recommendedWidth} x ${it.recommendedHeight}"
                            ),
                            AnalyticsService.commonAnalytics
                        )
                    )
                }
            }.also {
                Timber.d("found most suitable video codec: $it")
                // The selected_codec event is sent only on this path, whichever of the two
                // branches chose the codec.
                analytics.trackEvent(
                    analyticsEvent(
                        "selected_codec",
                        mapOf(
                            "codec" to it.mimeType,
                            "resolution" to "${it.recommendedWidth} x ${it.recommendedHeight}"
                        ),
                        AnalyticsService.commonAnalytics
                    )
                )
            }
    }

    /**
     * Finds the most suitable audio codec that meet the requirements
     *
     * @return [AudioCodecInfo] or null if not found
     */
    override fun findAudioCodec(): AudioCodecInfo? {
        // Only AAC encoders are kept. Because sortedWith is stable, its comparator sets the main
        // order and upper bitrate only orders ties. For two tied encoders with upper bitrates
        // 320000 and 512000, the 512000 one ends up last and is the one chosen.
        val preferredAudioCodecs = availableAudioCapabilities.filter { capabilities ->
            capabilities.mimeType == MediaFormat.MIMETYPE_AUDIO_AAC
        }.sortedBy { capabilities -> capabilities.audioCapabilities.bitrateRange.upper }
            .sortedWith(MediaCodecParserImplFindAudioCodecInlinedSortedByClosure2())
            .also {
                Timber.d("found preferred audio codecs list: $it")
            }
        // With no AAC encoder, one event with the literal string "null" as its codec is sent and
        // the method returns null.
        if(preferredAudioCodecs.isEmpty()) {
            Timber.w("the ${MediaFormat.MIMETYPE_AUDIO_AAC} is not supported")
            analytics.trackEvent(
                analyticsEvent(
                    "aac_codec_not_supported",
                    mapOf("codec" to "null"),
                    AnalyticsService.commonAnalytics
                )
            )
            return null
        }
        val preferredCodecCapabilities = preferredAudioCodecs.last()
        // Output format, encoder and ".aac" extension are fixed values, not looked up through
        // findSupportedEncoder or findSupportedOutputFormat.
        return AudioCodecInfo(
            codecCapability = preferredCodecCapabilities,
            outputFormat = MediaRecorder.OutputFormat.AAC_ADTS,
            audioEncoder = MediaRecorder.AudioEncoder.AAC,
            supportedFileFormat = ".aac"
        ).also {
            Timber.d("found preferred audio codec: $it")
            analytics.trackEvent(
                analyticsEvent(
                    "aac_codec_selected",
                    mapOf("codec" to it.mimeType),
                    AnalyticsService.commonAnalytics
                )
            )
        }
    }

    /**
     * Maps a MIME type to a MediaRecorder encoder constant, or null with a warning for any type
     * not listed. The video path uses the null to reject a codec.
     */
    private fun findSupportedEncoder(codecCapability: MediaCodecInfo.CodecCapabilities): Int? {
        return when (codecCapability.mimeType) {
            MediaFormat.MIMETYPE_AUDIO_AMR_NB -> MediaRecorder.AudioEncoder.AMR_NB
            MediaFormat.MIMETYPE_AUDIO_AMR_WB -> MediaRecorder.AudioEncoder.AMR_WB
            MediaFormat.MIMETYPE_AUDIO_AAC -> MediaRecorder.AudioEncoder.AAC
            MediaFormat.MIMETYPE_VIDEO_H263 -> MediaRecorder.VideoEncoder.H263
            MediaFormat.MIMETYPE_VIDEO_MPEG4 -> MediaRecorder.AudioEncoder.AAC
            MediaFormat.MIMETYPE_VIDEO_AVC -> MediaRecorder.VideoEncoder.H264
            MediaFormat.MIMETYPE_VIDEO_VP8 -> MediaRecorder.VideoEncoder.VP8
            else -> {
                Timber.w("Unsupported codec: ${codecCapability.mimeType}")
                null
            }
        }
    }

    /**
     * Returns the MediaRecorder container constant together with the file extension that
     * findVideoCodecForScreenSize stores as supportedFileFormat; null rejects the codec. AVC is
     * delegated because it depends on profile levels.
     */
    private fun findSupportedOutputFormat(codecCapability: MediaCodecInfo.CodecCapabilities): Pair<Int, String>? {
        return when (codecCapability.mimeType) {
            MediaFormat.MIMETYPE_AUDIO_AMR_NB -> MediaRecorder.OutputFormat.RAW_AMR to ".3gp"
            MediaFormat.MIMETYPE_AUDIO_AMR_WB -> MediaRecorder.OutputFormat.AMR_WB to ".3gp"
            MediaFormat.MIMETYPE_AUDIO_AAC -> MediaRecorder.OutputFormat.AAC_ADTS to ".aac"
            MediaFormat.MIMETYPE_VIDEO_H263 -> MediaRecorder.OutputFormat.THREE_GPP to ".3gp"
            MediaFormat.MIMETYPE_VIDEO_MPEG4 -> MediaRecorder.OutputFormat.THREE_GPP to ".3gp"
            MediaFormat.MIMETYPE_VIDEO_AVC -> findSupportedAVCOutputFormat(codecCapability)
            MediaFormat.MIMETYPE_VIDEO_VP8 -> MediaRecorder.OutputFormat.WEBM to ".webm"
            else -> {
                Timber.w("Unsupported codec: ${codecCapability.mimeType}")
                null
            }
        }
    }

    // returns null when the codec reports the AVC Main profile
    private fun findSupportedAVCOutputFormat(codecCapability: MediaCodecInfo.CodecCapabilities): Pair<Int, String>? {
        // A single Main entry among the reported profile levels is enough to reject the codec.
        // Otherwise AVC is written as MPEG_4 with ".mp4".
        return if(codecCapability.profileLevels.any { it.profile == MediaCodecInfo.CodecProfileLevel.AVCProfileMain }) {
            null
        } else MediaRecorder.OutputFormat.MPEG_4 to ".mp4"
    }
}
