/*
 * Declares the contract for starting a file download whose progress arrives as a Flow inside a
 * Result.
 */
package com.valmerex.app.usecases

import com.valmerex.app.model.FileDownloadInfo
import com.valmerex.utilities.model.Result

import kotlinx.coroutines.flow.Flow

interface FileDownloadUseCase {

    suspend fun downloadFile(
        fileUrl: String,
        fileOutputPath: String
    ): Result<Flow<FileDownloadInfo>>
}
