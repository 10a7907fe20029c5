/*
 * Turns a list of codec descriptions into capability objects, selecting codecs by MIME type
 * prefix.
 */
@file:JvmName("MediaCodecParserKt")

package com.valmerex.app.utils

import android.media.MediaCodecInfo

private const val FORMAT_MP_4 = ".mp4"
private const val FORMAT_THREE_GP = ".3gp"
private const val FORMAT_WEBM = ".webm"
private const val FORMAT_AAC = ".aac"

internal fun List<MediaCodecInfo>.filterCapabilitiesForType(
    type: String,
): List<MediaCodecInfo.CodecCapabilities> {
    // A codec is kept if any of its types starts with the prefix, and then every type it lists is
    // expanded, so prefix video/avc on a codec listing video/avc and video/hevc yields two
    // capabilities.
    return this
        .filter { codecInfo -> codecInfo.supportedTypes.any { it.startsWith(type) } }
        .flatMap { codecInfo ->
            codecInfo.supportedTypes.map { typeName ->
                codecInfo.getCapabilitiesForType(
                    typeName,
                )
            }
        }
}
