/*
 * Orders video codec entries ascending by maximum supported width, the upper bound of widthRange,
 * so 1920 sorts before 3840.
 */
package com.valmerex.app.utils

import com.valmerex.app.model.VideoCodecInfo

class MediaCodecParserImplFindVideoCodecForScreenSizeInlinedSortedByClosure : Comparator<VideoCodecInfo> {
    override fun compare(o1: VideoCodecInfo, o2: VideoCodecInfo) =
        compareValues(o1.widthRange.upper, o2.widthRange.upper)
}
