/*
 * Status values from the compression service: per-video progress, a final success flag, or a bare
 * error.
 */
package com.valmerex.app.videocompression

sealed class VideoCompressionStatus {
    data class InProgress(
        val currentVideoNumber: Int,
        val overallVideoQuantity: Int,
        val currentProgress: Int
    ) : VideoCompressionStatus()

    data class Finished(val isSuccessful: Boolean) : VideoCompressionStatus()

    object Error : VideoCompressionStatus()
}
