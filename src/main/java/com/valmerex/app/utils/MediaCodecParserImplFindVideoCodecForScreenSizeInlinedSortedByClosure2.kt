/*
 * Orders video codec entries ascending by maximum supported height, the upper bound of
 * heightRange, so 1080 sorts before 2160.
 */
package com.valmerex.app.utils

import com.valmerex.app.model.VideoCodecInfo

class MediaCodecParserImplFindVideoCodecForScreenSizeInlinedSortedByClosure2 : Comparator<VideoCodecInfo> {
    override fun compare(o1: VideoCodecInfo, o2: VideoCodecInfo) =
        compareValues(o1.heightRange.upper, o2.heightRange.upper)
}
