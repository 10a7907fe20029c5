/*
 * Models the states of a single upload as a sealed hierarchy, each state carrying its UploadInfo,
 * so consumers can match exhaustively on progress, completion, error, cancellation or unknown.
 */
package com.valmerex.app.receivers

import net.gotev.uploadservice.data.UploadInfo
import net.gotev.uploadservice.network.ServerResponse

sealed class UploadState(
    open val uploadInfo: UploadInfo
) {

    data class Progress(
        override val uploadInfo: UploadInfo,
        val uploadPercentage: Int,
        val uploadedMb: Float,
        val totalMb: Float,
    ) : UploadState(uploadInfo)

    data class Completed(
        override val uploadInfo: UploadInfo,
    ) : UploadState(uploadInfo)

    /**
     * Error keeps the thrown exception together with an optional server response, which may be
     * null.
     */
    data class Error(
        override val uploadInfo: UploadInfo,
        val exception: Throwable,
        val serverResponse: ServerResponse?,
    ) : UploadState(uploadInfo)

    data class Cancelled(
        override val uploadInfo: UploadInfo,
    ) : UploadState(uploadInfo)

    object Unknown : UploadState(UploadInfo(""))

}
